package app.adapter

import android.content.Context
import android.widget.ArrayAdapter
import app.model.KeyModel
import java.util.TreeSet

/**
 * Suggestions of an address field: each address text once, sorted (SortedSetSupplier). addresses holds the rows
 * as they are shown, also while the typed text filters them, so a picked position indexes it.
 */
class AddressAdapter(context: Context, keys: ArrayList<KeyModel>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    @JvmField val addresses = ArrayList<KeyModel>()

    init {
        @Suppress("UNCHECKED_CAST")
        val distinct = SortedSetSupplier().get() as TreeSet<KeyModel>
        distinct.addAll(keys)
        addAll(distinct.map { it.address })
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        addresses.clear()
        for (i in 0 until count) addresses.add(KeyModel().apply { address = getItem(i) })
    }
}
