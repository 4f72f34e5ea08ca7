package app.servicedetail

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A long press on the clear button of a trip search (DriverInfoFragment or ServiceListFragment) empties its
 * search text.
 */
class ClearLongClickListener(private val fragment: Fragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        when (fragment) {
            is DriverInfoFragment -> fragment.binding.edtSearch.setText("")
            is ServiceListFragment -> fragment.binding.edtSearch.setText("")
        }
        return true
    }
}
