/*
 * When the progress dialog finishes, removes imgEndCall's background in ServiceListFragment; reset
 * does nothing.
 */
package app.servicedetail

import app.ui.ProgressDialog

class ClearBackgroundSearchListener(
    private val owner: ServiceListFragment
) : ProgressDialog.ActionListener {

    override fun onFinish() {
        owner.binding.imgEndCall.setBackgroundResource(0)
    }

    override fun onReset() {

    }
}
