/*
 * Builds and submits a service registration form. Each spinner gets its entries from the local
 * database (car types, cargo costs, service types), from a JSON array in preferences (cities) or
 * from fixed lists (passenger counts, stop times). Each spinner's listener writes the chosen id or
 * value into a mutable field, and submitRequest later sends the request through contactListener.
 * showStep reveals extra destination rows as the step number rises, and back navigation asks for
 * confirmation once no fragment back stack is left. Set binding before calling any method that
 * touches views, and set serviceListType before loadServiceTypes, because both are read when the
 * call runs.
 */
package ir.cybevik.operator.activity

import app.adapter.SpinnerAdapter
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.callbacks.ActivityActionRunnable
import app.callbacks.NoOpRunnable2
import app.config2.Endpoints
import databinding.ServiceRegisterBinding
import app.ui.MessageDialog
import app.dao.CarTypeTable
import app.dao.CargoCostTable
import app.dao.ServiceTypeTable
import factory.DialogFactory
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.dataBase.MyDB
import ir.cybevik.operator.toosan.R
import app.tracking.KeyboardUtils
import app.model.CityModel
import network.RequestBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import text.PersianText

/**
 * Service registration screen: spinners for cities, car types, cargo costs, service types,
 * passenger counts and stop times, the destination steps, the status colours and the
 * exit confirmation dialog.
 */
class ServiceRegisterActivity : AppCompatActivity() {
    /**
     * Declared lateinit, so reading it before assignment throws; only updateStatusColors checks
     * isInitialized first.
     */
    lateinit var binding: ServiceRegisterBinding
    lateinit var carTypeModels: List<CarTypeTable>
    lateinit var cargoCostModels: List<CargoCostTable>
    lateinit var serviceTypeModels: List<ServiceTypeTable>

    /**
     * Obtained once, when the activity object is constructed, from the application context rather
     * than from this activity.
     */
    val db: MyDB = MyDB.getInstance(MyApplication.getContext())
    val cityModels: ArrayList<CityModel> = ArrayList()
    /**
     * Created along with the activity and attached to every request that submitRequest sends.
     */
    val contactListener = SubmitCallback(this)

    /**
     * carTypeId and carTypeName are both taken from the same carTypeModels entry, so they always
     * describe one car type.
     */
    var carTypeId: Int = 0;
    var carTypeName: String = "";
    /**
     * Becomes 1 when the placeholder row of the cargo cost spinner is chosen, otherwise the id of
     * the chosen cargo cost.
     */
    var cargoCostId: Int = 0;
    /**
     * 0 means the placeholder city row is selected; otherwise it holds a city id from the stored
     * list.
     */
    var cityFirst: Int = 0;
    /**
     * Holds the chosen passenger count as text, from "1" to "6".
     */
    var dateCode: String = "";
    /**
     * Stop time in minutes for the trip, set by every spinner passed to setupTimeSpinner except
     * the in-taxi one.
     */
    var editIdOne: Int = 0;
    /**
     * Id of the selected service type, looked up by spinner position in serviceTypeModels.
     */
    var mode: Int = 0;

    // 1 selects the first group of service type names, anything else the second
    var serviceListType: Int = 0;
    var isChecked: Boolean = false;
    var totalCost: Int = 0;
    /**
     * Last value given to showStep, including values that change no view.
     */
    var currentStep: Int = 0;
    var options: ArrayList<String>? = null;
    var labelText: String? = null;
    /**
     * Sent as the third parameter of the registration request without normalization, so it may go
     * out as null.
     */
    var classCode: String? = null;
    var captionText: String? = null;
    /**
     * Read-only view of isChecked.
     */
    val isReturnTrip: Boolean
        get() = isChecked

