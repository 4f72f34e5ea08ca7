/*
 * Shows the details of one ServiceModel in a Fragment and wires its action buttons. onCreateView
 * inflates the binding and applies the app typeface. It tints the status bar and a colour bar with
 * the model's colour, shows or hides rows based on timeMode, special and status, and fills the
 * text views, mostly through Formatter.normalize. bindRoute fills up to three stop rows from a
 * JSON route array and reads the binding, so it can only run after inflation has assigned it. Four
 * RequestCallback fields turn request results into runnables posted on the shared mainHandler;
 * only the two anonymous ones hold a reference to the fragment.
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
import app.callbacks.ActionClickListener
import app.callbacks.ActionTask
import app.callbacks.ActivityTask
import app.callbacks.ButtonClickListener
import app.callbacks.BackNavigationClickListener
import app.callbacks.ClickHandler2
import app.callbacks.DialogActionClickListener
import app.callbacks.DialogClickListener
import app.callbacks.DialogClickListener2
import app.callbacks.DialogRunnable
import app.callbacks.DispatchRunnable
import app.callbacks.MultiActionClickListener2
import app.callbacks.MultiClickListener
import app.callbacks.NoopRunnable
import app.callbacks.RunnableDispatcher
import app.callbacks.ServiceClickListener
import app.callbacks.SupportResponseRunnable
import app.callbacks.ViewClickListener
import app.databinding.ServiceDetailBinding
import app.model.ServiceModel
import app.network.RequestBuilder.RequestCallback
import app.ui.SimpleDialog
import app.ui.ViewStateTask
import app.util.DateUtils
import app.util.Formatter
import app.view.ViewUtils
import io.sentry.Sentry
import io.sentry.android.core.c0_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ServiceDetailFragment2(
    @JvmField
    val serviceModel: ServiceModel
) : Fragment() {

    companion object {
        /**
         * Used both as the start of the route loop and as the route index passed to bindRoute;
         * with 0, bindRoute reads the "address" and "stationCode" keys.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in onCreateView, so bindRoute or any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ServiceDetailBinding
    /**
     * bindRoute takes its own index parameter and does not read this field.
     */
    var index = DEFAULT_INDEX
    /**
     * Assigned in onCreateView from serviceModel.stopMinutes before it is shown in stopTimeValue.
     */
    lateinit var stopTime: String

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ServiceDetailBinding.inflate(inflater, container)

        val typeface = MyApplication.AppComponents.typeface
        ViewUtils.applyTypeface(binding.root, typeface)

        val window = requireActivity().window

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; the same
        // colour is parsed again later for colorBar.
        window.statusBarColor = Color.parseColor(serviceModel.color)

        // Only timeMode 1 hides the time block; every other value, such as 0 or 2, shows it.
        if (serviceModel.timeMode == 1) {
            binding.timeBlock.visibility = View.GONE
        } else {
            binding.timeBlock.visibility = View.VISIBLE
        }

        // The start and end labels appear only when timeMode is 1 and special is not 1. For
        // example, timeMode 1 with special 0 shows both labels, with the start time normalized and
        // the end time set as it stands.
        if (serviceModel.timeMode == 1) {
            if (serviceModel.special == 1) {
                binding.startTimeLabel.visibility = View.GONE
                binding.endTimeLabel.visibility = View.GONE
            } else {
                binding.startTimeLabel.visibility = View.VISIBLE
                binding.endTimeLabel.visibility = View.VISIBLE

                val normalizedStartTime = Formatter.normalize(serviceModel.startTime)
                binding.startTimeValue.text = normalizedStartTime

                val endTime = serviceModel.endTime
                binding.endTimeValue.text = endTime
            }
        } else {
            binding.startTimeLabel.visibility = View.GONE
            binding.endTimeLabel.visibility = View.GONE
        }

        // A special service swaps the four regular rows for specialRow; each branch sets all five,
        // so none keeps a layout default.
        if (serviceModel.special == 1) {
            binding.row1.visibility = View.GONE
            binding.row2.visibility = View.GONE
            binding.row3.visibility = View.GONE
            binding.row4.visibility = View.GONE

            binding.specialRow.visibility = View.VISIBLE
        } else {
            binding.row1.visibility = View.VISIBLE
            binding.row2.visibility = View.VISIBLE
            binding.row3.visibility = View.VISIBLE
            binding.row4.visibility = View.VISIBLE

            binding.specialRow.visibility = View.GONE
        }

        // A non-special service gets an empty special text even though its row is hidden.
        val specialText = if (serviceModel.special == 1) serviceModel.specialText else ""
        binding.specialText.text = specialText

        if (serviceModel.special == 1) {
            binding.unitPriceRow.visibility = View.GONE
        } else {
            binding.unitPriceRow.visibility = View.VISIBLE

            // Digits are grouped first and the grouped string is then normalized, so normalization
            // also applies to the separators groupDigits inserts.
            val unitPriceFormatted = Formatter.normalize(Formatter.groupDigits(serviceModel.unitPrice))
            binding.unitPriceText.text = unitPriceFormatted
        }

        val preferences = MyApplication.AppComponents.preferences
        // Login state only picks the icon; the click listener below is attached either way.
        if (preferences.isLoggedIn()) {
            binding.callButton.setImageResource(R.drawable.ic_call_dialog_enable)
        } else {
            binding.callButton.setImageResource(R.drawable.ic_call_dialog_disable)
        }

        binding.backButton.setOnClickListener(BackNavigationClickListener(2))
        binding.callButton.setOnClickListener(ButtonClickListener(4, this))

        // The check compares strings, so only the exact text "0" hides the row; "0.0" or an empty
        // string would show a deposit message.
        if (serviceModel.depositAmount == "0") {
            binding.depositRow.visibility = View.GONE
        } else {
            val depositMessage = " مبلغ ${Formatter.groupDigits(serviceModel.depositAmount)} تومان بابت ارزش مرسوله به کرایه اضافه شد "
            binding.depositText.text = Formatter.normalize(depositMessage)
            binding.depositRow.visibility = View.VISIBLE
        }

        // Name, a fixed word and the code are joined first and then normalized as one string.
        val serviceCodeText = "${serviceModel.serviceName} کد ${serviceModel.serviceCode}"
        binding.serviceCodeText.text = Formatter.normalize(serviceCodeText)

        binding.trackingCodeText.text = serviceModel.trackingCode
        binding.seatsText.text = Formatter.normalize(serviceModel.seats.toString())
        binding.originText.text = serviceModel.origin.toString()
        binding.destinationText.text = serviceModel.destination.toString()

        // departureDate must match the "yyyy-MM-dd HH:mm:ss" pattern that DateUtils.parse is
        // given.
        val departureDate = DateUtils.parse(serviceModel.departureDate, "yyyy-MM-dd HH:mm:ss")
        binding.dateText.text = Formatter.normalize(DateUtils.format(departureDate))

        val priceFormatted = Formatter.normalize(Formatter.groupDigits(serviceModel.price))
        binding.priceText.text = "$priceFormatted تومان"

        binding.phoneText.text = Formatter.normalize(serviceModel.phone)

        // The literal text "null" and the empty string both count as no ticket and show the fixed
        // not-registered label.
        binding.ticketText.text = if (serviceModel.ticketNumber == "null" ||
            serviceModel.ticketNumber == ""
        ) {
            "ثبت نشده"
        } else {
            Formatter.normalize(serviceModel.ticketNumber.toString())
        }

        binding.driverNameText.text = Formatter.normalize(serviceModel.driverName)
        binding.quantityText.text = Formatter.normalize("${serviceModel.quantity}")

        // Always called with DEFAULT_INDEX here, so the origin-style keys of each route entry are
        // used.
        val destinationAddress = serviceModel.destinationAddress
        bindRoute(DEFAULT_INDEX, destinationAddress)

        // This value can be replaced by the description logic below.
        binding.descriptionText.text = serviceModel.description

        binding.paymentTypeText.text = if (serviceModel.paymentType == 0) "نقدی" else "اعتباری"

        binding.notesText.text = serviceModel.notes

        // Both strings are compared after trimming. For example, description "  " with
        // fixedDescription "x" shows only "x", and two non-blank values are joined by a
        // conjunction. If both are blank the row is hidden, and descriptionText keeps the
        // untrimmed description set above.
        val hasDescription =
            serviceModel.description.trim() != "" ||
                    serviceModel.fixedDescription.trim() != ""

        if (hasDescription) {
            val hasBoth =
                serviceModel.description.trim() != "" &&
                        serviceModel.fixedDescription.trim() != ""

            if (hasBoth) {
                binding.descriptionText.text =
                    "${serviceModel.description} و ${serviceModel.fixedDescription}"
            } else {
                if (serviceModel.description.trim() != "") {
                    binding.descriptionText.text = serviceModel.description
                } else if (serviceModel.fixedDescription.trim() != "") {
                    binding.descriptionText.text = serviceModel.fixedDescription
                }
            }
        } else {
            binding.descriptionRow.visibility = View.GONE
        }

        binding.pickupText.text = Formatter.normalize(serviceModel.pickupPlace)
        binding.dropText.text = Formatter.normalize(serviceModel.dropPlace)
        binding.feeText.text = Formatter.normalize("${serviceModel.fee}")

        // Unlike the ticket number, only the literal "null" maps to the not-registered label here,
        // so an empty value is shown as an empty normalized string.
        binding.backupTicketText.text = if (serviceModel.backupTicketNumber != "null") {
            Formatter.normalize(serviceModel.backupTicketNumber.toString())
        } else {
            "ثبت نشده"
        }

        // Direction 0 picks one label; any other value picks the other.
        binding.directionText.text = if (serviceModel.direction == 0) "مقصد" else "مبدا"

        // For status 3, the status description gets the actor's name and role and the reason
        // appended, unless statusDesc already contains a given substring. All other statuses show
        // statusDesc alone.
        val statusDescText = if (serviceModel.status == 3) {
            if (serviceModel.statusDesc.contains("اتومات")) {
                serviceModel.statusDesc
            } else {
                "${serviceModel.statusDesc} توسط ${serviceModel.byName} ${serviceModel.byRole} بدلیل ${serviceModel.reason}"
            }
        } else {
            serviceModel.statusDesc
        }

        binding.statusDescText.text = statusDescText

        // For status 0, an empty destinationAddress array replaces the status text with a fixed
        // waiting message.
        if (serviceModel.status == 0) {
            val destinationsJson = JSONArray(serviceModel.destinationAddress)
            if (destinationsJson.length() == 0) {
                binding.statusDescText.text = "در انتظار تعیین محدوده"
            }
        }

        binding.paidAmountText.text = Formatter.normalize(Formatter.groupDigits(serviceModel.paidAmount))

        // Statuses other than 0, 2 and 3 leave every button's enabled state as the layout defines
        // it. Status 3 disables five buttons when seats is 0 and three otherwise.
        when (serviceModel.status) {
            0 -> {
                binding.seventhButton.isEnabled = false
                binding.fourthButton.isEnabled = false
                binding.thirdButton.isEnabled = false
                binding.eighthButton.isEnabled = false
            }

            2 -> {
                binding.firstButton.isEnabled = false
                binding.secondButton.isEnabled = false
                binding.thirdButton.isEnabled = false
                binding.fifthButton.isEnabled = false
            }

            3 -> {
                if (serviceModel.seats == 0) {
                    binding.firstButton.isEnabled = false
                    binding.fourthButton.isEnabled = false
                    binding.seventhButton.isEnabled = false
                    binding.thirdButton.isEnabled = false
                    binding.secondButton.isEnabled = false
                } else {
                    binding.firstButton.isEnabled = false
                    binding.secondButton.isEnabled = false
                    binding.thirdButton.isEnabled = false
                }
            }
        }

        // Any minute count outside the listed cases, such as 15, keeps this default text.
        stopTime = "بدون توقف"
        when (serviceModel.stopMinutes) {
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

        binding.stopTimeValue.text = stopTime

        // Second parse of the same colour string already applied to the status bar.
        val service_color_int =
            Color.parseColor(serviceModel.color)
        binding.colorBar.setBackgroundColor(service_color_int)

        // The all-zero timestamp shows a single space instead of being parsed.
        val createdAtValue = if (serviceModel.createdAt == "0000-00-00 00:00:00") {
            " "
        } else {
            Formatter.normalize(
                DateUtils.format(
                    DateUtils.parse(serviceModel.createdAt, "yyyy-MM-dd HH:mm:ss")
                )
            )
        }

        binding.createdAtText.text = createdAtValue

        binding.barcodeText.text = serviceModel.barcode

        val extraNoteText = if (serviceModel.extraNote == "null") "" else serviceModel.extraNote
        binding.extraNoteText.text = extraNoteText

        binding.extraCostText.text = Formatter.normalize(serviceModel.extraCost)

        // This replaces the price text set earlier, so the shown price ends up without the
        // currency suffix.
        binding.priceText.text = Formatter.normalize(Formatter.groupDigits(serviceModel.price))

        val endDateValue = if (serviceModel.endDate == "0000-00-00 00:00:00") {
            " "
        } else {
            Formatter.normalize(
                DateUtils.format(
                    DateUtils.parse(serviceModel.endDate, "yyyy-MM-dd HH:mm:ss")
                )
            )
        }

        binding.endDateText.text = endDateValue

        binding.remarksText.text = serviceModel.remarks

        // Only the value 1 shows the completed icon; 0 or any other value shows the close icon.
        binding.statusIcon.setImageResource(
            if (serviceModel.confirmed == 1) R.drawable.ic_completed
            else R.drawable.ic_close_black_24dp
        )

        binding.checkIcon.setImageResource(
            if (serviceModel.checked == 1) R.drawable.ic_completed
            else R.drawable.ic_close_black_24dp
        )

        // Listeners are attached to all nine buttons whatever the status; buttons disabled above
        // get no click events, because a disabled View does not fire its OnClickListener.
        binding.firstButton.setOnClickListener(ViewClickListener(3, this))
        binding.thirdButton.setOnClickListener(ServiceClickListener(6, this))
        binding.fifthButton.setOnClickListener(MultiClickListener(5, this))
        binding.seventhButton.setOnClickListener(DialogClickListener2(7, this))
        binding.secondButton.setOnClickListener(DialogActionClickListener(5, this))
        binding.sixthButton.setOnClickListener(ActionClickListener(7, this))
        binding.eighthButton.setOnClickListener(MultiActionClickListener2(7, this))
        binding.fourthButton.setOnClickListener(DialogClickListener(6, this))
        binding.ninthButton.setOnClickListener(ClickHandler2(7, this))

        // Each tap creates a new SimpleDialog from the driver and customer fields of the model.
        binding.contactButton.setOnClickListener {
            SimpleDialog().show(serviceModel.driverId, serviceModel.customerId, serviceModel.customerPhoneNumber, serviceModel.customerMobile)
        }
        return binding.root

    }


    /**
     * Walks the parsed array from entry 0. Entries 0, 1 and 2 fill the matching stop rows, entries
     * 1 and 2 also reveal their label and icon, and any later entries are read but ignored. Index
     * 0 reads "address" and "stationCode"; any other index reads the destination-prefixed keys.
     */
    @SuppressLint("SuspiciousIndentation")
    fun bindRoute(index: Int, json: String?) {
        var jsonArray: JSONArray?
        var jsonObject: JSONObject?

        try {
            // A null json leaves jsonArray null, and the !! in the loop condition then throws
            // NullPointerException, which the JSONException handler below does not catch.
            jsonArray = json?.let { JSONArray(it) }
            var i = DEFAULT_INDEX
            while (i < jsonArray!!.length()) {
                // getJSONObject and getString throw JSONException on a non-object entry or a
                // missing key, which ends the loop and leaves the rows already filled in place.
                jsonObject = jsonArray.getJSONObject(i)
                when (i) {
                    0 -> {
                        binding.stop0Address.text =
                            Formatter.normalize(
                                if (index == 0) jsonObject.getString("address")
                                else jsonObject.getString("destinationAddress")
                            )
                        binding.stop0Code.text = Formatter.normalize(
                            if (index == 0) jsonObject.getString("stationCode")
                            else jsonObject.getString("destinationStationCode")

                        )
                    }

                    1 -> {
                        binding.stop1Address.text =
                            Formatter.normalize(
                                if (index == 0) jsonObject.getString("address") else jsonObject.getString(
                                    "destinationAddress"
                                )
                            )
                        binding.stop1Code.text =
                            Formatter.normalize(
                                if (index == 0) jsonObject.getString("stationCode") else jsonObject.getString(
                                    "destinationStationCode"
                                )
                            )
                        binding.stop1Label.visibility = View.VISIBLE
                        binding.stop1Icon.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.stop2Address.text = Formatter.normalize(
                            if (index == 0) jsonObject.getString("address") else jsonObject.getString("destinationAddress")
                        )
                        binding.stop2Code.text = Formatter.normalize(
                            if (index == 0) jsonObject.getString("stationCode") else jsonObject.getString("destinationStationCode")
                        )
                        binding.stop2Label.visibility = View.VISIBLE
                        binding.stop2Icon.visibility = View.VISIBLE
                    }
                }
                i++
            }
        } catch (e: JSONException) {
            // The failure is printed and sent to Sentry; rows stay as they were when parsing
            // stopped.
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }


    /**
     * Both outcomes are posted to the shared mainHandler instead of running on the thread that
     * calls the callback. Success passes the fragment and the response args to
     * SupportResponseRunnable, and an error posts DispatchRunnable with the fragment.
     */
    @JvmField
    val primaryCallback = object : RequestCallback() {
        override fun onSuccess(
            task: ActivityTask,
            vararg args: Any?
        ) {
            MyApplication.AppComponents.mainHandler.post(
                SupportResponseRunnable(this@ServiceDetailFragment2, args)
            )
        }

        override fun onError(
            task: ActivityTask,
            e: Exception
        ) {
            MyApplication.AppComponents.mainHandler.post(DispatchRunnable(2, this@ServiceDetailFragment2))
        }

    }


    /**
     * Works like primaryCallback, with different runnables. Success hands the fragment, args and a
     * code to RunnableDispatcher, and an error posts ViewStateTask with the fragment.
     */
    @JvmField
    val secondaryCallback = object : RequestCallback() {
        override fun onSuccess(
            task: ActivityTask,
            vararg args: Any?
        ) {
            MyApplication.AppComponents.mainHandler.post(
                RunnableDispatcher(
                    this@ServiceDetailFragment2,
                    args,
                    5
                )
            )
        }

        override fun onError(
            task: ActivityTask,
            e: Exception
        ) {
            MyApplication.AppComponents.mainHandler.post(ViewStateTask(4, this@ServiceDetailFragment2))
        }
    }

    /**
     * ReCallCallback is a nested class, not an inner one, so this instance holds no reference to
     * the fragment.
     */
    @JvmField
    val retryCallback = ReCallCallback()


    class ReCallCallback : RequestCallback() {

        // Posts c0_2 built from a code and the response args; the fragment is not passed.
        override fun onSuccess(
            reCall: ActivityTask,
            vararg args: Any?
        ) {
            MyApplication.AppComponents.mainHandler.post(
                c0_2(6, args)
            )
        }

        override fun onError(
            reCall: ActivityTask,
            e: Exception
        ) {
            // The error path posts DialogRunnable with only a code; the exception is not passed
            // on.
            MyApplication.AppComponents.mainHandler.post(DialogRunnable(3))
        }
    }


    /**
     * Like retryCallback, this instance is created per fragment but cannot reach it.
     */
    @JvmField
    val resultCallback = ResultCallback()

    class ResultCallback : RequestCallback() {

        override fun onSuccess(
            task: ActivityTask,
            vararg args: Any?
        ) {
            // Success posts ActionTask with a code and the response args.
            MyApplication.AppComponents.mainHandler.post(
                ActionTask(6, args)
            )
        }

        override fun onError(
            task: ActivityTask,
            e: Exception
        ) {
            // The error posts NoopRunnable with a code; the exception is not passed on.
            MyApplication.AppComponents.mainHandler.post(NoopRunnable(2))
        }
    }

}
