/*
 * Writes the complaint reason chosen in the spinner into the AppSession session.
 */
package complaint

import android.view.View
import android.widget.AdapterView
import app.config2.AppSession
import app.model.ComplaintService

class ServiceSelectionListener(val services: ArrayList<ComplaintService>) : AdapterView.OnItemSelectedListener {
    /**
     * Position 0 is the placeholder and stores DEFAULT_STATE; any other position i maps to
     * services[i - 1], so position 3 stores the third service's id.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        if (i == 0) {
            AppSession.getInstance().getSession().complaintReason = DEFAULT_STATE
        } else {
            AppSession.getInstance().getSession().complaintReason = services[i - 1].id
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    companion object {
        const val DEFAULT_STATE:Int = 0
    }
}
