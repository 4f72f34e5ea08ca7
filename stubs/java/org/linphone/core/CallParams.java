// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

/** Options of a call to be placed. */
public class CallParams {
    private boolean videoEnabled;

    public void enableVideo(boolean enabled) {
        videoEnabled = enabled;
    }
}
