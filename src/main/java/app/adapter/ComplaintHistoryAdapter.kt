/*
 * Lists complaint records in a RecyclerView, with a status icon chosen from RecordModel.status.
 * onCreateViewHolder inflates item_complaint_history, resolves five child views in a fixed order
 * and wraps them in a ComplaintItemBinding; a missing view aborts with its resource name.
 * onBindViewHolder reads one record per position, reformats its date through DateUtils and maps
 * the model's fields onto the row's text views.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ComplaintItemBinding
import app.model.RecordModel
import app.view.ViewUtils
import app.util.DateUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import java.util.ArrayList

class ComplaintHistoryAdapter(private val complaintsHistoryModels: ArrayList<RecordModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder call, so it holds only the most recently created
     * row's binding. onBindViewHolder uses the holder's own binding, which shadows this field.
     */
    private lateinit var binding: ComplaintItemBinding

    internal class ComplaintViewHolder(val binding: ComplaintItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return complaintsHistoryModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ComplaintViewHolder
        val complaintModel = complaintsHistoryModels[position]
        // The record's title field is the value parsed as the complaint date, with a null pattern,
        // and DateUtils then reformats it for display. The content, note and date fields fill the
        // type, name and culprit views, in that order.
        val complaintDate = DateUtils.parse(complaintModel.title, null)
        val printableComplaintDate = DateUtils.format(complaintDate)
        val binding = viewHolder.binding
        binding.txtDate.text = printableComplaintDate
        binding.txtComplaintType.text = complaintModel.content
        binding.txtName.text = complaintModel.note
        binding.txtCulprit.text = complaintModel.date
        // Statuses 0 to 4 each pick their own icon and force imgStatus visible; status 3, for
        // example, shows ic_conclusion_status_white. Any other value reuses the status 0 icon and
        // leaves visibility as the recycled row last had it.
        val resId: Int = when (complaintModel.status) {
            0 -> {
                binding.imgStatus.visibility = View.VISIBLE
                R.drawable.ic_new_complaint
            }
            1 -> {
                binding.imgStatus.visibility = View.VISIBLE
                R.drawable.ic_info_status_white
            }
            2 -> {
                binding.imgStatus.visibility = View.VISIBLE
                R.drawable.ic_call_status_white
            }
            3 -> {
                binding.imgStatus.visibility = View.VISIBLE
                R.drawable.ic_conclusion_status_white
            }
            4 -> {
                binding.imgStatus.visibility = View.VISIBLE
                R.drawable.ic_finished_complaint
            }
            else -> {
                R.drawable.ic_new_complaint
            }
        }
        binding.imgStatus.setImageResource(resId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(MyApplication.serviceLocator).inflate(R.layout.item_complaint_history, parent, false)
        // Looks up each child view, remembering the id of the first one that is missing
        var missingId = R.id.imgStatus
        val imgStatus = ViewBindings.findChildViewById<ImageView>(itemView, R.id.imgStatus)
        if (imgStatus != null) {
            // Assumes the inflated root is a RelativeLayout; any other root type throws
            // ClassCastException here, before the remaining lookups run.
            val root = itemView as RelativeLayout
            missingId = R.id.txtComplaintType
            val txtComplaintType = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtComplaintType)
            if (txtComplaintType != null) {
                missingId = R.id.txtCulprit
                val txtCulprit = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtCulprit)
                if (txtCulprit != null) {
                    missingId = R.id.txtDate
                    val txtDate = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtDate)
                    if (txtDate != null) {
                        missingId = R.id.txtName
                        val txtName = ViewBindings.findChildViewById<TextView>(itemView, R.id.txtName)
                        if (txtName != null) {
                            binding = ComplaintItemBinding(root, imgStatus, txtComplaintType, txtCulprit, txtDate, txtName)
                            // Only RTL direction is applied to these rows; unlike the other
                            // adapters, no custom font is set.
                            ViewUtils.setRtl(root)
                            return ComplaintViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then names the first absent view in
        // lookup order: imgStatus, txtComplaintType, txtCulprit, txtDate, txtName.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }


}
