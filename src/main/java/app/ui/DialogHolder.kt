/*
 * Holds an announcement dialog with its binding and declares a callback that receives one message
 * string.
 */
package app.ui

import android.app.Dialog
import app.databinding.AnnouncementBinding

class DialogHolder {
    lateinit var binding: AnnouncementBinding
    lateinit var dialog: Dialog
    
    interface ResultListener {
        fun onResult(message: String)
    }
}
