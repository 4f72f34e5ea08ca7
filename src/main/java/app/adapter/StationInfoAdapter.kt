/*
 * Backs a RecyclerView of station entries, each showing a street, even and odd values, and a
 * station code. Row views are looked up once in onCreateViewHolder and held in a
 * StationInfoItemBinding. Binding fills them from the model. A tap runs a StationClickListener
 * built from this adapter and that model, and the adapter's listener field holds the
 * OnStationClickListener given at construction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.StationInfoModel
import app.view.ViewUtils
import app.util.Formatter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBindings as ViewBinder
import app.databinding.StationInfoItemBinding

class StationInfoAdapter(
    val items: ArrayList<StationInfoModel>,
    val listener: OnStationClickListener
) : RecyclerView.Adapter<StationInfoAdapter.StationInfoViewHolder>() {

    interface OnStationClickListener {
        fun onStationSelected(stationCode: String)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StationInfoViewHolder, position: Int) {
        val item = items[position]
        // Street, even and odd are shown as given. The station code is converted with toString and
        // then passed through Formatter.format.
        holder.binding.txtStreet.text = item.street
        holder.binding.txtEven.text = item.even
        holder.binding.txtOdd.text = item.odd
        holder.binding.txtStationCode.text = Formatter.format(item.stationCode.toString())
        // The listener captures the model itself, not the position, so it stays tied to this
        // item's data.
        holder.itemView.setOnClickListener(StationClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationInfoViewHolder {
        val view = LayoutInflater.from(MyApplication.getActivity())
            .inflate(R.layout.item_station_info, parent, false)
        // Id of the child view reported when a required view is missing
        var missingId = R.id.llEven
        // The four LinearLayout containers must exist but are not kept in the binding. missingId
        // is set before each lookup, so the exception names the first absent view.
        if (ViewBinder.findChildViewById<LinearLayout>(view, R.id.llEven) != null) {
            missingId = R.id.llOdd
            if (ViewBinder.findChildViewById<LinearLayout>(view, R.id.llOdd) != null) {
                // The cast happens after the first two checks. A root that is not a LinearLayout
                // throws ClassCastException here, before the remaining views are checked.
                val root = view as LinearLayout
                missingId = R.id.llStationCode
                if (ViewBinder.findChildViewById<LinearLayout>(view, R.id.llStationCode) != null) {
                    missingId = R.id.llStreet
                    if (ViewBinder.findChildViewById<LinearLayout>(view, R.id.llStreet) != null) {
                        missingId = R.id.txtEven
                        val txtEven = ViewBinder.findChildViewById<TextView>(view, R.id.txtEven)
                        if (txtEven != null) {
                            missingId = R.id.txtOdd
                            val txtOdd = ViewBinder.findChildViewById<TextView>(view, R.id.txtOdd)
                            if (txtOdd != null) {
                                missingId = R.id.txtStationCode
                                val txtStationCode = ViewBinder.findChildViewById<TextView>(view, R.id.txtStationCode)
                                if (txtStationCode != null) {
                                    missingId = R.id.txtStreet
                                    val txtStreet = ViewBinder.findChildViewById<TextView>(view, R.id.txtStreet)
                                    if (txtStreet != null) {
                                        val binding = StationInfoItemBinding(root, txtEven, txtOdd, txtStationCode, txtStreet)
                                        // Like MobileAdapter, rows get the application's typeface
                                        // instead of applyRtl.
                                        ViewUtils.applyTypeface(binding.root, MyApplication.getTypeface())
                                        return StationInfoViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * binding is a plain Kotlin property, so Java sees it through a getter.
     */
    class StationInfoViewHolder(val binding: StationInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
