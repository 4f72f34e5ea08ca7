/*
 * Responds to a spinner pick on ServiceRegisterActivity: entry 0 sets the address mode to 0 and
 * stops, while any other entry sets it from a destination station, updates flags and views, and
 * then reloads car types, cargo costs and service types before requesting a fare.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import ir.cybevik.operator.activity.ServiceRegisterActivity

class CarClassSelectListener(val activity: ServiceRegisterActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            activity.setAddressMode(0)
            return
        } else {
            // Entries are one ahead of the station list, so position 3 reads station index 2.
            activity.setAddressMode(activity.getDestinationStations().get(position - 1)!!.id)
            if (activity.getAddressMode() == 1) {
                activity.setReturnTrip(false)
                activity.setCallAnswered(false)
                activity.resetViews()
            } else {
                activity.setCallAnswered(true)
                activity.setReturnTrip(true)
                activity.getBinding().X.setVisibility(View.GONE)
                activity.getBinding().T.setVisibility(View.VISIBLE)
                activity.getBinding().I.setVisibility(View.VISIBLE)
            }
            activity.loadCarTypes(activity.getAddressMode())
            activity.loadCargoCosts(activity.getAddressMode())
            activity.loadServiceTypes()
            activity.sendFareRequest()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
