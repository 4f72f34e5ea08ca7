/*
 * Forwards the result of a request made for a DriverLocationFragment to the shared handler. A
 * success posts a ResponseRunnable2 with the response arguments and code 1, and a failure posts an
 * ActionRunnable with code 2.
 */
package app.task

import app.callbacks.ActivityTask
import app.callbacks.ActionRunnable
import app.callbacks.ResponseRunnable2
import app.network.RequestBuilder
import ir.cybevik.operator.app.MyApplication

class ResponseCallback(val owner: DriverLocationFragment) : RequestBuilder.RequestCallback() {
    public override fun onSuccess(runnable: ActivityTask, vararg args: Any?) {
        MyApplication.AppComponents.handler().post(ResponseRunnable2(owner, args, 1))
    }

    public override fun onFailure(runnable: ActivityTask, e: Exception) {
        MyApplication.AppComponents.handler().post(ActionRunnable(2, owner))
    }

}
