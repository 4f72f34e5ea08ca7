package app.ui;

import app.callbacks.ActivityTask;
import app.core.HistoryResponseRunnable;
import app.network.RequestBuilder;
import ir.cybevik.operator.app.MyApplication;

/**
 * Reply of ListDialog's cancel request: both outcomes are posted to the main handler; the reply
 * goes to HistoryResponseRunnable kind 2, which closes owner; an error only closes the loader.
 */
public final class ServiceCallback extends RequestBuilder.RequestCallback {
    public final ListDialog owner;

    public ServiceCallback(ListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(ActivityTask activityTask, Object... objArr) {
        MyApplication.handler.post(new HistoryResponseRunnable(this, objArr, 2));
    }

    @Override
    public final void onError(ActivityTask activityTask, Exception exception) {
        MyApplication.handler.post(new DelayedAction(1));
    }
}
