package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActivityTask
import app.model.ComplaintModel
import complaint.ComplaintFragment
import app.network.RequestBuilder
import app.util.DateUtils
import app.util.Formatter
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import org.json.JSONObject

/**
 * Rows of the complaints under review. A click on a row (ExpandClickListener) loads the complaint's actions,
 * which textCallback shows under the row last clicked; its review button opens the complaint (ComplaintFragment).
 */
class ExpandableAdapter(private val complaints: ArrayList<ComplaintModel>) :
    RecyclerView.Adapter<ExpandableAdapter.ExpandableViewHolder>() {

    @JvmField var lastExpandableViewHolder: ExpandableViewHolder? = null

    @JvmField val textCallback: RequestBuilder.RequestCallback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask?, vararg output: Any?) {
            MyApplication.handler.post {
                val holder = lastExpandableViewHolder ?: return@post
                holder.binding.loadingView.visibility = View.GONE
                val reply = JSONObject(output[0].toString())
                holder.binding.txtActions.text = Formatter.format(
                    if (reply.getBoolean("success")) reply.getJSONObject("data").getString("description")
                    else reply.getString("message")
                )
                holder.binding.txtActions.visibility = View.VISIBLE
            }
        }

        override fun onFailure(reCall: ActivityTask?, e: Exception?) {
            MyApplication.handler.post { lastExpandableViewHolder?.binding?.loadingView?.visibility = View.GONE }
        }
    }

    /** The views of one row (item_pending_complaint). */
    class RowBinding(
        @JvmField val root: View,
        @JvmField val imgStatus: ImageView,
        @JvmField val txtComplaintType: TextView,
        @JvmField val txtName: TextView,
        @JvmField val txtDate: TextView,
        @JvmField val txtActions: TextView,
        @JvmField val loadingView: ProgressBar,
        @JvmField val btnReview: Button
    )

    class ExpandableViewHolder(@JvmField val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = complaints.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pending_complaint, parent, false)
        ViewUtils.applyFont(view)
        return ExpandableViewHolder(
            RowBinding(
                view, view.findViewById<ImageView>(R.id.imgStatus)!!, view.findViewById<TextView>(R.id.txtComplaintType)!!,
                view.findViewById<TextView>(R.id.txtName)!!, view.findViewById<TextView>(R.id.txtDate)!!, view.findViewById<TextView>(R.id.txtActions)!!,
                view.findViewById<ProgressBar>(R.id.loadingView)!!, view.findViewById<Button>(R.id.btnReview)!!
            )
        )
    }

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        val model = complaints[position]
        holder.binding.txtDate.text = Formatter.format(DateUtils.format(DateUtils.parse(model.saveDate, null)))
        holder.binding.txtComplaintType.text = model.complaintType
        holder.binding.txtName.text = model.customerName
        holder.binding.txtActions.visibility = View.GONE
        holder.binding.imgStatus.visibility = View.VISIBLE
        holder.binding.imgStatus.setImageResource(
            when (model.status) {
                1 -> R.drawable.ic_info_status_white
                2 -> R.drawable.ic_call_status_white
                3 -> R.drawable.ic_conclusion_status_white
                4 -> R.drawable.ic_finished_complaint
                else -> R.drawable.ic_new_complaint
            }
        )
        holder.itemView.setOnClickListener(ExpandClickListener(this, holder, model))
        holder.binding.btnReview.setOnClickListener { ComplaintFragment.open(model) }
    }
}
