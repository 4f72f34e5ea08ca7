/*
 * Reloads the given NewComplaintFragment's list whenever ComplaintAdapter reports an accepted
 * complaint.
 */
package app.complaint

import app.adapter.ComplaintAdapter

class ReloadCallback(private val fragment: NewComplaintFragment) : ComplaintAdapter.ComplaintListener {
    override fun onComplaintAccepted() {
        fragment.loadComplaints()
    }
}
