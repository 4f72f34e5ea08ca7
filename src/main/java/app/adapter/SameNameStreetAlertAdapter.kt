/*
 * Backs a RecyclerView list of same-name streets shown in an alert, with one row for each model.
 * onCreateViewHolder inflates the alert row layout, requires an image and two text views, and
 * wraps them in an ExtendedTimeDialogBinding. onBindViewHolder writes the street name and the
 * street around it into that binding. The image view is required at creation but is never changed
 * when binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SameNameStreetsModel
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ChildViews
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import bindings.ExtendedTimeDialogBinding

class SameNameStreetAlertAdapter(sameNameStreet: ArrayList<SameNameStreetsModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var sameNameStreet: ArrayList<SameNameStreetsModel>

    internal class SameNameStreetAlertViewHolder(val binding: ExtendedTimeDialogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = sameNameStreet.size

    /**
     * The cast assumes the holder came from this adapter's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SameNameStreetAlertViewHolder
        val sameNameStreetsModel = sameNameStreet.get(position)
        val binding = holder.binding
        binding.txtSameNameStreetItem.text = sameNameStreetsModel.sameNameStreet
        binding.txtAroundStreet.text = sameNameStreetsModel.aroundStreet
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(MyApplication.ActivityProvider.getCurrentActivity()).inflate(R.layout.item_same_name_streets_alert, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.imgStatus
        val imgStatus: ImageView? = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.imgStatus)
        if (imgStatus != null) {
            // The root is cast to RelativeLayout right after the image is found and before the
            // text lookups, so a wrong root type fails with ClassCastException even if a text view
            // is also missing.
            val root = inflatedView as RelativeLayout
            missingId = R.id.txtAroundStreet
            val txtAroundStreet: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtAroundStreet)
            if (txtAroundStreet != null) {
                missingId = R.id.txtSameNameStreetItem
                val txtSameNameStreetItem: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtSameNameStreetItem)
                if (txtSameNameStreetItem != null) {
                    // The same RelativeLayout is passed twice, once as the binding's root and once
                    // as its second layout argument.
                    val binding = ExtendedTimeDialogBinding(root, imgStatus, root, txtAroundStreet, txtSameNameStreetItem)
                    ViewUtils.applyFont(root)
                    return SameNameStreetAlertViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
    }

    init {
        this.sameNameStreet = sameNameStreet
    }
}
