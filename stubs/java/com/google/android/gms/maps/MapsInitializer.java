// Stand-in for Google Maps (com.google.android.gms.maps), written from this app's calls.
package com.google.android.gms.maps;

import android.content.Context;

/** Nothing to set up in this stand-in; 0 means success. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
