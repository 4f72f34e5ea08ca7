package app.auth

import app.callbacks.MainActivityConnectivityCallback
import ir.cybevik.operator.activity.MainActivity
import sync.ServerDataSync

/**
 * Every sync result, true or false, is forwarded to onVerified.
 */
class VerifiedAdapter(
    val fragment: VerificationFragment
) : ServerDataSync.SyncListener {
    override fun onResult(result: Boolean) {
        fragment.listener.onVerified()
        // A successful sync then sets the app going as a start with a stored session does (ActivityTask(0)).
        MainActivityConnectivityCallback(fragment.listener as MainActivity).onResult(result)
    }
}
