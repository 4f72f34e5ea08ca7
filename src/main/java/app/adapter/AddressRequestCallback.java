/*
 * Receives the outcome of an address request and moves it onto the application's handler: an error
 * posts a NoOpRunnable built with 0, and a success posts a SuccessRunnable carrying the results.
 */
package app.adapter;

import app.callbacks.ActivityTask;
import app.callbacks.NoOpRunnable;

import app.network.RequestBuilder;

import ir.cybevik.operator.app.MyApplication;

public final class AddressRequestCallback extends RequestBuilder.RequestCallback {
    @Override
    public final void onError(final ActivityTask e, final Exception exception) {
        MyApplication.handler.post(new NoOpRunnable(0));
    }

    @Override
    public final void onSuccess(final ActivityTask task, final Object... results) {
        MyApplication.handler.post(new SuccessRunnable(0, results));
    }
}
