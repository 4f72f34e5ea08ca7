package app.servicedetail

import android.util.Log
import app.ui.EditAddressDialog2
import org.json.JSONArray

class ServiceCallback(private val owner: ServiceDetailFragment) : EditAddressDialog2.OnAddressSelectedListener {
    /**
     * Shows the chosen origin, then refills the route rows from the chosen addresses (bindRoute with 1).
     */
    override fun onResult(originAddress: String, selectedArray: JSONArray?) {
        owner.binding.txtOriginAddress.setText(originAddress)
        Log.i("TAG", "onChanged: where i get array $selectedArray")
        owner.bindRoute(1, selectedArray.toString())
    }
}
