package app.auth

import app.callbacks.MainActivityConnectivityCallback
import ir.cybevik.operator.activity.MainActivity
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
		// A successful sync then sets the app going as a start with a stored session does (ActivityTask(0)).
		MainActivityConnectivityCallback(fragment.listener as MainActivity).onResult(success)
	}
}
