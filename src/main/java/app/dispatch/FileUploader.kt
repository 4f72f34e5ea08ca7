package app.dispatch

import android.net.Uri

/** Hands a picked file to whoever waits for it (app.task.StateUpdateRunnable). */
class FileUploader {
    @JvmField var callback: Callback? = null

    fun interface Callback {
        fun onResult(uri: Uri)
    }
}
