/*
 * Backs a RecyclerView list of recent calls, each shown as a card with date, time, caller number,
 * destination operator and voice playback controls. onCreateViewHolder inflates the card, checks
 * eleven child views in a fixed order and builds a RecentCallItemBinding. onBindViewHolder fills
 * that binding from the call at the position and attaches the play and pause listeners. The
 * holder's binding is public, so VoicePlayerListener and VoiceSeekBarListener can update a card's
 * flipper, seek bar and time text through it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiActionClickListener2
import app.model.RecentCallsModel
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ChildViews
import app.view.ViewUtils
import com.warkiz.widget.IndicatorSeekBar
import app.util.DateUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.databinding.RecentCallItemBinding

/**
 * The list defaults to empty, so an adapter built with no argument shows no rows; the init block
 * at the end of the class stores it.
 */
class RecentCallsAdapter(recentCalls: ArrayList<RecentCallsModel> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and nullable; nothing in this class assigns it, so it stays null unless outside code
     * sets it.
     */
    @JvmField var holder: RecentCallViewHolder? = null
    private var recentCalls: ArrayList<RecentCallsModel>

    /**
     * Public so listeners outside the adapter, such as VoicePlayerListener and
     * VoiceSeekBarListener, can reach the card's views through binding.
     */
    class RecentCallViewHolder(@JvmField val binding: RecentCallItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = recentCalls.size

    /**
     * The cast assumes the holder was made by this adapter's onCreateViewHolder. startTime is
     * parsed twice, once for the day text and once for the time text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RecentCallViewHolder
        val recentCall = recentCalls.get(position)
        val binding = holder.binding
        binding.txtDate.text = DateUtils.formatDay(DateUtils.parseDate(recentCall.startTime, null))
        binding.txtTime.text = DateUtils.formatTime(DateUtils.parseDate(recentCall.startTime, null))
        // Visibility is set on both branches because holders are recycled: a card that hid its
        // phone row for a call with no source must show it again for the next call that has one.
        if (recentCall.source == null) {
            binding.llPhone.visibility = View.GONE
        } else {
            binding.llPhone.visibility = View.VISIBLE
            binding.txtPassengerTell.text = recentCall.source
        }
        // Likewise, the operator row is hidden when destination is null.
        if (recentCall.destination == null) {
            binding.llDestinationOperator.visibility = View.GONE
        } else {
            binding.llDestinationOperator.visibility = View.VISIBLE
            binding.txtDestinationOperator.text = recentCall.destination
        }
        // Both listeners are replaced on every bind, so play acts on this call and this holder;
        // pause gets code 1 and the holder only, not the call.
        binding.imgPlay.setOnClickListener(RecentCallClickListener(this, holder, recentCall))
        binding.imgPause.setOnClickListener(MultiActionClickListener2(1, holder))
    }

    /**
     * Eleven views are required. Before each lookup, missingId moves to the id about to be
     * checked, so the exception reports exactly the absent view. For example, a layout without
     * skbTimer fails naming skbTimer after the four earlier views have passed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(MyApplication.ActivityProvider.getCurrentActivity()).inflate(R.layout.item_recent_calls, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.imgPause
        val imgPause: ImageView? = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.imgPause)
        if (imgPause != null) {
            missingId = R.id.imgPlay
            val imgPlay: ImageView? = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.imgPlay)
            if (imgPlay != null) {
                missingId = R.id.llDestinationOperator
                val llDestinationOperator: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.llDestinationOperator)
                if (llDestinationOperator != null) {
                    missingId = R.id.llPhone
                    val llPhone: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(inflatedView, R.id.llPhone)
                    if (llPhone != null) {
                        missingId = R.id.skbTimer
                        val skbTimer: IndicatorSeekBar? = ViewBindings.findChildViewById<IndicatorSeekBar>(inflatedView, R.id.skbTimer)
                        if (skbTimer != null) {
                            missingId = R.id.txtDate
                            val txtDate: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtDate)
                            if (txtDate != null) {
                                missingId = R.id.txtDestinationOperator
                                val txtDestinationOperator: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtDestinationOperator)
                                if (txtDestinationOperator != null) {
                                    missingId = R.id.txtPassengerTell
                                    val txtPassengerTell: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtPassengerTell)
                                    if (txtPassengerTell != null) {
                                        missingId = R.id.txtTime
                                        val txtTime: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtTime)
                                        if (txtTime != null) {
                                            missingId = R.id.txtTimeRemaining
                                            val txtTimeRemaining: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtTimeRemaining)
                                            if (txtTimeRemaining != null) {
                                                missingId = R.id.vfPlayPause
                                                val vfPlayPause: ViewFlipper? = ViewBindings.findChildViewById<ViewFlipper>(inflatedView, R.id.vfPlayPause)
                                                if (vfPlayPause != null) {
                                                    missingId = R.id.vfVoiceStatus
                                                    val vfVoiceStatus: ViewFlipper? = ViewBindings.findChildViewById<ViewFlipper>(inflatedView, R.id.vfVoiceStatus)
                                                    if (vfVoiceStatus != null) {
                                                        // The root is cast to CardView only after every
                                                        // child is found; a different root type throws
                                                        // ClassCastException rather than the missing-view
                                                        // error.
                                                        val root = inflatedView as CardView
                                                        val binding = RecentCallItemBinding(root, imgPause, imgPlay, llDestinationOperator, llPhone, skbTimer, txtDate, txtDestinationOperator, txtPassengerTell, txtTime, txtTimeRemaining, vfPlayPause, vfVoiceStatus)
                                                        // The font is applied once to the whole card when it
                                                        // is created, not on each bind.
                                                        ViewUtils.applyFont(root)
                                                        return RecentCallViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
    }

    /**
     * Runs after the property declarations and gives recentCalls its value from the constructor
     * argument; the list is kept by reference.
     */
    init {
        this.recentCalls = recentCalls
    }
}
