package app.ui

import android.text.Editable
import android.text.TextWatcher

/** Marks the third destination as edited; put on its station field beside the other three watchers. */
class DestinationStreetTextWatcher(val dialog : EditAddressDialog) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        dialog.isEditedThird = true
    }
}
