/*
 * Hosts the complaint tabs by pairing a ViewPager2 that uses ComplaintPagerAdapter with a
 * TabLayout through a TabLayoutMediator whose labels come from TabTextConfigurator. Two local
 * broadcast receivers are registered in onStart and removed in onStop. They store counts from
 * "newComplaintCount" and "pendingComplaintCount" intents in public fields, then detach and
 * re-attach the mediator so that the tabs are rebuilt. onCreateView must run first, because it
 * creates both the binding and the mediator that the receivers use.
 */
package app.complaint

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.BackPressClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.view.ViewUtils
import app.databinding.FragmentComplaintsBinding
import app.adapter.ComplaintPagerAdapter

class ComplaintTabsFragment : Fragment() {

    /**
     * Assigned only in onCreateView, and only after all four looked-up views were found.
     */
    private lateinit var binding: FragmentComplaintsBinding
    lateinit var complaintAdapter: ComplaintPagerAdapter
    private lateinit var mediator: TabLayoutMediator

    /**
     * Holds the last value received from a "newComplaintCount" broadcast, or 0 before one arrives.
     * It is exposed as a plain Java field.
     */
    @JvmField
    var newComplaintCount: Int = DEFAULT_VALUE
    @JvmField
    var pendingComplaintCount: Int = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The same receiver instances are registered and unregistered on each start/stop cycle, so
     * LocalBroadcastManager matches them on removal.
     */
    private val newCountReceiver = NewCountReceiver()
    private val pendingCountReceiver = PendingCountReceiver()

    override fun onStart() {
        super.onStart()

        // Both receivers are tied to the application context from MyApplication. Broadcasts sent
        // while the fragment is stopped are not received, so the counts can be stale until the
        // next one arrives.
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getAppContext())
            .registerReceiver(newCountReceiver, IntentFilter("newComplaintCount"))
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getAppContext())
            .registerReceiver(pendingCountReceiver, IntentFilter("pendingComplaintCount"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getAppContext()).unregisterReceiver(newCountReceiver)
        LocalBroadcastManager.getInstance(MyApplication.ActivityProvider.getAppContext()).unregisterReceiver(pendingCountReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_complaints, container, false)
        // id always names the view being looked up, so the exception at the end reports the first
        // missing one. For example, if tbLayout is absent, id is still R.id.tbLayout when the
        // checks stop.
        var id = R.id.imgBack
        val imgBack = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (imgBack != null) {
            id = R.id.rlActionBar
            // rlActionBar is only checked for presence and is not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?) != null) {
                id = R.id.tbLayout
                val tbLayout = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
                if (tbLayout != null) {
                    id = R.id.vpComplaint
                    val vpComplaint = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
                    if (vpComplaint != null) {
                        val root = view as LinearLayout
                        binding = FragmentComplaintsBinding(root, imgBack, tbLayout, vpComplaint)
                        ViewUtils.applyFont(root)

                        binding.imgBack.setOnClickListener(BackPressClickListener(1))

                        complaintAdapter = ComplaintPagerAdapter(this)

                        binding.vpComplaint.adapter = complaintAdapter
                        // Swiping is disabled, so the page changes only when a tab is selected
                        // through the mediator.
                        binding.vpComplaint.isUserInputEnabled = false

                        // The mediator sets the tab labels; the receivers re-attach it to show updated counts.
                        mediator = TabLayoutMediator(binding.tbLayout, binding.vpComplaint, TabTextConfigurator(this))
                        mediator.attach()

                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private inner class NewCountReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra resets the count to 0 rather than keeping the old
            // value.
            newComplaintCount = intent.getIntExtra("newComplaintCount", DEFAULT_VALUE)
            // Re-attaching the mediator regenerates every tab label from the current counts. This
            // relies on the mediator, which onCreateView sets before onStart registers this receiver.
            mediator.detach()
            mediator.attach()
        }
    }

    private inner class PendingCountReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pendingComplaintCount =
                intent.getIntExtra("pendingComplaintCount", DEFAULT_VALUE)
            // Same rebuild as NewCountReceiver, triggered here by the pending count.
            mediator.detach()
            mediator.attach()
        }
    }
}
