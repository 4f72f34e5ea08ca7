/*
 * Routes request results for the complaint list back to its adapter. Failures and successes each
 * post a runnable carrying the adapter onto the application's handler, and onComplete forwards to
 * the adapter's listener.
 */
package app.adapter

import app.callbacks.ActivityTask
import app.callbacks.AddressResponseRunnable
import app.core.AsyncActionRunnable
import app.network.RequestBuilder
import ir.cybevik.operator.app.MyApplication

class ComplaintCallback(val adapter: ComplaintAdapter) : RequestBuilder.RequestCallback() {
    override fun onFailure(task: ActivityTask, e: Exception?) {
        MyApplication.getHandler().post(AsyncActionRunnable(3, adapter))
    }

    override fun onSuccess(task: ActivityTask, vararg os: Any) {
        MyApplication.getHandler().post(AddressResponseRunnable(adapter, os, 1))
    }

    /** The accepted complaint leaves the list: the adapter's listener reloads it. */
    fun onComplete() = adapter.listener.onComplaintAccepted()
}
