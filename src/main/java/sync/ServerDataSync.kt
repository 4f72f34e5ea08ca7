/*
 * Sends device details and stored credentials to the service token endpoint and stores lookup
 * lists from the server in the local databases. sendDeviceInfo records the listener, builds the
 * request and sends it with responseCallback; replies come back through that callback, which posts
 * work to the UI handler. Each save method parses a JSON array and writes one row per element,
 * through the MyDB DAOs or, for same-name streets, through raw SQLite on dbHelper.
 * showUpdateDialog offers a forced or optional update. The listener field is shared state, so
 * sendDeviceInfo must run before any reply arrives.
 */
package sync

import android.annotation.SuppressLint
import android.content.ContentValues
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import app.auth.LoginFragment
import app.callbacks.ActivityTask
import app.config2.Endpoints
import app.core.AsyncActionRunnable
import app.dao.CargoCostTable
import app.dao.CargoTypeTable
import app.dao.CargoWeightTable
import app.dao.CarClassTable
import app.dao.CarTypeTable
import app.dao.CheckOutCargoCustomerTable
import app.dao.CityTable
import app.dao.ComplaintReasonTable
import app.dao.FilterPackageNamesTable
import app.dao.ReasonCancelTable
import app.dao.ServiceTypeTable
import app.dao.StationTable
import app.dao.OperatorsDatabaseHelper
import app.push.ErrorReporter
import app.service.AppInfo
import helpers.DialogFactory
import app.navigation.Dispatcher
import app.service.PackageNames
import app.service.ScreenSize
import app.network.RequestBuilder
import app.ui.UiTask
import io.sentry.Sentry
import io.sentry.android.core.d_2
import io.sentry.android.core.i_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.dataBase.MyDB
import org.json.JSONArray
import org.json.JSONObject
import app.callbacks.ActivityActionRunnable2
import app.callbacks.UiResetTask

class ServerDataSync {
    /**
     * Failure and success are both posted to the UI handler. On success, the reply arguments and
     * this instance go to the posted runnable.
     */
    private val responseCallback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onFailure(message: ActivityTask, error: Exception) {
            // The listener hears false, as it does for an unreadable reply.
            MyApplication.uiHandler().post { listener.onResult(false) }
        }

