/*
 * Shows a contact-options dialog for a trip and wires each option to its own click handler. show
 * builds a fresh Dialog on the current activity, styles its window, and passes the driver id,
 * customer id and phone numbers on to the listeners. dismissDialog closes the dialog, reporting
 * any failure to Sentry and ErrorReporter instead of throwing. binding and dialog are assigned
 * only by show, so calling dismissDialog before show ends in the catch block.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import app.callbacks.SearchActionClickListener
import app.callbacks.ViewClickHandler2
import app.databinding.SimpleDialogBinding
import app.push.ErrorReporter
import app.view.ViewUtils
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R

class SimpleDialog {

    companion object {
        const val DEFAULT = 0
    }

    fun dismissDialog() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
            ErrorReporter.reportError(e, javaClass.simpleName + " class, dismiss method")
        }
    }

    lateinit var binding: SimpleDialogBinding
    lateinit var dialog : Dialog

    /**
     * The contact options of a trip: the complaint history of its driver and of its customer, the pricing, the
     * customer's recent calls, and dialling the customer's mobile or landline (NumbersDialog).
     */
    fun show(driverId: Int, customerId: Int, customerTell: String, customerMobile: String) {
        val activity = MyApplication.currentActivity
        // When there is no activity, or it is finishing, the method returns and dialog and binding
        // stay unassigned.
        if (activity == null || activity.isFinishing) return
        dialog = Dialog(activity)
        // The title feature is removed before setContentView, the order Android requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = SimpleDialogBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)
        ViewUtils.applyStyle(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        val params = dialog.window?.attributes
        params?.gravity = Gravity.CENTER
        params?.dimAmount = 0.9f
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.ExpandAnimation
        dialog.window?.attributes = params
        dialog.setCancelable(true)
        binding.txtDriverComplaints.setOnClickListener(DriverClickListener(this, driverId, customerId))
        binding.txtCustomerComplaints.setOnClickListener(CustomerClickListener(this, driverId, customerId))
        binding.txtPricing.setOnClickListener(ViewClickHandler2(1, this))
        binding.txtRecentCalls.setOnClickListener(CallClickListener2(this, customerTell, customerMobile))
        // NumbersDialog dials "0" + the number it is given, so the numbers go without their leading zero.
        binding.txtDial.setOnClickListener {
            // This dialog is closed before NumbersDialog opens. removePrefix drops only one
            // leading zero: "0123" becomes "123", and a number without a leading zero is passed
            // unchanged, with the mobile number first.
            dismissDialog()
            NumbersDialog().show(customerMobile.removePrefix("0"), customerTell.removePrefix("0"))
        }
        binding.imgClose.setOnClickListener(SearchActionClickListener(1, this))
        dialog.show()
    }
}
