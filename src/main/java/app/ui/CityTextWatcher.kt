/*
 * Sets the EditAddressDialog's isEdited flag after every change to the watched text.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class CityTextWatcher(val dialog : EditAddressDialog) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {

        // This is set after any change, including deletions, and nothing here sets it back to
        // false.
        dialog.isEdited = true
    }
}
