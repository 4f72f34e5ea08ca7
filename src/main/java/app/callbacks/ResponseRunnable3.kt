/*
 * Applies a JSON reply, read from args[0], to one of four screens chosen by kind: 0 fills
 * ServiceRegisterActivity from a found service record, 1 reports a bank-card save in CardFragment,
 * 2 passes complaint data to ComplaintResultFragment, and any other value lists services in
 * DriverInfoFragment. Each branch casts owner to the type its kind expects before its try block,
 * so a mismatched pair throws ClassCastException out of run. Parsing failures are printed and sent
 * to Sentry, and branches 0 and 1 then switch their flipper back to child 0.
 */
package app.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.model.ServiceModel
import app.servicedetail.DriverInfoFragment
import app.task.CardFragment
import app.tracking.KeyboardUtils
import app.adapter.TripAdapter
import app.push.ErrorReporter
import app.ui.MessageDialog
import complaint.ComplaintResultFragment
import io.sentry.Sentry
import ir.cybevik.operator.activity.ServiceRegisterActivity
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import org.json.JSONArray
import org.json.JSONObject

// Handles a server response on the UI thread; kind selects the screen that owns it.
class ResponseRunnable3 : Runnable {
    /**
     * Screen the reply is applied to; its runtime type must match the one kind selects in run.
     */
    val owner: Any
    /**
     * Callback arguments; only args[0] is read, and its toString() must be JSON text with a
     * boolean success field.
     */
    val args: Array<out Any?>
    /**
     * 0, 1 and 2 pick the first three branches of run; every other value is handled as
     * DriverInfoFragment.
     */
    val kind: Int

