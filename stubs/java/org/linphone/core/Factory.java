// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

import android.content.Context;

/** Entry point: makes Cores and authentication entries. */
public class Factory {
    private static final Factory INSTANCE = new Factory();

    public static Factory instance() {
        return INSTANCE;
    }

    /** The paths and context are accepted for the caller's sake; this stand-in keeps everything in memory. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core();
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, passwd, domain);
    }
}
