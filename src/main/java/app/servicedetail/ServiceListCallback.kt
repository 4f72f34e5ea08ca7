/*
 * When the progress dialog finishes, sets ServiceDetailFragment's imgCall to the disabled call
 * drawable; onReset does nothing.
 */
package app.servicedetail

import app.ui.ProgressDialog
import ir.cybevik.operator.toosan.R

class ServiceListCallback(
    private val owner: ServiceDetailFragment
) : ProgressDialog.ActionListener {

    override fun onFinish() {
        owner.binding.imgCall.setImageResource(R.drawable.ic_call_dialog_disable)
    }

    override fun onReset() {
    }

}