    constructor(owner: Any, args: Array<out Any?>, kind: Int) {
        this.owner = owner
        this.args = args
        this.kind = kind
    }
    /**
     * Note the reversed order: arguments first, then the fragment, with kind fixed at 2.
     */
    constructor(listener: Array<out Any?>, t: ComplaintResultFragment) : this(t, listener, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val activity = owner as ServiceRegisterActivity
                // Set before the try, so the flag stays true even when the reply cannot be parsed.
                activity.callHandled = true
                try {
                    // L0 returns to child 0 and enableAll runs before parsing, so both happen
                    // whatever the reply says.
                    activity.binding.L0.setDisplayedChild(0)
                    activity.enableAll(activity.binding.root)
                    val j = JSONObject(args[0].toString())
                    if (j.getBoolean("success")) {
                        val payload = j.getJSONObject("data")
                        val t = payload.getJSONObject("status")
                        val d = payload.getJSONObject("service")
                        // H0 starts hidden; only status 1 shows it with descriptionStatus in red,
                        // status 2 opens a dialog instead, and any other status leaves it hidden
                        // unless the stationLimit check below shows it.
                        activity.binding.H0.setVisibility(View.GONE)
                        when (t.getInt("status")) {
                            1 -> {
                                activity.binding.H0.setVisibility(View.VISIBLE)
                                activity.binding.H0.setText(t.getString("descriptionStatus"))
                                activity.binding.H0.setTextColor(
                                    ContextCompat.getColor(
                                        MyApplication.getCurrentActivity(),
                                        R.color.colorRed
                                    )
                                )
                            }
                            2 -> {
                                val dialog: MessageDialog = MessageDialog()
                                // The text combines callTimeInterval and tripState from the status
                                // object; the left button runs ServiceRegisterTask with kind 1 and
                                // the right one ActivityActionRunnable(1).
                                dialog.setMessage(
                                    "مسافر " + t.getString("callTimeInterval") + " دقیقه پیش تماس گرفته \n" +
                                            " وضعیت سرویس :  " + t.getString("tripState")
                                )
                                dialog.setLeftButton(ServiceRegisterTask(activity, 1), "پشتیبانی")
                                dialog.setRightButton(ActivityActionRunnable(1), "بستن")
                                dialog.show()
                            }
                        }
                        KeyboardUtils.hideKeyboard()
                        activity.setLineNumber(d.getInt("customerId"))
                        activity.setCountryName(d.getString("customerName"))
                        activity.binding.edtName.setText(activity.countryName)
                        activity.setBrandName(d.getString("sourceAddress"))
                        activity.setDestinationCode(d.getString("fixedMessage"))
                        // A carClass of 0 falls back to the row count from carClassDao, so with 4
                        // stored classes the mode becomes 4; any other value is used as is.
                        activity.setAddressMode(
                            if (d.getInt("carClass") == 0) activity.getDatabase().carClassDao().getCarClassCount() else d.getInt(
                                "carClass"
                            )
                        )
                        activity.setFirstName(d.getString("discountCode"))
                        activity.setChecked(d.getInt("isCreditAddress") == 1)
                        activity.setCreditCustomer(d.getInt("isCreditCustomer"))
                        activity.setAutoRetry(d.getInt("isParent") == 1)
                        activity.setCityCount(d.getInt("cityId"))
                        // Read now but used last: 0 resets r0 and unchecks h, anything else is
                        // handed to CarTypeSelectTask.
                        val def = d.getInt("carTypeDefault")
                        activity.setBusy(true)

                        // A fresh list per reply keeps addresses of an earlier service from mixing
                        // with this one; the origin entry uses index 0 and the views m0 and r.
                        activity.setAddressList(ArrayList())

                        activity.addListItems(
                            "orgin",
                            d,
                            activity.getAddressList(),
                            true,
                            0,
                            activity.getBinding().m0,
                            activity.getBinding().r
                        )
                        // All three destination calls share this one list, with indexes 1, 2 and 3
                        // and their own view pairs, so all of them add into the same list.
                        activity.setFilteredAddresses(ArrayList())
                        activity.addListItems(
                            "destination",
                            d,
                            activity.getFilteredAddresses(),
                            false,
                            1,
                            activity.getBinding().l0,
                            activity.getBinding().l
                        )
                        activity.addListItems(
                            "destination",
                            d,
                            activity.getFilteredAddresses(),
                            false,
                            2,
                            activity.getBinding().n0,
                            activity.getBinding().n
                        )
                        activity.addListItems(
                            "destination",
                            d,
                            activity.getFilteredAddresses(),
                            false,
                            3,
                            activity.getBinding().o0,
                            activity.getBinding().m
                        )
                        // mobileJson holds a JSON array encoded as a string, so it is parsed a
                        // second time; each entry's mobile goes into extraOptions, and an empty
                        // array hides U.
                        val array = JSONArray(d.getString("mobileJson"))
                        activity.setExtraOptions(ArrayList())
                        if (array.length() == 0) activity.getBinding().U.setVisibility(View.GONE) else {
                            activity.getBinding().U.setVisibility(View.VISIBLE)
                            for (i in 0 until array.length()) {
                                val mob = array.getJSONObject(i).getString("mobile")
                                activity.getExtraOptions().add(mob)
                            }
                        }
                        // Skipped when serviceType is 1; otherwise totalCost 1 hides C0 and D0 and
                        // any other value shows them.
                        if (activity.getServiceType() != 1) {
                            if (activity.getTotalCost() == 1) {
                                activity.getBinding().C0.setVisibility(View.GONE)
                                activity.getBinding().D0.setVisibility(View.GONE)
                            } else {
                                activity.getBinding().C0.setVisibility(View.VISIBLE)
                                activity.getBinding().D0.setVisibility(View.VISIBLE)
                            }
                        }
                        // The current text of s is placed on the system clipboard as plain text
                        // with the label tell.
                        val clipboard: ClipboardManager =
                            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip: ClipData =
                            ClipData.newPlainText("tell", activity.getBinding().s.getText().toString())
                        clipboard.setPrimaryClip(clip)
                        // cityCount holds cityId here; 0 scrolls p0 to the top and clicks v0,
                        // otherwise the carClassSelector entry for the station whose id equals the
                        // address mode is selected, offset by one for the leading entry, so a
                        // match at index 2 selects position 3.
                        if (activity.getCityCount() == 0) {
                            activity.getBinding().p0.scrollTo(0, 0)
                            activity.getBinding().v0.performClick()
                        } else {
                            for (i in 0 until activity.getDestinationStations().size) {
                                if (activity.getDestinationStations().get(i)!!.id == activity.getAddressMode()) activity.getBinding().carClassSelector.setSelection(
                                    i + 1,
                                    true
                                )
                            }
                        }
                        // serviceType 0 clicks q0, 1 selects position 1, and any other value is
                        // looked up by id in originStations and selected at its index plus one.
                        when (activity.getServiceType()) {
                            0 -> activity.getBinding().q0.performClick()
                            1 -> activity.getBinding().q0.setSelection(1, true)
                            else -> for (i in 0 until activity.getOriginStations().size) {
                                if (activity.getOriginStations().get(i).id == activity.getServiceType()) {
                                    activity.getBinding().q0.setSelection(i + 1, true)
                                }
                            }
                        }

                        // m0 shows the same-name origin and the origin index is set to its length,
                        // so a 12-character name gives 12; route and destination indexes are reset
                        // around it.
                        activity.getBinding().m0.setText(activity.getSameNameOrigin())
                        activity.resetRouteIndex()
                        activity.setOriginIndex(activity.getSameNameOrigin().length)
                        activity.resetDestinationIndex()
                        activity.setDestStationCode(d.getString("sourceStation"))
                        activity.setPendingIndex(d.getInt("sourceAddressId"))
                        activity.getBinding().r.setText(activity.getDestStationCode())
                        activity.getBinding().q.setText(activity.getOriginAddress())
                        activity.getBinding().k.setText(activity.getDestinationCode())
                        // An empty selected city leaves o editable; any other value is shown in o
                        // and locks it.
                        if (activity.getSelectedCity().length == 0) activity.getBinding().o.setEnabled(
                            true
                        ) else {
                            activity.getBinding().o.setEnabled(false)
                            activity.getBinding().o.setText(activity.getSelectedCity())
                        }
                        // Like the C0 and D0 check, w is left alone when serviceType is 1 and
                        // otherwise follows isReturnTrip.
                        if (activity.getServiceType() != 1) {
                            if (activity.isReturnTrip()) activity.getBinding().w.setVisibility(View.VISIBLE) else activity.getBinding().w.setVisibility(
                                View.GONE
                            )
                        }
                        // Runs after the status handling, so a stationLimit of 0 replaces any red
                        // status text in H0 with green text and moves focus to m0.
                        if (activity.getStationLimit() == 0) {
                            activity.getBinding().H0.setVisibility(View.VISIBLE)
                            activity.getBinding().H0.setText("جدید")
                            activity.getBinding().H0.setTextColor(
                                ContextCompat.getColor(
                                    MyApplication.getCurrentActivity(), R.color.colorGreen
                                )
                            )
                            activity.getBinding().m0.requestFocus()
                        }
                        if (def == 0) {
                            activity.getBinding().r0.setSelection(0, true)
                            activity.getBinding().h.setChecked(false)
                        } else {
                            // Posted 500 ms later on the main handler, so CarTypeSelectTask runs
                            // with def after this run has returned and the selections above were
                            // made.
                            MyApplication.getMainHandler()
                                .postDelayed(CarTypeSelectTask(activity, def), 500)
                        }
                    }
                } catch (e: Exception) {
                    // A missing key or bad value stops the remaining steps, but setters already
                    // called keep their values, so the screen can be partly filled.
                    e.printStackTrace()
                    Sentry.captureException(e)
                    activity.binding.L0.setDisplayedChild(0)
                }
            }

