/*
 * Shows the full details of one ServiceModel given to the constructor. onCreateView inflates the
 * binding, colours the status bar and header from the model, and fills the labels. It shows or
 * hides sections by service type, category and status, and attaches click listeners that each
 * receive this fragment. bindRoute fills up to three route rows from the model's JSON destination
 * list and writes through binding, so it only works after onCreateView has assigned that lateinit
 * field. The three listener fields post request outcomes to the ActivityProvider handler;
 * responseListener also hands this fragment to the posted task.
 */
package app.servicedetail

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment

import app.model.ServiceModel
import app.callbacks.ActivityTask
import app.callbacks.ActionClickListener2
import app.callbacks.ActionClickListener3
import app.callbacks.BackClickListener
import app.callbacks.CallClickListener2
import app.callbacks.ClickHandler
import app.callbacks.DialogClickListener
import app.callbacks.DispatchClickListener
import app.callbacks.DialogClickHandler
import app.callbacks.MultiActionClickListener3
import app.callbacks.MultiClickListener2
import app.ui.MultiActionClickListener
import app.ui.SimpleDialog
import app.ui.UiTask

import app.network.RequestBuilder

import io.sentry.Sentry
import io.sentry.android.core.i_2

import ir.cybevik.operator.app.MyApplication.ActivityProvider
import ir.cybevik.operator.toosan.R

import org.json.JSONArray
import org.json.JSONException

import app.databinding.FragmentBinding

import app.view.ViewUtils.setTypeFace

import app.util.DateUtils.formatDate
import app.util.DateUtils.parseDate
import app.util.Formatter.formatPrice
import app.util.Formatter.localizeDigits

/**
 * serviceModel is a plain JVM field, is never reassigned, and is read throughout onCreateView and
 * by the contact button at click time.
 */
class ServiceDetailFragment(@JvmField val serviceModel: ServiceModel) : Fragment() {

    /**
     * Set in onCreateView before its only read there; reading it before onCreateView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stopTime: String
    /**
     * Starts at DEFAULT_VALUE, which is 0; nothing in this class assigns it again.
     */
    @JvmField var statusReason = DEFAULT_VALUE
    /**
     * Assigned first thing in onCreateView; bindRoute and every view write below depend on that
     * having happened.
     */
    lateinit var binding: FragmentBinding

    /**
     * On failure it posts a UiTask, and on success an i_2 with the result objects; both are built
     * with this fragment and run on the ActivityProvider handler.
     */
    @JvmField val responseListener: RequestBuilder.RequestCallback =
        object : RequestBuilder.RequestCallback() {

            override fun onFailure(task: ActivityTask, exception: Exception) {
                ActivityProvider.getHandler().post(
                    UiTask(
                        2, this@ServiceDetailFragment
                    )
                )
            }

            override fun onSuccess(task: ActivityTask, vararg objects: Any) {
                ActivityProvider.getHandler().post(
                    i_2(
                        3, this@ServiceDetailFragment, objects
                    )
                )
            }
        }

    /**
     * Created once per fragment and kept as fields, so each use shares the same listener instance.
     */
    @JvmField val recallListener = RecallListener()
    @JvmField val defaultCallListener = DefaultCallListener()

