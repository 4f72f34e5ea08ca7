/*
 * Backs a RecyclerView of complaint cards. Each row shows the complaint's save date and time, and
 * its accept button gets a ComplaintClickListener built from the adapter, holder, position and
 * model. The reload callback passed to the constructor is kept as the adapter's ComplaintListener.
 * callback is a ComplaintCallback bound to this adapter, so request results can reach that
 * listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.complaint.ReloadCallback
import app.model.NewComplaintModel
import app.view.ViewUtils
import app.util.DateUtils
import app.util.Formatter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.databinding.ComplaintItemBinding2

class ComplaintAdapter(
    val items: ArrayList<NewComplaintModel>,
    reloadCallback: ReloadCallback
) : RecyclerView.Adapter<ComplaintAdapter.ComplaintViewHolder>() {

    /**
     * Exposed as a plain field for Java callers. The constructor's ReloadCallback must implement
     * ComplaintListener for this assignment to compile.
     */
    @JvmField
    val listener: ComplaintListener = reloadCallback
    @JvmField
    var viewFlipper: ViewFlipper? = null
    interface ComplaintListener {
        fun onComplaintAccepted()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ComplaintViewHolder, position: Int) {
        val model = items[position]
        // The string template turns saveDate into text before parsing. The date and time lines
        // each parse it separately, and Formatter.format runs on each result.
        holder.binding.txtDate.text = Formatter.format(DateUtils.formatDate(DateUtils.parseDate("${model.saveDate}", null)))
        holder.binding.txtTime.text = Formatter.format(DateUtils.formatTime(DateUtils.parseDate("${model.saveDate}", null)))
        holder.binding.btnAccept.setOnClickListener(ComplaintClickListener(this,holder, position, model))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplaintViewHolder {
        val view = LayoutInflater.from(MyApplication
            .getActivity()).inflate(R.layout.item_new_complaint, parent, false)
        // Id of the child view reported when a required view is missing
        var missingId = R.id.btnAccept
        // Each step sets missingId before its lookup, so the exception names the first required
        // view that is absent. The root must also be a CardView, or the cast below throws
        // ClassCastException.
        val btnAccept = ViewBinder.findChildViewById<Button>(view, R.id.btnAccept)
        if (btnAccept != null) {
            missingId = R.id.txtDate
            val txtDate = ViewBinder.findChildViewById<TextView>(view, R.id.txtDate)
            if (txtDate != null) {
                missingId = R.id.txtTime
                val txtTime = ViewBinder.findChildViewById<TextView>(view, R.id.txtTime)
                if (txtTime != null) {
                    missingId = R.id.vfAccept
                    val vfAccept = ViewBinder.findChildViewById<ViewFlipper>(view, R.id.vfAccept)
                    if (vfAccept != null) {
                        val binding = ComplaintItemBinding2(view as CardView, btnAccept, txtDate, txtTime, vfAccept)
                        ViewUtils.applyRtl(binding.root)
                        return ComplaintViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    class ComplaintViewHolder(@JvmField val binding: ComplaintItemBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * Created once per adapter while it is constructed, and given this adapter so its responses
     * act on this instance.
     */
    @JvmField
    val callback: ComplaintCallback = ComplaintCallback(this)
}
