package app.auth

import sync.ServerDataSync

class LoginListenerAdapter(
	private val fragment: LoginFragment
) : ServerDataSync.SyncListener {
	/**
	 * Calls onLoggedIn even when success is false; fragment.listener must already be set by
	 * onAttach.
	 */
	override fun onResult(success: Boolean) {
		fragment.listener.onLoggedIn()
	}
}
