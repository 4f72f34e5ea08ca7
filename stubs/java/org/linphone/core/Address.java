// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

/** A SIP address such as "sip:998@host" or just "998"; the user part is the username. */
public class Address {
    private final String uri;

    Address(String uri) {
        this.uri = uri;
    }

    public String getUsername() {
        String s = uri.startsWith("sip:") ? uri.substring(4) : uri;
        int at = s.indexOf('@');
        return at >= 0 ? s.substring(0, at) : s;
    }

    @Override
    public String toString() {
        return uri;
    }
}
