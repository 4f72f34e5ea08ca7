/*
 * Backs a RecyclerView list of same-name streets, where each card shows a street name and the
 * street around it. onCreateViewHolder inflates the card, requires both text views and wraps them
 * in a SameNameStreetItemBinding. onBindViewHolder copies the two fields of the model at the
 * position into them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.model.SameNameStreetsModel
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ChildViews
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import bindings.SameNameStreetItemBinding

class SameNameStreetAdapter(models: ArrayList<SameNameStreetsModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set once in init from the constructor argument; getItemCount and onBindViewHolder both index
     * this list.
     */
    private val models: ArrayList<SameNameStreetsModel>

    internal class SameNameStreetViewHolder(val binding: SameNameStreetItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = models.size

    /**
     * There are no listeners or visibility changes, so a recycled card only needs its two texts
     * overwritten.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SameNameStreetViewHolder
        val model = models[position]
        val binding = holder.binding
        binding.txtSameNameStreet.text = model.sameNameStreet
        binding.txtAroundStreet.text = model.aroundStreet
    }

    /**
     * txtAroundStreet is checked before txtSameNameStreet, and missingId follows along so the
     * exception names whichever is absent first; a root other than CardView throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(MyApplication.ActivityProvider.getCurrentActivity()).inflate(R.layout.item_same_name_street_in_fragment, parent, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.txtAroundStreet
        val txtAroundStreet: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtAroundStreet)
        if (txtAroundStreet != null) {
            missingId = R.id.txtSameNameStreet
            val txtSameNameStreet: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.txtSameNameStreet)
            if (txtSameNameStreet != null) {
                val root = inflatedView as CardView
                val binding = SameNameStreetItemBinding(root, txtAroundStreet, txtSameNameStreet)
                ViewUtils.applyFont(root)
                return SameNameStreetViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(missingId))
    }

    init {
        this.models = models
    }
}