        override fun onSuccess(message: ActivityTask, vararg args: Any) {
            MyApplication.uiHandler().post(i_2(4, args, this@ServerDataSync))
        }
    }
    /**
     * Used only by saveSameNameStreets, which closes it when it finishes.
     */
    private val dbHelper: OperatorsDatabaseHelper = OperatorsDatabaseHelper(MyApplication.appContext())
    /**
     * Set only by sendDeviceInfo. If a callback reads it before then, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: SyncListener
    private val database: MyDB = MyDB.getInstance(MyApplication.appContext())

    /**
     * With no stored session (missing key reads as ""), this opens LoginFragment without a back
     * stack entry, reports false at once and sends nothing. Otherwise the result arrives later
     * through responseCallback. Any exception in the body is only logged and reported, and the
     * listener then gets no result.
     */
    @SuppressLint("HardwareIds")
    fun sendDeviceInfo(listener: SyncListener) {
        this.listener = listener
        try {
            val preferences = MyApplication.preferences()
            val session = preferences.sharedPreferences.getString(preferences.sessionKey, "")
            if (session == "") {
                Dispatcher.createCall(MyApplication.currentActivity(), LoginFragment())
                val dispatcher = Dispatcher.instance
                dispatcher.addToBackStack = false
                dispatcher.commit()
                listener.onResult(false)
                return
            }
            // May be null. JSONObject.put with a null value leaves ANDROID_ID out of the payload.
            val androidId: String? = Settings.Secure.getString(MyApplication.currentActivity().contentResolver, Settings.Secure.ANDROID_ID)
            val deviceInfo = JSONObject()
            deviceInfo.put("MODEL", Build.MODEL)
            deviceInfo.put("HARDWARE", Build.HARDWARE)
            deviceInfo.put("BRAND", Build.BRAND)
            deviceInfo.put("DISPLAY", Build.DISPLAY)
            deviceInfo.put("BOARD", Build.BOARD)
            deviceInfo.put("SDK_INT", Build.VERSION.SDK_INT)
            deviceInfo.put("BOOTLOADER", Build.BOOTLOADER)
            deviceInfo.put("DEVICE", Build.DEVICE)
            deviceInfo.put("DISPLAY_HEIGHT", ScreenSize.measure(MyApplication.currentActivity()).height)
            deviceInfo.put("DISPLAY_WIDTH", ScreenSize.measure(MyApplication.currentActivity()).width)
            // diagonal screen size in inches
            val activity = MyApplication.currentActivity()
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            // The diagonal in inches is sqrt((height/ydpi)^2 + (width/xdpi)^2). For 1080×1920 px
            // at 400 dpi on both axes: 2.7 and 4.8 inches, so sqrt(7.29 + 23.04) ≈ 5.51.
            val widthSquared = Math.pow((ScreenSize.measure(activity).width / metrics.xdpi).toDouble(), 2.0)
            deviceInfo.put("DISPLAY_SIZE", Math.sqrt(Math.pow((ScreenSize.measure(activity).height / metrics.ydpi).toDouble(), 2.0) + widthSquared))
            deviceInfo.put("ANDROID_ID", androidId)

            val packageAddresses = PackageNames.collect()

            // The two branches send the same fields; only the non-empty case adds "packages".
            if (packageAddresses.isEmpty()) {
                val request = RequestBuilder.create(Endpoints.serviceToken)
                // If packageInfo is null, the !! throws NullPointerException. The catch below
                // handles it and no request is sent.
                request.put("versionCode", AppInfo(MyApplication.appContext()).packageInfo?.versionCode!!)
                request.put("deviceInfo", deviceInfo)
                // A missing user name or password is sent as "0".
                request.putText("userName", preferences.sharedPreferences.getString(preferences.userNameKey, "0"))
                request.putText("password", preferences.sharedPreferences.getString(preferences.passwordKey, "0"))
                request.putText("applicationId", MyApplication.appContext().packageName)
                request.callback = responseCallback
                request.send()
            } else {
                val request = RequestBuilder.create(Endpoints.serviceToken)
                request.put("versionCode", AppInfo(MyApplication.appContext()).packageInfo?.versionCode!!)
                request.put("deviceInfo", deviceInfo)
                request.putText("userName", preferences.sharedPreferences.getString(preferences.userNameKey, "0"))
                request.putText("password", preferences.sharedPreferences.getString(preferences.passwordKey, "0"))
                request.putText("applicationId", MyApplication.appContext().packageName)
                request.put("packages", packageAddresses)
                request.callback = responseCallback
                request.send()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Both variants set the version name and show a dialog. They differ in message text and in the
     * actions bound to the two buttons. In the forced variant, the negative button uses
     * ExitDialogListener.
     */
    fun showUpdateDialog(url: String?, versionName: String?, isForce: Boolean) {
        if (isForce) {
            val dialog = DialogFactory.create("\u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f")
            dialog.versionName = versionName
            dialog.setPositiveButton(d_2(6, url), "\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc")
            // Closing a forced update leaves the program.
            dialog.setNegativeButton(ExitDialogListener(), "\u0628\u0633\u062a\u0646")
            dialog.show()
        } else {
            val dialog = DialogFactory.create("\u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f")
            dialog.versionName = versionName
            dialog.setPositiveButton(AsyncActionRunnable(5, url), "\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc")
            dialog.setNegativeButton(UiTask(3, this), "\u0641\u0639\u0644\u0627 \u0646\u0647")
            dialog.show()
        }
    }

    /**
     * Each JSON object needs id, name and isActive. A missing key or a non-object element throws
     * JSONException to the caller, and the rows inserted before it stay. An empty array inserts
     * nothing. The other save methods below follow the same pattern.
     */
    fun saveCarClasses(data: String) {
        val cartypes = JSONArray(data)
        val count = cartypes.length()
        for (i in 0 until count) {
            val carTypesObject = cartypes.getJSONObject(i)
            val id = carTypesObject.getInt("id")
            val name = carTypesObject.getString("name")
            val isActive = carTypesObject.getInt("isActive")
            val carclassTable = CarClassTable(id, name, isActive)
            database.carClassDao().insertCarClasses(carclassTable)
        }


    }


    fun saveComplaintReasons(data: String) {
        val complaintReason = JSONArray(data)
        val count = complaintReason.length()
        for (i in 0 until count) {
            val complaintReasonObject = complaintReason.getJSONObject(i)
            val id = complaintReasonObject.getInt("id")
            val description = complaintReasonObject.getString("description")

            // Every complaint reason is stored with a fixed value of 1 as a Short, whatever the
            // server sent.
            database.complaintReasonDao().insertReasons(ComplaintReasonTable(id, description, 1.toShort()))
        }
    }

    /**
     * Each object must carry id, code and name. code is read as an integer.
     */
    fun saveStations(data: String) {
        val stations = JSONArray(data)
        val count = stations.length()

        for (i in 0 until count) {
            val stationObject = stations.getJSONObject(i)
            val id = stationObject.getInt("id")
            val code = stationObject.getInt("code")
            val name = stationObject.getString("name")

            val stationTable = StationTable(id, code, name)
            database.stationDao().insertStations(stationTable)
        }
    }


    /**
     * Each object must carry all five of id, description, type, companyId and carClass. If any one
     * is missing, the loop stops at that element.
     */
    fun saveReasons(data: String) {
        val reasons = JSONArray(data)
        val count = reasons.length()

        for (i in 0 until count) {
            val reasonObject = reasons.getJSONObject(i)
            val id = reasonObject.getInt("id")
            val desc = reasonObject.getString("description")
            val type = reasonObject.getInt("type")
            val companyId = reasonObject.getInt("companyId")
            val carClass = reasonObject.getInt("carClass")

            val reasonTable = ReasonCancelTable(id, desc, type, companyId, carClass)
            database.reasonCancelDao().insertReasonCancels(reasonTable)
        }
    }


    /**
     * Only this method clears its table first. The delete runs before parsing, so text that isn't
     * a JSON array leaves the filter package names table empty.
     */
    fun replaceMyDbItems(data: String) {
        val myDbItemTypes = database
        myDbItemTypes.filterPackageNamesDao().deleteAllFilterPackageNames()
        val myDbItems = JSONArray(data)
        val count = myDbItems.length()

        for (i in 0 until count) {
            // Elements are taken as they are and turned into text. The number 5 is stored as "5"
            // and the string "a.b" as "a.b".
            val myDbItemObject = myDbItems.get(i).toString()
            val filterPackateItem = FilterPackageNamesTable(name = myDbItemObject)
            myDbItemTypes.filterPackageNamesDao().insertFilterPackageNames(filterPackateItem)
        }
    }

    fun saveCities(data: String) {
        val cities = JSONArray(data)
        val count = cities.length()
        for (i in 0 until count) {
            val cityObject = cities.getJSONObject(i)
            val id = cityObject.getInt("id")
            val name = cityObject.getString("name")
            val cityTable = CityTable(id, name)
            database.cityDao().insertCities(cityTable)
        }
    }


    /**
     * The carClassId of each car type is stored as sent. Nothing checks it against the stored car
     * classes.
     */
    fun saveCarTypes(data: String) {
        val carTypes = JSONArray(data)
        val count = carTypes.length()

        for (i in 0 until count) {
            val carTypesObject = carTypes.getJSONObject(i)
            val id = carTypesObject.getInt("id")
            val name = carTypesObject.getString("name")
            val carClassId = carTypesObject.getInt("carClassId")

            val cartypeTable = CarTypeTable(id, name, carClassId)
            database.carTypeDao().insertCarTypes(cartypeTable)
        }

    }

    fun saveCargoCosts(data: String) {
        val api = JSONArray(data)
        val count = api.length()

        for (i in 0 until count) {
            val apiObject = api.getJSONObject(i)
            val id = apiObject.getInt("id")
            // cost is read as a string, so a numeric value such as 1500 is stored as "1500".
            val desc = apiObject.getString("cost")
            val carClass = apiObject.getInt("carClassId")

            val api = CargoCostTable(id, desc, carClass)
            database.cargoCostDao().insertCargoCosts(api)
        }
    }

    fun saveCargoPaymentTypes(data: String) {
        val api = JSONArray(data)
        val count = api.length()

        for (i in 0 until count) {
            val apiObject = api.getJSONObject(i)
            val ID = apiObject.getInt("id")
            val name = apiObject.getString("name")

            val api = CargoTypeTable(ID, name)
            database.cargoTypeDao().insertCargoTypes(api)
        }
    }

    fun saveWeights(data: String) {
        val api = JSONArray(data)
        val count = api.length()

        for (i in 0 until count) {
            val apiObject = api.getJSONObject(i)
            val ID = apiObject.getInt("id")
            // The weight is read as text and passed in the table's second position.
            val name = apiObject.getString("weight")

            val api = CargoWeightTable(ID, name)
            database.cargoWeightDao().insertCargoWeights(api)
        }
    }


    /**
     * Reads only id and name from each element; other keys are ignored.
     */
    fun saveCheckoutCargoCustomers(data: String) {
        val api = JSONArray(data)
        val count = api.length()

        for (i in 0 until count) {
            val apiObject = api.getJSONObject(i)
            val ID = apiObject.getInt("id")
            val name = apiObject.getString("name")

            val api = CheckOutCargoCustomerTable(ID, name)
            database.checkOutCargoCustomerDao().insertCheckOutCargoCustomers(api)
        }
    }


    fun saveServiceTypes(data: String) {
        val serviceTypes = JSONArray(data)
        val count = serviceTypes.length()

        for (i in 0 until count) {
            val serviceTypesObject = serviceTypes.getJSONObject(i)
            val id = serviceTypesObject.getInt("id")
            val name = serviceTypesObject.getString("name")

            val serviceTypeTable = ServiceTypeTable(id, name)
            database.serviceTypeDao().insertServiceTypes(serviceTypeTable)
        }
    }

    /**
     * Receives the outcome of sendDeviceInfo. False comes straight back for a missing session or
     * through the posted failure path.
     */
    interface SyncListener {
        fun onResult(status: Boolean)
    }

    companion object {
        @JvmStatic
        fun saveSameNameStreets(dataBase: ServerDataSync) {
            val writableDb = dataBase.dbHelper.writableDatabase
            writableDb.delete("SameNameStreet", null, null)
            val preferences = MyApplication.preferences()
            // The list is stored under streetSpecificItemsKey.
            val data: String? = preferences.sharedPreferences.getString(preferences.streetSpecificItemsKey, "")
            val sameNameStreets = JSONArray(data)
            val flagPreferences = MyApplication.preferences()
            // The flag is true when at least one group exists. It is committed before any street
            // row is written.
            val hasSameNameStreets: Boolean = sameNameStreets.length() != 0
            val editor = flagPreferences.editor
            editor.putBoolean(flagPreferences.hasSameNameStreetsKey, hasSameNameStreets)
            editor.commit()

            val size = sameNameStreets.length()
            for (i in 0 until size) {
                val sameNameStreetObject: JSONObject = sameNameStreets.getJSONObject(i)
                val streets = sameNameStreetObject.getJSONArray("item")
                val count = streets.length()
                // Each inner street gives one row, with its group's city id and name repeated. A
                // group with cityId 3 and two items yields two rows with cityCode 3. These keys
                // are read outside the try, so a missing key ends the whole method. Only insert
                // errors are caught per row.
                for (j in 0 until count) {
                    val streetObject: JSONObject = streets.getJSONObject(j)
                    val cityID = sameNameStreetObject.getInt("cityId")
                    val cityName = sameNameStreetObject.getString("cityName")
                    val streetName = streetObject.getString("streetName")
                    val aroundStreet = streetObject.getString("description")
                    try {
                        // Asking for writableDatabase on each row returns the helper's open
                        // database, so the earlier delete and these inserts share one connection.
                        val db = dataBase.dbHelper.writableDatabase
                        val row = ContentValues()
                        row.put("cityCode", cityID)
                        row.put("cityName", cityName)
                        row.put("streetsNameWithSameName", streetName)
                        row.put("aroundStreet", aroundStreet)
                        db.insert("SameNameStreet", null, row)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorReporter.reportError(e, "e0" + " class, insertSameNameStreet method")
                    }
                }
            }

            // Closing here means dbHelper must reopen its database on the next call, which happens
            // through writableDatabase.
            dataBase.dbHelper.close()
        }
    }
}
