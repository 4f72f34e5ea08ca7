package ui

import android.app.Dialog
import databinding.DialogDriverInfoBinding

/**
 * The driver's card (name, national code, gender, IBAN, car class, VIN); app.callbacks.ActionClickListener
 * builds and shows it.
 */
class DriverInfoDialog {
    lateinit var dialog: Dialog
    lateinit var binding: DialogDriverInfoBinding
}
