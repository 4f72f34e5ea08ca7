/*
 * Shows trip cards, one per ServiceModel, and turns a trip-detail JSON response into a
 * ServiceModel. Each row uses a ViewFlipper: child 0 while the model's details are not loaded, and
 * child 1 with address, station, status and driver fields once detailsLoaded is true. TripCallback
 * parses the response into a new ServiceModel and posts a ServiceActionRunnable carrying this
 * adapter and that model to MyApplication.handler. Every position reports its own view type, so
 * RecyclerView pools holders per position. onCreateViewHolder resolves fifteen child views in a
 * fixed order before building the binding.
 */
package app.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.ActivityTask
import app.callbacks.DialogRunnable
import app.databinding.TripItemBinding
import app.ui.LoadingDialogHelper
import app.push.ErrorReporter
import app.model.LatLngModel
import app.model.ServiceModel
import app.network.RequestBuilder
import app.view.ViewUtils
import app.util.DateUtils
import app.util.Formatter
import androidx.core.content.ContextCompat
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TripAdapter(private val serviceModels: ArrayList<ServiceModel>,
                  @JvmField val detailsEnabled: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Request code passes this field as the RequestCallback for detail requests; its results reach
     * the UI only through runnables posted to MyApplication.handler.
     */
    @JvmField
    val callback: TripCallback = TripCallback()
    /**
     * Overwritten by every onCreateViewHolder call; onBindViewHolder reads the holder's own
     * binding instead of this field.
     */
    private lateinit var binding: TripItemBinding

    inner class TripCallback : RequestBuilder.RequestCallback() {
        override fun onSuccess(task: ActivityTask?, vararg params: Any?) {
            try {
                // Dismisses the loading dialog first, so it closes whether the response reports
                // success, failure or fails to parse.
                LoadingDialogHelper.dismiss()
                // params[0] must be text of a JSON object; anything else throws JSONException,
                // which the catch below handles.
                val response = JSONObject(params[0].toString())
                // getBoolean throws if "success" is missing. When it is false, nothing is posted
                // and the list is left as it was.
                if (response.getBoolean("success")) {
                    val tripObj = response.getJSONObject("data")
                    // Each getInt or getString throws JSONException when its key is missing or
                    // cannot be converted, which aborts the whole model and reaches the catch.
                    val service = ServiceModel().apply {
                        this.serviceId = tripObj.getInt("serviceId")
                        this.cityId = tripObj.getInt("cityId")
                        this.customerComplaintCount = tripObj.getInt("customerComplaintCount")
                        this.customerId = tripObj.getInt("customerId")
                        this.sourceAddressId = tripObj.getInt("sourceAddressId")
                        // Results that are discarded still act as checks: these keys must be
                        // present and convertible to int, or parsing fails.
                        tripObj.getInt("serviceCount")
                        tripObj.getInt("serviceCarType")
                        this.serviceStopTime = tripObj.getInt("serviceStopTime")
                        this.serviceDriverHelp = tripObj.getInt("serviceDriverHelp")
                        tripObj.getInt("cargoWeightId")
                        tripObj.getInt("cargoCostId")
                        this.servicePaymentSide = tripObj.getInt("servicePaymentSide")
                        tripObj.getInt("cargoId")
                        this.serviceStatus = tripObj.getInt("serviceStatus")
                        this.driverId = tripObj.getInt("driverId")
                        this.sourceStationCode = tripObj.getInt("sourceStationCode")
                        this.serviceVoipId = tripObj.getString("serviceVoipId")
                        this.serviceDescription = tripObj.getString("serviceDescription")
                        this.customerComment = tripObj.getString("customerComment")
                        this.serviceSaveDate = tripObj.getString("serviceSaveDate")
                        this.serviceFinishDate = tripObj.getString("serviceFinishDate")
                        this.serviceAcceptDate = tripObj.getString("serviceAcceptDate")
                        this.customerName = tripObj.getString("customerName")
                        this.sourceAddress = tripObj.getString("sourceAddress")
                        this.sourceLocation = LatLngModel(tripObj.getString("sourceAddressLat").toDouble(),
                                tripObj.getString("sourceAddressLong").toDouble())
                        // Destinations are stored as raw JSON text and are parsed again on every
                        // bind of this model.
                        this.destinationAddress = tripObj.getString("destinations")
                        this.customerPhoneNumber = tripObj.getString("customerPhoneNumber")
                        this.customerMobile = tripObj.getString("customerMobile")
                        this.driverMobile = tripObj.getString("driverMobile")
                        tripObj.getString("driverPhoneNumber")
                        this.servicePrice = tripObj.getString("servicePrice")
                        this.statusColor = tripObj.getString("statusColor")
                        this.serviceStatusString = tripObj.getString("serviceStatusString")
                        this.cargoCostName = tripObj.getString("cargoCostName")
                        this.cargoName = tripObj.getString("cargoName")
                        this.cargoWeightName = tripObj.getString("cargoWeightName")
                        this.carTypeName = tripObj.getString("carTypeName")
                        // First and last name are joined with one space. Empty parts still keep
                        // the separator, so two empty names give a single space.
                        this.driverName = tripObj.getString("driverFirstName") + " " + tripObj.getString("driverLastName")
                        // getDouble accepts a JSON number or a numeric string. When driverLocation is
                        // present it must contain a nested location object holding lat and lng.
                        tripObj.optJSONObject("driverLocation")?.let { driverLocation ->
                            this.driverLatLocation = driverLocation.getJSONObject("location").getDouble("lat")
                            this.driverLngLocation = driverLocation.getJSONObject("location").getDouble("lng")
                            this.driverLastLocationTime = driverLocation.getString("date")
                        }
                        this.serviceReturnBack = tripObj.getInt("serviceReturnBack")
                        this.serviceDiscount = tripObj.getString("serviceDiscount")
                        this.serviceIsCreditCustomer = tripObj.getInt("serviceIsCreditCustomer")
                        this.cargoCheckoutName = tripObj.getString("cargoCheckoutName")
                        this.servicePackageValue = tripObj.getString("servicePackageValue")
                        this.carClassId = tripObj.getInt("carClassId")
                        this.carClassName = tripObj.getString("carClassName")
                        // Joins plate parts 1, the letter and 3 with two spaces each, then a fixed
                        // word and the state part, producing one display string.
                        this.carPlate = tripObj.getString("carPlatePart1") + "  " + tripObj.getString("carPlateAlfabet") + "  " + tripObj.getString("carPlatePart3") + " ایران  " + tripObj.getString("carPlateState")
                        this.serviceTypeName = tripObj.getString("serviceTypeName")
                        this.serviceTypeId = tripObj.getInt("serviceTypeId")
                        this.userId = tripObj.getInt("userId")
                        this.userName = tripObj.getString("userFirstName") + " " + tripObj.getString("userLastName")
                        this.carKindName = tripObj.getString("carKindName")
                        this.reasonCancelServiceDescription = tripObj.getString("reasonCancelServiceDescription")
                        tripObj.getInt("serviceCancelPersonTypeNumber")
                        this.serviceCancelPersonTypeString = tripObj.getString("serviceCancelPersonTypeString")
                        this.serviceCancelPersonName = tripObj.getString("serviceCancelPersonName")
                        this.serviceInputServiceType = tripObj.getInt("serviceInputServiceType")
                        tripObj.getInt("serviceIdCancelPerson")
                        this.serviceInputServiceTypeString = tripObj.getString("serviceInputServiceTypeString")
                        this.receiverName = tripObj.getString("receiverName")
                        this.receiverMobile = tripObj.getString("receiverMobile")
                        this.guarantee = tripObj.getString("guarantee")
                    }

                    // Only a fully built model is posted, together with this adapter and 0.
                    MyApplication.handler.post(ServiceActionRunnable(this@TripAdapter, service, 0))
                }
            } catch (ex: Exception) {
                // Any exception from parsing ends here: the dialog is dismissed again, and the
                // error goes to ErrorReporter, stderr and Sentry. No runnable is posted.
                LoadingDialogHelper.dismiss()
                ErrorReporter.reportError(ex, "ServiceAdapter class, serviceDetailRequest onResponse method")
                ex.printStackTrace()
                Sentry.captureException(ex)
            }
        }

        override fun onFailure(task: ActivityTask?, e: Exception?) {
            // Request failures skip the JSON path and post DialogRunnable(1) to the handler.
            MyApplication.handler.post(DialogRunnable(1))
        }

    }

    /**
     * Private, so onBindViewHolder's cast succeeds only for holders this adapter's
     * onCreateViewHolder created.
     */
    private class TripViewHolder(val binding: TripItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return serviceModels.size
    }

    /**
     * The id is the slot index, so an id follows the position and not the trip that occupies it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Returns the position as the view type, so a holder is reused only for the same position and
     * RecyclerView creates one holder per row position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TripViewHolder
        val model = serviceModels[position]
        val binding = vh.binding
        // String concatenation turns a null serviceSaveDate into "null" before the parse with the
        // yyyy-MM-dd HH:mm:ss pattern.
        binding.txtDate.text = Formatter.format(
                DateUtils.format(
                        DateUtils.parse("" + model.serviceSaveDate, "yyyy-MM-dd HH:mm:ss")
                )
        )
        // Formatter.format wraps every displayed value except the status text and the customer
        // name.
        binding.txtCustomerTell.text = Formatter.format(model.customerPhoneNumber)
        binding.txtCustomerMobile.text = Formatter.format(model.customerMobile)
        binding.txtCarClass.text = Formatter.format(model.carClassName)
        // formatPrice runs on the raw price first, Formatter.format runs on its result, and a
        // fixed currency label is appended.
        binding.txtPrice.text = Formatter.format(Formatter.formatPrice(model.servicePrice)) + " تومان"
        // detailsLoaded picks the flipper child: 1 for the detail views, 0 otherwise. The detail
        // text is set only in the 1 case.
        if (model.detailsLoaded) {

            binding.vfLoader.displayedChild = 1
            binding.txtSourceAddress.text = Formatter.format(model.sourceAddress)
            binding.txtSourceStation.text = Formatter.format("" + model.sourceStationCode)
            binding.txtStatusDesc.text = model.serviceStatusString
            binding.txtCustomerName.text = model.customerName
            // Status 0 replaces the status text based on the destinations and hides the driver
            // mobile row. Any other status shows and fills that row.
            if (model.serviceStatus == 0) {
                // This parse sits outside the try below. Invalid destinations text counts as an
                // empty array here.
                if (runCatching { JSONArray(model.destinationAddress).length() }.getOrDefault(0) == 0) {
                    binding.txtStatusDesc.text = "در انتظار تعیین محدوده"
                } else {
                    binding.txtStatusDesc.text = model.serviceStatusString
                }
                binding.llDriverMOb.visibility = View.GONE
            } else {
                binding.llDriverMOb.visibility = View.VISIBLE
                binding.txtDriverMob.text = Formatter.format(model.driverMobile)
            }
            // Parses destinations again here; only the first entry's address and stationCode reach
            // the views.
            try {
                val arrayDest = JSONArray(model.destinationAddress)
                val len = arrayDest.length()
                // With three destinations, index 0 fills txtDestAddress and txtDestStation, and
                // indexes 1 and 2 only write a log line.
                for (i in 0 until len) {
                    val lineObj = arrayDest.getJSONObject(i)
                    if (i == 0) {
                        binding.txtDestAddress.text = Formatter.format(lineObj.getString("address"))
                        binding.txtDestStation.text = Formatter.format(lineObj.getString("stationCode"))
                    } else {
                        Log.i("TAG", "parseDestination: ")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Sentry.captureException(e)
            }

        } else {
            // Child 0 is shown until detailsLoaded is set, and the detail views are left unfilled.
            binding.vfLoader.displayedChild = 0
        }
        // mutate gives this row its own drawable state, so tinting one header does not recolor
        // other views that use bg_header. The !! throws if the resource cannot be loaded.
        val gradientDrawable = ContextCompat.getDrawable(MyApplication.appContext, R.drawable.bg_header)!!.mutate()
        binding.llHeaderStatus.background = gradientDrawable
        // statusColor must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it
        // throws IllegalArgumentException, because this call is not inside a try.
        gradientDrawable.setTint(Color.parseColor(model.statusColor))
        // A fresh listener bound to this row's model replaces the old one on every bind.
        vh.itemView.setOnClickListener(ServiceClickListener(this, model))
    }

    /**
     * viewType is ignored; every position inflates the same item_trip layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(MyApplication.serviceLocator).inflate(R.layout.item_trip, parent, false)
        // Looks up each child view, remembering the id of the first one that is missing
        var missingId = R.id.llDriverMOb
        val llDriverMOb = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.llDriverMOb)
        if (llDriverMOb != null) {
            missingId = R.id.llHeaderStatus
            val llHeaderStatus = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.llHeaderStatus)
            if (llHeaderStatus != null) {
                missingId = R.id.txtCarClass
                val txtCarClass = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtCarClass)
                if (txtCarClass != null) {
                    missingId = R.id.txtCustomerMobile
                    val txtCustomerMobile = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtCustomerMobile)
                    if (txtCustomerMobile != null) {
                        missingId = R.id.txtCustomerName
                        val txtCustomerName = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtCustomerName)
                        if (txtCustomerName != null) {
                            missingId = R.id.txtCustomerTell
                            val txtCustomerTell = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtCustomerTell)
                            if (txtCustomerTell != null) {
                                missingId = R.id.txtDate
                                val txtDate = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtDate)
                                if (txtDate != null) {
                                    missingId = R.id.txtDestAddress
                                    val txtDestAddress = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtDestAddress)
                                    if (txtDestAddress != null) {
                                        missingId = R.id.txtDestStation
                                        val txtDestStation = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtDestStation)
                                        if (txtDestStation != null) {
                                            missingId = R.id.txtDriverMob
                                            val txtDriverMob = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtDriverMob)
                                            if (txtDriverMob != null) {
                                                missingId = R.id.txtPrice
                                                val txtPrice = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtPrice)
                                                if (txtPrice != null) {
                                                    missingId = R.id.txtSourceAddress
                                                    val txtSourceAddress = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtSourceAddress)
                                                    if (txtSourceAddress != null) {
                                                        missingId = R.id.txtSourceStation
                                                        val txtSourceStation = ViewBindings.findChildViewById<TextView>(itemView,
                                                                R.id.txtSourceStation)
                                                        if (txtSourceStation != null) {
                                                            missingId = R.id.txtStatusDesc
                                                            val txtStatusDesc = ViewBindings.findChildViewById<TextView>(itemView,
                                                                    R.id.txtStatusDesc)
                                                            if (txtStatusDesc != null) {
                                                                missingId = R.id.vfLoader
                                                                val vfLoader = ViewBindings.findChildViewById<ViewFlipper>(itemView,
                                                                        R.id.vfLoader)
                                                                if (vfLoader != null) {
                                                                    // Assumes the inflated root is a CardView; any other
                                                                    // root type throws ClassCastException.
                                                                    val root = itemView as CardView
                                                                    binding = TripItemBinding(root, llDriverMOb, llHeaderStatus,
                                                                            txtCarClass, txtCustomerMobile, txtCustomerName,
                                                                            txtCustomerTell, txtDate, txtDestAddress,
                                                                            txtDestStation, txtDriverMob, txtPrice,
                                                                            txtSourceAddress, txtSourceStation, txtStatusDesc,
                                                                            vfLoader)
                                                                    // The font is applied to the root view, not to a
                                                                    // single child as in AnnouncementAdapter.
                                                                    ViewUtils.applyFont(root, MyApplication.font)
                                                                    return TripViewHolder(binding)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view that returned null, in lookup order from llDriverMOb
        // through vfLoader.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

}
