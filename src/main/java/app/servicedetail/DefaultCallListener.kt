/*
 * Request callback that does nothing inside the callback itself and passes each outcome to the
 * handler from ActivityProvider. A failure posts a SocketRestartRunnable built with 1, and a
 * success posts a CallbackRunnable that carries the result objects.
 */
package app.servicedetail

import app.callbacks.ActivityTask
import app.callbacks.SocketRestartRunnable
import app.core.CallbackRunnable

import app.network.RequestBuilder

import ir.cybevik.operator.app.MyApplication.ActivityProvider

class DefaultCallListener : RequestBuilder.RequestCallback() {

    override fun onFailure(task: ActivityTask, exception: Exception) {
        ActivityProvider.getHandler().post(
            SocketRestartRunnable(
                1
            )
        )
    }

    override fun onSuccess(task: ActivityTask, vararg objects: Any) {
        ActivityProvider.getHandler().post(CallbackRunnable(4, objects))
    }
}