    /**
     * Fills up to three route rows from a JSON array; status 0 reads the
     * "address"/"stationCode" keys, any other status the destination keys.
     */
    fun bindRoute(status: Int, result: String) {
        try {
            // A JSONException from parsing or from a missing key jumps to the catch; rows filled
            // before the failure keep their new text, and later rows stay untouched.
            val jsonArray = JSONArray(result)
            val jsonArrayCount = jsonArray.length()
            var i = 0
            while (i < jsonArrayCount) {
                val jsonObject = jsonArray.getJSONObject(i)
                // Only indexes 0 to 2 have rows. For a four-element array the fourth object is
                // still read by getJSONObject, but no branch matches it, so it is ignored.
                when (i) {
                    // Row one only gets its text here. Rows two and three are also switched to
                    // VISIBLE together with their dividers, so a one-element array leaves them in
                    // whatever state the layout gives them.
                    0 -> {
                        binding.firstAddressText.text =
                            if (status == 0) localizeDigits(jsonObject.getString("address")) else localizeDigits(
                                jsonObject.getString(
                                    "destinationAddress"
                                )
                            )
                        binding.firstStationText.text =
                            if (status == 0) localizeDigits(jsonObject.getString("stationCode")) else localizeDigits(
                                jsonObject.getString(
                                    "destinationStationCode"
                                )
                            )
                    }
                    1 -> {
                        binding.secondAddressText.text = if (status ==0) localizeDigits(jsonObject.getString("address")) else localizeDigits(jsonObject.getString("destinationAddress"))
                        binding.secondStationText.text = if (status == 0) localizeDigits(jsonObject.getString("stationCode")) else localizeDigits(jsonObject.getString("destinationStationCode"))
                        binding.secondRouteLayout.visibility = View.VISIBLE
                        binding.secondRouteDivider.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.thirdAddressText.text = if (status == 0) localizeDigits(jsonObject.getString("address")) else localizeDigits(jsonObject.getString("destinationAddress"))
                        binding.thirdStationText.text = if (status == 0) localizeDigits(jsonObject.getString("stationCode")) else localizeDigits(jsonObject.getString("destinationStationCode"))
                        binding.thirdRouteLayout.visibility = View.VISIBLE
                        binding.thirdRouteDivider.visibility = View.VISIBLE
                    }
                }
                i++
            }
        } catch (e: JSONException) {
            // The exception is printed and reported to Sentry but not rethrown, so the caller
            // carries on with partly filled rows.
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }

    /**
     * The lint warning is suppressed because several labels below are built by concatenating fixed
     * Persian phrases with model values.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come first, since every later line writes through binding.
        binding = FragmentBinding.inflate(inflater, container)
        setTypeFace(binding.root, ActivityProvider.getTypeface())
        val window = requireActivity().window
        // This flag lets statusBarColor take effect. Color.parseColor throws
        // IllegalArgumentException if serviceModel.color is not a colour string it recognises.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor(serviceModel.color)
        // serviceType 1 hides the regular section. The extra code and title rows appear only for
        // serviceType 1 outside category 1: serviceType 1 with category 2 shows both with their
        // text, while serviceType 1 with category 1 hides both and blanks their text.
        binding.regularLayout.visibility = if (serviceModel.serviceType == 1) View.GONE else View.VISIBLE
        binding.extraCodeLayout.visibility = if (serviceModel.serviceType == 1 && serviceModel.category != 1) View.VISIBLE else View.GONE
        binding.extraTitleLayout.visibility = if (serviceModel.serviceType == 1 && serviceModel.category != 1) View.VISIBLE else View.GONE
        binding.extraCodeText.text = if (serviceModel.serviceType == 1 && serviceModel.category != 1) localizeDigits(serviceModel.extraCode) else ""
        binding.extraTitleText.text = if (serviceModel.serviceType == 1 && serviceModel.category != 1) serviceModel.extraTitle else ""
        // Category 1 hides the sender, receiver, payer, payment and extra amount sections, and
        // shows the store section set further down instead.
        binding.senderLayout.visibility = if (serviceModel.category == 1) View.GONE else View.VISIBLE
        binding.receiverLayout.visibility = if (serviceModel.category == 1) View.GONE else View.VISIBLE
        binding.payerLayout.visibility = if (serviceModel.category == 1) View.GONE else View.VISIBLE
        binding.paymentLayout.visibility = if (serviceModel.category == 1) View.GONE else View.VISIBLE
        if (serviceModel.category == 1) {
            binding.extraAmountLayout.visibility = View.GONE
        } else {
            binding.extraAmountLayout.visibility = View.VISIBLE
            binding.extraAmountText.text = localizeDigits(formatPrice(serviceModel.extraAmount))
        }
        // The icon reflects the call-dialog preference as read at view creation; it is not
        // refreshed here if the preference changes later.
        if (ActivityProvider.getPreferences().isCallDialogEnabled()) {
            binding.callDialogButton.setImageResource(R.drawable.ic_call_dialog_enable)
        } else {
            binding.callDialogButton.setImageResource(R.drawable.ic_call_dialog_disable)
        }
        binding.backButton.setOnClickListener(BackClickListener(2))
        binding.callDialogButton.setOnClickListener(ActionClickListener2(5, this))
        // Only the exact string "0" hides the note; any other value is passed to formatPrice and
        // wrapped in a fixed sentence with its digits localized.
        if (serviceModel.parcelValue == "0") {
            binding.parcelValueLayout.visibility = View.GONE
        } else {
            binding.parcelValueText.text =
                localizeDigits(" مبلغ " + formatPrice(serviceModel.parcelValue) + " تومان بابت ارزش مرسوله به کرایه اضافه شد ")
            binding.parcelValueLayout.visibility = View.VISIBLE
        }
        binding.titleText.text = localizeDigits(serviceModel.title + " کد " + serviceModel.code)
        binding.customerNameText.text = serviceModel.customerName
        binding.driverCodeText.text = localizeDigits(serviceModel.driverCode.toString())
        binding.phoneNumberText.text = serviceModel.phoneNumber.toString()
        binding.mobileNumberText.text = serviceModel.mobileNumber.toString()
        binding.operatorNameText.text = serviceModel.operatorName
        // requestTime is a scratch variable reused for many labels below. Here it holds the create
        // date, parsed with the yyyy-MM-dd HH:mm:ss pattern, then formatted and digit-localized.
        var requestTime = localizeDigits(formatDate(parseDate(serviceModel.createDate, "yyyy-MM-dd HH:mm:ss")))
        binding.createDateText.text = requestTime
        // Both the literal text "null" and an empty plate number show a fixed placeholder label
        // instead.
        if (serviceModel.plateNumber == "null" || serviceModel.plateNumber == "") {
            requestTime = "ثبت نشده"
        } else {
            requestTime = localizeDigits(serviceModel.plateNumber.toString())
        }
        binding.plateNumberText.text = requestTime
        // Only assigns requestTime. priceText gets it next but is overwritten further down by the
        // price without the currency word.
        serviceModel.price.also {
            requestTime =
                localizeDigits(formatPrice(it)) + " تومان"
        }
        binding.priceText.text = requestTime
        binding.distanceText.text = localizeDigits(serviceModel.distance)
        if (serviceModel.category == 1) {
            binding.storeLayout.visibility = View.VISIBLE
            binding.storeNameText.text = serviceModel.storeName
        } else {
            binding.storeLayout.visibility = View.GONE
        }
        binding.originCodeText.text = localizeDigits(serviceModel.originCode)
        binding.originNumberText.text = localizeDigits("" + serviceModel.originNumber)
        // Passing status 0 makes bindRoute read the "address" and "stationCode" keys of each route
        // object.
        bindRoute(0, serviceModel.destinationAddress)
        binding.descriptionText.text = serviceModel.description
        // paymentType 0 maps to one fixed label, and any other value maps to the other.
        requestTime = if (0 == serviceModel.paymentType) "نقدی" else "اعتباری"
        binding.paymentTypeText.text = requestTime
        requestTime = serviceModel.receiverName
        binding.receiverNameText.text = requestTime
        // Hide the section when both descriptions are blank, otherwise show whichever are present.
        if (serviceModel.description.trim() == "" && serviceModel.fixedDescription.trim() == "") {
            binding.descriptionLayout.visibility = View.GONE
        } else if (serviceModel.description.trim() != "" && serviceModel.fixedDescription.trim() != "") {
            // Emptiness is tested on trimmed text, but the joined label keeps the original text.
            // For example, description "A" and fixed description "B" become "A", the connector
            // word, then "B".
            requestTime = serviceModel.description + " و " + serviceModel.fixedDescription
            binding.descriptionText.text = requestTime
        } else if (serviceModel.description.trim() != "") {
            requestTime = serviceModel.description
            binding.descriptionText.text = requestTime
        } else if (serviceModel.fixedDescription.trim() != "") {
            requestTime = serviceModel.fixedDescription
            binding.descriptionText.text = requestTime
        }
        binding.senderAddressText.text = localizeDigits(serviceModel.senderAddress)
        binding.senderPhoneText.text = localizeDigits(serviceModel.senderPhone)
        requestTime = localizeDigits(serviceModel.weight.toString())
        binding.weightText.text = requestTime
        // Only the literal text "null" is replaced by the placeholder label; any other value, even
        // empty, is digit-localized as it is.
        requestTime = if (serviceModel.receiverPhone != "null") localizeDigits(serviceModel.receiverPhone.toString()) else "ثبت نشده"
        binding.receiverPhoneText.text = requestTime
        // payerSide 0 gives one fixed label, and any other value gives the other.
        requestTime = if (serviceModel.payerSide == 0) "مقصد" else "مبدا"
        binding.payerSideText.text = requestTime
        // For status 3, the cancel description gets the canceler's first and last name and the
        // cancel reason appended, unless statusDesc already contains the fixed marker word, in
        // which case it is used unchanged.
        requestTime = if (serviceModel.status == 3) {
            if (serviceModel.statusDesc.contains("اتومات")) {
                serviceModel.statusDesc
            } else {
                serviceModel.statusDesc + " توسط " + serviceModel.cancelerFirstName + " " + serviceModel.cancelerLastName + " بدلیل " + serviceModel.cancelReason
            }
        } else {
            serviceModel.statusDesc
        }
        binding.statusText.text = requestTime
        // For status 0 with an empty destination array, the status text is replaced by a fixed
        // waiting label. This parse is outside any try, so a JSONException here propagates out of
        // onCreateView.
        if (serviceModel.status == 0 && JSONArray(serviceModel.destinationAddress).length() == 0)
            binding.statusText.text = "در انتظار تعیین محدوده"
        requestTime = localizeDigits(formatPrice(serviceModel.commission))
        binding.commissionText.text = requestTime
        // Statuses other than 0, 2 and 3 disable nothing, leaving the buttons as the layout
        // defines them. Under status 3, driverCode 0 also disables multiActionButton and
        // multiButton.
        when (serviceModel.status) {
            0 -> {
                binding.multiButton.isEnabled = false
                binding.multiActionButton.isEnabled = false
                binding.actionButton.isEnabled = false
                binding.dispatchButton.isEnabled = false
            }
            2 -> {
                binding.hireButton.isEnabled = false
                binding.callButton.isEnabled = false
                binding.actionButton.isEnabled = false
                binding.secondActionButton.isEnabled = false
            }
            3 -> {
                if (serviceModel.driverCode == 0) {
                    binding.hireButton.isEnabled = false
                    binding.multiActionButton.isEnabled = false
                    binding.multiButton.isEnabled = false
                    binding.actionButton.isEnabled = false
                    binding.callButton.isEnabled = false
                } else {
                    binding.hireButton.isEnabled = false
                    binding.callButton.isEnabled = false
                    binding.actionButton.isEnabled = false
                }
            }
        }
        // Preset so durations outside the listed values fall back to the no-stop label; for
        // example, stopDuration 15 matches no branch and shows "no stop".
        stopTime = "بدون توقف"
        when (serviceModel.stopDuration) {
            0 -> stopTime = "بدون توقف"
            5 -> stopTime = "۵ دقیقه"
            10 -> stopTime = "۱۰ دقیقه"
            20 -> stopTime = "۲۰ دقیقه"
            30 -> stopTime = "۳۰ دقیقه"
            40 -> stopTime = "۴۰ دقیقه"
            50 -> stopTime = "۵۰ دقیقه"
            60 -> stopTime = "۱ ساعت"
            90 -> stopTime = "۱.۵ ساعت"
            120 -> stopTime = "۲ ساعت"
            150 -> stopTime = "۲.۵ ساعت"
            180 -> stopTime = "۳ ساعت"
        }
        binding.stopTimeText.text = stopTime
        // Uses the same colour string as the status bar, so it throws the same way on a bad value.
        binding.headerLayout.setBackgroundColor(Color.parseColor(serviceModel.color))
        // The all-zero timestamp text is shown as a single space. Any other value is parsed and
        // formatted the same way as createDate.
        binding.acceptDateText.text =
            if (serviceModel.acceptDate == "0000-00-00 00:00:00") {
                " "
            } else {
                localizeDigits(formatDate(parseDate(serviceModel.acceptDate, "yyyy-MM-dd HH:mm:ss")))
            }
        binding.driverNameText.text = serviceModel.driverName
        binding.carModelText.text = if (serviceModel.carModel != "null") serviceModel.carModel else ""
        binding.carPlateText.text = localizeDigits(serviceModel.carPlate)
        // Replaces the earlier priceText, so the final label is the formatted price without the
        // currency word.
        binding.priceText.text = localizeDigits(formatPrice(serviceModel.price))
        binding.finishDateText.text = if (serviceModel.finishDate == "0000-00-00 00:00:00") {
            " "
        } else {
            localizeDigits(formatDate(parseDate(serviceModel.finishDate, "yyyy-MM-dd HH:mm:ss")))
        }
        // A flag of 1 shows the completed icon; any other value shows the close icon. The same
        // rule applies to destinationDone below.
        binding.originDoneImage.setImageResource(
            if (serviceModel.originDone == 1) R.drawable.ic_completed else R.drawable.ic_close_black_24dp
        )
        binding.destinationDoneImage.setImageResource(
            if (serviceModel.destinationDone == 1) R.drawable.ic_completed else R.drawable.ic_close_black_24dp
        )
        // Each listener gets a numeric code and this fragment. Listeners are set even on buttons
        // disabled above; a disabled view does not deliver clicks, so those stay inert until the
        // button is enabled.
        binding.hireButton.setOnClickListener(DialogClickHandler(4, this))
        binding.actionButton.setOnClickListener(ClickHandler(5, this))
        binding.secondActionButton.setOnClickListener(ActionClickListener3(3, this))
        binding.multiButton.setOnClickListener(MultiClickListener2(2, this))
        binding.callButton.setOnClickListener(CallClickListener2(4, this))
        binding.thirdActionButton.setOnClickListener(MultiActionClickListener3(4, this))
        binding.dispatchButton.setOnClickListener(DispatchClickListener(4, this))
        binding.multiActionButton.setOnClickListener(MultiActionClickListener(5, this))
        binding.dialogButton.setOnClickListener(DialogClickListener(4, this))
        // Reads the driver and customer ids and the customer's phone and mobile from serviceModel
        // each time the button is clicked.
        binding.contactButton.setOnClickListener {
            SimpleDialog().show(serviceModel.driverId, serviceModel.customerId, serviceModel.customerPhoneNumber, serviceModel.customerMobile)
        }
        return binding.root
    }

    companion object {
        /**
         * The value statusReason starts with.
         */
        const val DEFAULT_VALUE = 0
    }
}
