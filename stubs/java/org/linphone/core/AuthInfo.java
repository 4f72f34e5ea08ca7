// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

/** The credentials a Core registers with; this stand-in only keeps them. */
public class AuthInfo {
    final String username;
    final String password;
    final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }
}
