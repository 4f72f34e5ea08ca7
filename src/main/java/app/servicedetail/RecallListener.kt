/*
 * Request callback that posts each outcome to the ActivityProvider handler instead of handling it
 * in the callback. A failure posts an ActivityActionRunnable, and a success posts d_2, built with
 * the result objects.
 */
package app.servicedetail

import app.callbacks.ActivityActionRunnable
import app.callbacks.ActivityTask

import app.network.RequestBuilder

import io.sentry.android.core.d_2

import ir.cybevik.operator.app.MyApplication.ActivityProvider

class RecallListener : RequestBuilder.RequestCallback() {

    override fun onFailure(reCall: ActivityTask, e: Exception) {
        ActivityProvider.getHandler().post(ActivityActionRunnable(3))
    }

    override fun onSuccess(reCall: ActivityTask, vararg objects: Any) {
        ActivityProvider.getHandler().post(d_2(5, objects))
    }
}
