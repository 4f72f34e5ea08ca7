/*
 * Shows announcements loaded from the server. When the view is created, it shows the first child
 * of the view flipper and sends a request to the announcements endpoint. loaderCallback receives
 * the result and posts it to the shared handler. A success posts a ResponseRunnable with code 0
 * and the response arguments, and a failure posts an ErrorStateRunnable; both carry this fragment.
 * The host must implement OnAnnouncementListener, which is called when the fragment detaches.
 */
package app.task

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.ActivityTask
import app.config2.Endpoints
import app.model.AnnouncementModel
import app.network.RequestBuilder
import app.ui.ActionClickListener
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import ir.cybevik.operator.toosan.databinding.FragmentAnnouncementBinding

class AnnouncementFragment : Fragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    lateinit var binding: FragmentAnnouncementBinding
    var listener: OnAnnouncementListener? = null
    @JvmField val announcements = ArrayList<AnnouncementModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is an unchecked cast, so attaching to a host that does not implement
        // OnAnnouncementListener throws ClassCastException.
        listener = context as OnAnnouncementListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAnnouncementBinding.bind(inflater.inflate(R.layout.fragment_announcement, container, false))
        ViewUtils.applyStyle(binding.root)
        binding.imgBack.setOnClickListener(ActionClickListener(1))

        // The flipper starts on child DEFAULT_INT (0) while the request is in flight, and the view
        // is reset this way each time it is recreated.
        binding.vfAnnouncement.displayedChild = DEFAULT_INT
        // fetch list announcement
        val builder = RequestBuilder.create(Endpoints.announcements)
        // The callback has to be assigned before send(), because send() is where results begin to
        // be delivered through it.
        builder.callback = loaderCallback
        builder.send()

        return binding.root
    }

    /**
     * This property is set when the fragment is constructed, so it already exists when
     * onCreateView runs, even though it is declared below that method.
     */
    val loaderCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(runnable: ActivityTask, vararg args: Any?) {
            MyApplication.AppComponents.handler().post(ResponseRunnable(0, args, this@AnnouncementFragment))
        }

        override fun onFailure(runnable: ActivityTask, e: Exception) {
            MyApplication.AppComponents.handler().post(ErrorStateRunnable(this@AnnouncementFragment))
        }

    }

    override fun onDetach() {
        super.onDetach()
        // The host is notified on every detach, whether or not a response ever arrived.
        listener?.onAnnouncementsUpdated()
    }

    fun interface OnAnnouncementListener {
        fun onAnnouncementsUpdated()
    }
}
