/*
 * Loads and shows the list of new complaints. onCreateView builds a binding from six looked-up
 * views and attaches the refresh listeners. Every onResume calls loadComplaints, which shows the
 * ViewFlipper's first child and sends a request to Endpoints.complaintList with the argument "0".
 * The result arrives in NewComplaintLoadListener, which posts either a ResponseRunnable2 or a
 * TaskRunnable with code 2 to the main handler. ReloadCallback also calls loadComplaints when a
 * complaint is accepted.
 */
package app.complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ComplaintAdapter
import app.callbacks.ActionClickListener
import app.callbacks.ActivityTask
import app.callbacks.MultiActionClickListener2
import app.callbacks.ResponseRunnable2
import app.callbacks.TaskRunnable
import app.config2.Endpoints
import app.model.NewComplaintModel
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.wang.avi.AVLoadingIndicatorView
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.view.ViewUtils
import app.network.RequestBuilder
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.databinding.FragmentNewComplaintBinding

class NewComplaintFragment : Fragment() {

    companion object {
        /**
         * Used both as the ViewFlipper child index and, as the string "0", as the request
         * argument.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: FragmentNewComplaintBinding
    /**
     * Returns the lateinit binding as it is. Reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val requireBinding: FragmentNewComplaintBinding get() = binding
    lateinit var complaintModels: ArrayList<NewComplaintModel>
    lateinit var complaintAdapter: ComplaintAdapter
    lateinit var broadcaster: LocalBroadcastManager

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, not only on first display.
        loadComplaints()
    }

    fun loadComplaints() {
        // The flipper is reset to child 0 before the request starts. The runnables posted from the
        // listener run later, on the main thread.
        requireBinding.vfNewComplaint.displayedChild = DEFAULT_VALUE

        val requestBuilder = RequestBuilder.create(Endpoints.complaintList)
        // PendingComplaintFragment calls the same endpoint and differs only by sending "1" here.
        requestBuilder.add(NewComplaintFragment.DEFAULT_VALUE.toString())
        requestBuilder.callback = complaintLoadListener
        requestBuilder.execute()
    }

    /**
     * One listener instance serves every request. As an inner class, it keeps a reference to this
     * fragment.
     */
    private val complaintLoadListener = NewComplaintLoadListener()

    private inner class NewComplaintLoadListener : RequestBuilder.RequestCallback() {
        override fun onSuccess(activityTask: ActivityTask?, vararg data: Any?) {
            // The data array is passed through unchanged, with code 2, in a runnable on the main
            // looper.
            MyApplication.ActivityProvider.getMainHandler().post(
                ResponseRunnable2(this@NewComplaintFragment, data, 2))
        }

        override fun onFailure(activityTask: ActivityTask?, exception: Exception?) {
            // The exception is not forwarded; the runnable receives only code 2 and the fragment.
            MyApplication.ActivityProvider.getMainHandler().post(TaskRunnable(2, this@NewComplaintFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_new_complaint, container, false)
        // id tracks the current lookup so that the thrown message names the first missing view.
        var id = R.id.avl
        // avl is only checked for presence and is not stored in the binding.
        if ((ViewBindings.findChildViewById<View>(view, id) as AVLoadingIndicatorView?) != null) {
            id = R.id.imgRefresh
            val imgRefresh = ViewBindings.findChildViewById<View>(view, id) as ImageButton?
            if (imgRefresh != null) {
                id = R.id.imgRefreshFail
                val imgRefreshFail = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (imgRefreshFail != null) {
                    id = R.id.newComplaintsList
                    val newComplaintsList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (newComplaintsList != null) {
                        id = R.id.refreshPage
                        val refreshPage = ViewBindings.findChildViewById<View>(view, id) as RecyclerRefreshLayout?
                        if (refreshPage != null) {
                            id = R.id.vfNewComplaint
                            val vfNewComplaint = ViewBindings.findChildViewById<View>(view, id) as ViewFlipper?
                            if (vfNewComplaint != null) {
                                binding = FragmentNewComplaintBinding(
                                    view as LinearLayout,
                                    imgRefresh,
                                    imgRefreshFail,
                                    newComplaintsList,
                                    refreshPage,
                                    vfNewComplaint
                                )
                                ViewUtils.applyFont(requireBinding.root)

                                requireBinding.refreshPage.setOnRefreshListener(RefreshListener(this))

                                // Both refresh images pass code 5 and this fragment, but to
                                // different listener classes.
                                requireBinding.imgRefresh.setOnClickListener(ActionClickListener(5, this))

                                requireBinding.imgRefreshFail.setOnClickListener(MultiActionClickListener2(5, this))

                                return requireBinding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
