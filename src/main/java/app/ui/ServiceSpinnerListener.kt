/*
 * Keeps LockDriverDialog.selectedServiceId in step with the spinner. Each selection copies the id
 * of the service at the chosen position, so the services list must follow the spinner's entry
 * order.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.model.ServiceModel
import java.util.ArrayList

/**
 * Handles selection events for the Service spinner inside LockDriverDialog.
 */
class ServiceSpinnerListener(
    private val dialog: LockDriverDialog,
    private val services: ArrayList<ServiceModel>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        dialog.selectedServiceId = services[position].id
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No-op
    }
}
