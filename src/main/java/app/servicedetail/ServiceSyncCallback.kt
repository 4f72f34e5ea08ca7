package app.servicedetail

import app.ui.ProgressDialog

/**
 * Clears the end-call background when the dialog finishes; reset leaves it unchanged.
 */
class ServiceSyncCallback(
    private val owner: DriverInfoFragment
) : ProgressDialog.ActionListener {
    override fun onFinish() {
        owner.binding.imgEndCall.setBackgroundResource(0)
    }

    override fun onReset() {
    }
}
