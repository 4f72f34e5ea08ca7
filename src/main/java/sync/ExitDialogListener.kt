package sync

import ir.cybevik.operator.app.MyApplication

/**
 * The button of the "account blocked" message after the sync: leaves the program.
 */
class ExitDialogListener : Runnable {
    override fun run() {
        MyApplication.getCurrentActivity().finishAffinity()
    }
}