            1 -> {
                val fr = owner as CardFragment
                try {
                    // j goes back to child 0 before parsing, so it is reset on success and on
                    // failure alike.
                    fr.binding.j.setDisplayedChild(0)
                    val j = JSONObject(args[0].toString())
                    if (j.getBoolean("success")) {
                        val d = j.getJSONObject("data")
                        val st = d.getInt("status")
                        val msg = d.getString("description")
                        // Status 1 stores the card details and opens a dialog whose button runs
                        // ServicePhoneStateRunnable(1); any other status shows the server's
                        // description with a button that runs NoopRunnable(1).
                        if (st == 1) {
                            // Saved: the account screen shows these details when it opens again, as it shows the synced ones.
                            val preferences = MyApplication.ActivityProvider.getPreferences()
                            // Each field is trimmed of surrounding whitespace before it is stored
                            // under its preference key, and the three writes are committed
                            // together.
                            preferences.editor.putString(preferences.bankCardNumberKey, fr.binding.edtCardNumber.text.toString().trim())
                                .putString(preferences.ibanKey, fr.binding.edtShebaNumber.text.toString().trim())
                                .putString(preferences.bankAccountNumberKey, fr.binding.edtAccountNumber.text.toString().trim()).commit()
                            val dialog: MessageDialog = MessageDialog()
                            dialog.setMessage(msg)
                            dialog.setLeftButton(ServicePhoneStateRunnable(1), "باشه")
                            dialog.show()
                        } else {
                            val dialog: MessageDialog = MessageDialog()
                            dialog.setMessage(msg)
                            dialog.setRightButton(NoopRunnable(1), "باشه")
                            dialog.show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                    fr.binding.j.setDisplayedChild(0)
                }
            }

            2 -> {
                val fr2 = owner as ComplaintResultFragment
                try {
                    val j = JSONObject(args[0].toString())
                    if (j.getBoolean("success")) {
                        // The data array is turned back into JSON text and passed with the
                        // fragment to the static applyData; this branch resets no view on failure.
                        val dataArray: String = j.getJSONArray("data").toString()
                        ComplaintResultFragment.applyData(fr2, dataArray)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Sentry.captureException(e)
                }
            }

            else -> {
                val frm = owner as DriverInfoFragment
                try {
                    // Cleared before parsing, so a failed or empty reply leaves the list empty
                    // rather than holding the previous results.
                    frm.serviceModels = ArrayList()
                    val j = JSONObject(args[0].toString())
                    val status = j.getBoolean("success")
                    // message is required even when success is true; without it getString throws
                    // and the list is never built.
                    val msg = j.getString("message")
                    if (status) {
                        val array: JSONArray = j.getJSONArray("data")
                        // Each data entry becomes one ServiceModel; a missing field throws and
                        // stops the loop before the adapter is set.
                        for (i in 0 until array.length()) {
                            val obj: JSONObject = array.getJSONObject(i)
                            val item: ServiceModel = ServiceModel()
                            item.setId(obj.getInt("id"))
                            item.setCustomerId(obj.getInt("customerId"))
                            item.setStatus(obj.getInt("status"))
                            item.setStatusColor(obj.getString("statusColor"))
                            item.setDriverId(obj.getInt("driverId"))
                            item.setSaveDate(obj.getString("saveDate"))
                            item.setCarClassName(obj.getString("carClassName"))
                            item.setCustomerPhoneNumber(obj.getString("customerPhoneNumber"))
                            item.setCustomerMobile(obj.getString("customerMobile"))
                            item.setPrice(obj.getString("price"))
                            frm.serviceModels.add(item)
                        }
                        // An empty list shows child 0 of t; otherwise the adapter is attached,
                        // child 2 is shown and details load for the first service.
                        if (frm.serviceModels.size == 0) frm.binding.t.setDisplayedChild(
                            0
                        ) else {
                            frm.tripAdapter = TripAdapter(frm.serviceModels, false)
                            frm.binding.t.setDisplayedChild(2)
                            frm.binding.n.setAdapter(frm.tripAdapter)
                            frm.loadDetails(
                                frm.serviceModels.get(0).getId(),
                                frm.serviceModels.get(0).getCustomerId(),
                                frm.serviceModels.get(0).getDriverId()
                            )
                        }
                    } else {
                        // The server's message is shown; its button runs
                        // ServicePhoneStateRunnable(3).
                        val dialog: MessageDialog = MessageDialog()
                        dialog.setMessage(msg)
                        dialog.setRightButton(ServicePhoneStateRunnable(3), "یاشه")
                        dialog.show()
                    }
                } catch (e: Exception) {
                    // Besides printing and Sentry, this branch also reports through ErrorReporter
                    // with a fixed context label.
                    ErrorReporter.reportError(
                        e,
                        "ServiceSearchFragment class, reportService onResponse method"
                    )
                    e.printStackTrace()
                    Sentry.captureException(e)
                }
            }
        }
    }
}
