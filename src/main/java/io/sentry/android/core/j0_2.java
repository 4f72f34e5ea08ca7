/*
 * Holds one shared instance with a weak reference to an Activity.
 */
package io.sentry.android.core;

import android.app.Activity;

import java.lang.ref.WeakReference;


public final class j0_2 {

    public WeakReference<Activity> a;
    public static final j0_2 b = new j0_2();
    
}
