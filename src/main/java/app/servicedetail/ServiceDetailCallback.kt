package app.servicedetail

import android.util.Log
import app.ui.EditAddressDialog2
import org.json.JSONArray

class ServiceDetailCallback(private val owner: ServiceDetailFragment2) : EditAddressDialog2.OnAddressSelectedListener  {
    /**
     * Shows the chosen origin, then calls requestServices with 1; a null array is passed as the
     * text "null".
     */
    override fun onResult(originAddress: String, selectedArray: JSONArray?) {
        owner.binding.txtOriginAddress.setText(originAddress)
        Log.i("TAG", "onChanged: where i get array $selectedArray")
        owner.requestServices(1, selectedArray.toString())
    }
}
