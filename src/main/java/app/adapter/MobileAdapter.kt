/*
 * Backs a RecyclerView of phone numbers. Each row shows one formatted number, and the whole row is
 * clickable through a MistakeClickListener given this adapter and the holder. The MobileActions
 * passed in is stored as the MobileSelectionListener, so it must implement that interface.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.MobileActions
import app.view.ViewUtils
import app.util.Formatter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.databinding.MobileItemBinding

class MobileAdapter(val items: ArrayList<String>, listener: MobileActions) :
    RecyclerView.Adapter<MobileAdapter.MobileViewHolder>() {

    val listener: MobileSelectionListener = listener

    interface MobileSelectionListener {
        fun onMobileSelected(mobile: String)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MobileViewHolder, position: Int) {
        holder.binding.txtMobile.text = Formatter.format(items[position])
        holder.itemView.setOnClickListener(MistakeClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileViewHolder {
        val view = LayoutInflater.from(MyApplication
            .getActivity()).inflate(R.layout.item_mobile, parent, false)
        // txtMobile is the only required child. If it is missing, the exception names its
        // resource.
        val txtMobile = ViewBinder.findChildViewById<TextView>(view, R.id.txtMobile)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtMobile)
            )
        val binding = MobileItemBinding(view as LinearLayout, txtMobile)
        // Rows get the application's typeface rather than the applyRtl treatment ComplaintAdapter
        // and MistakesAdapter use.
        ViewUtils.applyTypeface(binding.root, MyApplication.getTypeface())
        return MobileViewHolder(binding)
    }

    class MobileViewHolder(val binding: MobileItemBinding) : RecyclerView.ViewHolder(binding.root)
}