    /**
     * Switches viewFlipper to child 1 and then sends the request and code, both
     * Persian-normalized, plus classCode; the reply goes to contactListener.
     */
    fun submitRequest(_request: String?, _providedCode: String?) {
        binding.viewFlipper.setDisplayedChild(1);
        val builder = RequestBuilder.create(Endpoints.REGISTER_SERVICE)

        builder.addParam(PersianText.normalize(_request))
        builder.addParam(PersianText.normalize(_providedCode))
        builder.addParam(classCode)
        builder.callback = contactListener
        builder.send()
    }

    /**
     * Puts the form back to its input state: the input panel is shown, the other panels are
     * hidden, and any extra destination row is collapsed together with its label.
     */
    fun resetViews() {
        binding.inputPanel.setVisibility(View.VISIBLE)
        binding.summaryPanel.setVisibility(View.GONE)
        binding.infoPanel.setVisibility(View.GONE)
        binding.detailPanel.setVisibility(View.GONE)
        binding.extraPanel.setVisibility(View.GONE)
        if (binding.destinationTwoLayout.visibility == View.VISIBLE) {
            binding.destinationTwoLabel.setVisibility(View.GONE)
            binding.destinationTwoLayout.visibility = View.GONE
        }
        if (binding.destinationThreeLayout.visibility == View.VISIBLE) {
            binding.destinationThreeLabel.setVisibility(View.GONE)
            binding.destinationThreeLayout.visibility = View.GONE
        }
    }

