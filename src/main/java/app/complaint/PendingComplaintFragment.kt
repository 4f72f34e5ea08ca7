/*
 * Loads and shows pending complaints in the same way as NewComplaintFragment, but sends the
 * argument "1" to Endpoints.complaintList. Each onResume and each pull-to-refresh calls
 * loadComplaints. That call shows the flipper's first child and starts the request.
 * PendingComplaintLoadListener posts d0_2 with code 1, the fragment and the data on success, and
 * c0_2 with code 4 on failure, both to the main handler.
 */
package app.complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActivityTask
import app.config2.Endpoints
import com.dinuscxj.refresh.RecyclerRefreshLayout
import io.sentry.android.core.c0_2
import io.sentry.android.core.d0_2
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.view.ViewUtils
import app.network.RequestBuilder
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.databinding.FragmentPendingComplaintBinding
import io.sentry.util.c_2

class PendingComplaintFragment : Fragment() {

    /**
     * Simple class name, exposed as a Java field.
     */
    @JvmField val TAG = PendingComplaintFragment::class.java.simpleName

    lateinit var binding: FragmentPendingComplaintBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume.
        loadComplaints()
    }

    fun loadComplaints() {
        // Uses the lateinit binding directly, so the call is valid only after onCreateView has
        // assigned it.
        binding.vfPendingComplaint.displayedChild = DEFAULT_VALUE
        val requestBuilder = RequestBuilder.create(Endpoints.complaintList)
        // This "1" is the only request difference from the new-complaints list, which sends "0".
        requestBuilder.add("1")
        requestBuilder.callback = pendingLoadListener
        requestBuilder.execute()
    }

    /**
     * A single listener instance is reused for every request this fragment sends.
     */
    private val pendingLoadListener = PendingComplaintLoadListener()

    private inner class PendingComplaintLoadListener : RequestBuilder.RequestCallback() {
        override fun onSuccess(activityTask: ActivityTask?, vararg data: Any?) {
            // The result array is handed on as is, with code 1, to run on the main looper.
            MyApplication.ActivityProvider.getMainHandler().post(
                d0_2(1, this@PendingComplaintFragment, data))
        }

        override fun onFailure(activityTask: ActivityTask?, exception: Exception?) {
            // The failure exception is not passed on; only code 4 and the fragment are.
            MyApplication.ActivityProvider.getMainHandler().post(
                c0_2(4, this@PendingComplaintFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pending_complaint, container, false)
        // id follows each lookup so that the exception names the first missing view.
        var id = R.id.pendingComplaintList
        val pendingComplaintList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
        if (pendingComplaintList != null) {
            id = R.id.refreshPage
            val refreshPage = ViewBindings.findChildViewById<View>(view, id) as RecyclerRefreshLayout?
            if (refreshPage != null) {
                id = R.id.vfPendingComplaint
                val vfPendingComplaint = ViewBindings.findChildViewById<View>(view, id) as ViewFlipper?
                if (vfPendingComplaint != null) {
                    val root = view as LinearLayout
                    binding = FragmentPendingComplaintBinding(root, pendingComplaintList, refreshPage, vfPendingComplaint)
                    ViewUtils.applyFont(root)

                    // Pulling to refresh simply repeats loadComplaints, including the reset to
                    // child 0.
                    binding.refreshPage.setOnRefreshListener { loadComplaints() }

                    return binding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
