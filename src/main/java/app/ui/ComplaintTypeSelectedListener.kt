/*
 * Copies the picked complaint type's id and name into the owning RegisterComplaintDialog. It reads
 * them from one of two lists, and the choice matches the source that filled the spinner's labels.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import app.dao.ComplaintReasonTable
import app.model.ServiceTypeModel

class ComplaintTypeSelectedListener(val owner: RegisterComplaintDialog, val serviceType : String?, val serviceModels: ArrayList<ComplaintReasonTable>, val typeServiceModels : ArrayList<ServiceTypeModel>): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
    // This is the same test show2 uses to fill the spinner from the local database, so position
    // indexes the list those labels came from. A null serviceType goes to the else branch.
    if (owner.editMode && serviceType == ""){

        owner.apply {

            selectedId = serviceModels[position].id
            selectedServiceName = serviceModels[position].name
        }
    }
    else {
        owner.apply {

            selectedId = typeServiceModels[position].id
            // A null name becomes an empty string, because selectedServiceName is non-null.
            selectedServiceName = typeServiceModels[position].name ?: ""
        }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


}
