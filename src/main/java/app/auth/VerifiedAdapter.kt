package app.auth

import sync.ServerDataSync

/**
 * Every sync result, true or false, is forwarded to onVerified.
 */
class VerifiedAdapter(
    val fragment: VerificationFragment
) : ServerDataSync.SyncListener {
    override fun onResult(result: Boolean) {
        fragment.listener.onVerified()
    }
}
