/*
 * Reacts to a trip-options count change. Without customer data (z false) it shows a warning toast;
 * otherwise it stores the count as attemptCount and shows that step.
 */
package app.callbacks

import app.ui.TripOptionsDialog
import ir.cybevik.operator.activity.ServiceRegisterActivity
import ir.cybevik.operator.app.MyApplication

class ServiceRegisterCallback(@JvmField val activity: ServiceRegisterActivity) : TripOptionsDialog.OnCountChangedListener {
    override fun onCountChanged(i: Int, z: Boolean) {
        if (!z) {
            MyApplication.ActivityProvider.showToast(
                2, "ابتدا اطلاعات مشتری را دریافت کنید"
            )
        } else {
            val activity = activity
            activity.attemptCount = i
            activity.showStep(i)
        }
    }
}
