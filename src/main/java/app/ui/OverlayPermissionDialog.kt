/*
 * Builds a dialog from the overlay-permission layout on the service locator's activity and shows
 * it non-cancellable and full width, with a settings button and a dismiss button. showDialog
 * inflates the layout, checks the required children, wraps them in a binding, styles the window
 * and then attaches click handlers that receive this dialog.
 */
package app.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.callbacks.ActionClickListener2
import app.callbacks.DialogClickHandler
import android.view.View
import androidx.viewbinding.ViewBindings
import databinding.DialogOverlayPermissionBinding
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.view.ViewUtils

class OverlayPermissionDialog {
    private lateinit var binding: DialogOverlayPermissionBinding
    private lateinit var dialog: Dialog


    fun showDialog() {
        // Returns before assigning dialog, so a later getDialog call throws until a showDialog
        // call on a live activity creates one.
        if (MyApplication.ServiceLocator.getServiceLocator().isFinishing()) {
            return
        }
        dialog = Dialog(MyApplication.ServiceLocator.getServiceLocator())
        // The no-title feature must be requested before setContentView, which runs further down,
        // or the window rejects it.
        getDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(getDialog().context)
            .inflate(R.layout.dialog_overlay_permission, null, false)

        // Each required child view must exist in the inflated layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name of the missing id instead of carrying a null
        // view into the binding.
        val btnDismiss = ViewBindings.findChildViewById<View>(view, R.id.btnDismiss) as Button?
            ?: throw missingView(R.id.btnDismiss)
        val btnGoToSetting = ViewBindings.findChildViewById<View>(view, R.id.btnGoToSetting) as Button?
            ?: throw missingView(R.id.btnGoToSetting)
        // txtMessage is only checked for presence. The binding is built from the root and the two
        // buttons alone.
        ViewBindings.findChildViewById<View>(view, R.id.txtMessage) as TextView?
            ?: throw missingView(R.id.txtMessage)
        binding = DialogOverlayPermissionBinding(view as RelativeLayout, btnDismiss, btnGoToSetting)
        getDialog().setContentView(binding.root)
        // Back presses and outside touches cannot close it, so only the buttons end the dialog.
        getDialog().setCancelable(false)
        // A colour value of 0 is fully transparent, so the layout's own background replaces the
        // default dialog frame.
        getDialog().window?.setBackgroundDrawable(ColorDrawable(0))
        val layoutParams: WindowManager.LayoutParams? =
            getDialog().window?.attributes
        // A dim of 0.9 almost hides the activity behind. The width is stretched to the screen, and
        // the attributes are written back so the window applies both.
        layoutParams?.dimAmount = 0.9f
        layoutParams!!.width = WindowManager.LayoutParams.MATCH_PARENT
        getDialog().window?.attributes = layoutParams

        val typeface = MyApplication.ServiceLocator.getTypeface()
        // The app typeface is applied across the view tree under the root.
        ViewUtils.applyTypeface(binding.root, typeface)

        // Both shared click handler classes are given this dialog as their owner.
        binding.btnGoToSetting.setOnClickListener(ActionClickListener2(2, this))
        binding.btnDismiss.setOnClickListener(DialogClickHandler(1, this))

        // Shown last, after the content, window attributes and listeners are all in place.
        getDialog().show()


    }

    /**
     * Throws UninitializedPropertyAccessException if no dialog has been created yet.
     */
    fun getDialog(): Dialog {
        return dialog
    }

}
