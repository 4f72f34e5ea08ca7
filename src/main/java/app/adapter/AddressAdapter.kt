package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.model.KeyModel

/**
 * Suggestions of an address field of the trip form (ServiceRegisterActivity.bindStationList): the
 * given addresses that contain the typed text, sorted, each address once. addresses
 * holds the rows shown, so a row's position picks its address (AddressItemClickListener).
 */
class AddressAdapter(context: Context, private val allAddresses: List<KeyModel>) :
    ArrayAdapter<KeyModel>(context, android.R.layout.simple_dropdown_item_1line) {

    @JvmField
    val addresses = ArrayList<KeyModel>(allAddresses)

    override fun getCount(): Int = addresses.size

    override fun getItem(position: Int): KeyModel = addresses[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as TextView).text = addresses[position].address
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val found = allAddresses
                .filter { constraint == null || it.address.toString().contains(constraint) }
                .sortedBy { it.address.toString() }
                .distinctBy { it.address }
            return FilterResults().apply {
                values = ArrayList(found)
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            addresses.clear()
            addresses.addAll(results.values as ArrayList<KeyModel>)
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as KeyModel).address.toString()
    }
}