    /**
     * Car type names and models are both filtered by carClassId, and there is no placeholder row,
     * so spinner position p maps directly to carTypeModels[p].
     */
    fun loadCarTypes(carClassId: Int) {
        val db: MyDB = db
        try {
            val spinnerCarTypes: MutableList<Any?> = ArrayList<Any?>()

            // The names fill the spinner, and the models are read separately in the next step; the
            // two queries must return the same order for a position to match its model.
            spinnerCarTypes.addAll(db.carTypeDao().getNames(carClassId))
            carTypeModels = db.carTypeDao().getAll(carClassId)
            binding.carTypeSpinner.setAdapter(SpinnerAdapter(MyApplication.getActivity(), spinnerCarTypes))
            binding.carTypeSpinner.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    carTypeId = carTypeModels.get(position).id
                    carTypeName = carTypeModels.get(position).name
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        } catch (e: Exception) {
            // Any failure, whether from the database or the adapter, is printed and sent to
            // Sentry, and the spinner keeps its previous adapter and listener.
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * A placeholder row sits at index 0, so the database names start at 1. For example, choosing
     * position 3 sets cargoCostId to cargoCostModels[2].id.
     */
    fun loadCargoCosts(classId: Int) {
        val db: MyDB = db
        try {
            val spinnerCargoCosts: MutableList<Any?> = ArrayList<Any?>()
            spinnerCargoCosts.add(0, "انتخاب نشده")
            spinnerCargoCosts.addAll(1, db.cargoCostDao().getNames(classId))
            cargoCostModels = db.cargoCostDao().getAll(classId)
            binding.cargoCostSpinner.setAdapter(SpinnerAdapter(MyApplication.getActivity(), spinnerCargoCosts))
            binding.cargoCostSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 0) {
                        // The placeholder row maps to id 1, not 0.
                        cargoCostId = 1
                    } else {
                        cargoCostId = cargoCostModels[position - 1].id
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Reads the cities JSON array from preferences and fills cityModels and the spinner in
     * parallel, with a placeholder row first. Malformed stored JSON throws JSONException, which is
     * printed and reported to Sentry.
     */
    fun loadCities() {
        try {
            val spinnerFirst: MutableList<Any?> = ArrayList<Any?>()
            val action = MyApplication.getPreferences()
            val personJson = JSONArray(action.sharedPreferences.getString(action.citiesKey, ""))
            spinnerFirst.add(0, "انتخاب نشده")
            var i = 0
            val len: Int = personJson.length()
            // Each object needs both a "name" and an "id" field; if either is missing, getString
            // or getInt throws and the loop stops, leaving only the cities read so far in
            // cityModels.
            while (i < len) {
                val personObj: JSONObject = personJson.getJSONObject(i)
                val ciNameModel =
                    CityModel(personObj.getString("name"), personObj.getInt("id"))
                cityModels.add(ciNameModel)
                // Shifted by one because of the placeholder, so the list entry at i+1 shows the
                // same city as cityModels[i].
                spinnerFirst.add(i + 1, personObj.getString("name"))
                i = i + 1
            }
            binding.citySpinner.setAdapter(SpinnerAdapter(MyApplication.getActivity(), spinnerFirst))
            binding.citySpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, with stored cities [{"name":"A","id":7}], position 1 sets
                    // cityFirst to 7 and position 0 sets it to 0.
                    if (position == 0) {
                        cityFirst = 0
                    } else {
                        cityFirst = cityModels.get(position - 1).id
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Fills the spinner with the strings "1" through "6"; the selected text is copied into
     * dateCode.
     */
    fun setupPassengerSpinner() {
        val dressList: MutableList<String?> =
            ArrayList<String?>()
        var i = 1
        while (i < 7) {
            dressList.add(i.toString() + "")
            i++
        }
        val adapter: SpinnerAdapter = SpinnerAdapter(MyApplication.getActivity(), dressList)
        binding.passengerSpinner.setAdapter(adapter)
        binding.passengerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the selected item rather than using position, so position 2 gives "3".
                dateCode = binding.passengerSpinner.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The displayed names come from the primary or secondary group depending on serviceListType,
     * but the models always come from getAll().
     */
    fun loadServiceTypes() {
        try {
            val spinnerItems: MutableList<Any?> = ArrayList<Any?>()
            val db: MyDB = db
            if (serviceListType == 1) {
                spinnerItems.addAll(db.serviceTypeDao().getPrimaryNames())
            } else {
                spinnerItems.addAll(db.serviceTypeDao().getSecondaryNames())
            }
            serviceTypeModels = db.serviceTypeDao().getAll()
            binding.serviceTypeSpinner.adapter = SpinnerAdapter(MyApplication.getActivity(), spinnerItems)
            binding.serviceTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    viewId: Long
                ) {
                    // Indexes the full model list, so the chosen name group must be in the same
                    // order as, and must be a prefix of, getAll() for mode to receive the matching
                    // id.
                    mode = serviceTypeModels[position].id
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * Can be attached to several spinners. Each one shows the same twelve stop durations and
     * converts the selected index to minutes.
     */
    fun setupTimeSpinner(spinner: Spinner) {
        val items: MutableList<String?> = ArrayList<String?>(
            listOf<String?>(
                *arrayOf<String?>(
                    "بدون توقف",
                    "۵ دقیقه",
                    "۱۰ دقیقه",
                    "۲۰ دقیقه",
                    "۳۰ دقیقه",
                    "۴۰ دقیقه",
                    "۵۰ دقیقه",
                    "۱ ساعت",
                    "۱.۵ ساعت",
                    "۲ ساعت",
                    "۲.۵ ساعت",
                    "۳ ساعت"
                )
            )
        )
        spinner.setAdapter(
            ArrayAdapter<String?>(
                this,
                R.layout.item_spinner,
                R.id.text,
                items
            )
        )
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                selected: Int,
                l: Long
            ) {
                // Saves the trip stop time before the switch overwrites it, so the in-taxi branch
                // below can restore it.
                val tripStopTime = editIdOne
                // Index to minutes: for example, index 8 gives 90 and index 11 gives 180; any
                // other index leaves the value unchanged.
                when (selected) {
                    0 -> editIdOne = 0
                    1 -> editIdOne = 5
                    2 -> editIdOne = 10
                    3 -> editIdOne = 20
                    4 -> editIdOne = 30
                    5 -> editIdOne = 40
                    6 -> editIdOne = 50
                    7 -> editIdOne = 60
                    8 -> editIdOne = 90
                    9 -> editIdOne = 120
                    10 -> editIdOne = 150
                    11 -> editIdOne = 180
                    else -> {}
                }
                // The in-taxi spinner keeps its minutes in stopTimeInTaxi and leaves the trip stop time as it was.
                if (spinner === binding.spStopTimeInTaxi) {
                    stopTimeInTaxi = editIdOne.toString()
                    editIdOne = tripStopTime
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
    }

    /**
     * Step 1 hides the second and third destination rows, step 2 shows the second row, step 3
     * shows the third row and hides the add button, and step 4 or higher only shows a message
     * dialog. Any other value changes no view.
     */
    fun showStep(_step: Int) {
        currentStep = _step

        if (currentStep == 1) {
            binding.destinationTwoLayout.visibility = View.GONE
            binding.destinationThreeLayout.visibility = View.GONE
        } else if (currentStep == 2) {
            // Renames the first destination title when a second destination row appears.
            binding.destinationOneTitle.text = "مقصد 1"
            binding.destinationTwoLayout.visibility = View.VISIBLE
            binding.destinationTwoLabel.visibility = View.VISIBLE
            binding.destinationTwoInput.requestFocus()
        } else if (_step == 3) {
            binding.addDestinationButton.visibility = View.GONE
            binding.destinationThreeLayout.visibility = View.VISIBLE
            binding.destinationThreeLabel.visibility = View.VISIBLE
            binding.destinationThreeInput.requestFocus()
        } else if (_step >= 4) {
            val serviceDialog = MessageDialog()
            serviceDialog.setMessage("افزایش مقصد امکان پذیر نیست")
            serviceDialog.setPositiveButton(null, "باشه")
            serviceDialog.show()
        }
    }

    /**
     * The green button gets its edge background when the preference reports online, and the pink
     * one gets its background otherwise; in both cases the pink button's text colour is set.
     */
    fun updateStatusColors() {
        // Guards against the lateinit binding not yet being assigned, in which case the method
        // does nothing.
        if (::binding.isInitialized) {
            val p = MyApplication.getPreferences()
            if (p.isOnline()) {
                binding.greenButton.setBackgroundResource(R.drawable.bg_green_edge)
                binding.pinkButton.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                binding.pinkButton.setTextColor(Color.parseColor("#ffffff"))
            } else {
                binding.pinkButton.setBackgroundResource(R.drawable.bg_pink_edge)
                binding.greenButton.setBackgroundColor(Color.parseColor("#00FFB2B2"))
                binding.pinkButton.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    /**
     * Only stores the reference; the list is not copied.
     */
    fun setExtraOptions(options: ArrayList<String>?) {
        this.options = options
    }

    /**
     * Hides the keyboard first. When both fragment back stacks are empty, it shows a yes/no exit
     * dialog instead of leaving the screen.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard()
        // Checks the framework fragment manager as well as the support one, so any entry in either
        // one lets the back press go to super.
        if (this.fragmentManager.getBackStackEntryCount() <= 0 && supportFragmentManager.backStackEntryCount <= 0) {
            val dialog = DialogFactory.create("آیا از خروج خود اطمینان دارید؟")
            dialog.setPositiveButton(ActivityActionRunnable(0), "بله")
            dialog.setNegativeButton(NoOpRunnable2(0), "خیر")
            dialog.show()
        } else {
            // Resets the status bar colour to match the dark mode preference before the default
            // back handling pops the entry.
            if (MyApplication.getPreferences().isDarkMode()) {
                window.setStatusBarColor(ContextCompat.getColor(MyApplication.getContext(), R.color.statusBarColorDark))
            } else {
                window.setStatusBarColor(ContextCompat.getColor(MyApplication.getContext(), R.color.statusBarColor))
            }
            super.onBackPressed()
        }
    }
}
