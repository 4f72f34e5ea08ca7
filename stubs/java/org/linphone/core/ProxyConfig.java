// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

/** A SIP account: identity, server and its registration state. */
public class ProxyConfig {
    Address identity;
    String serverAddr;
    boolean registerEnabled;
    RegistrationState state = RegistrationState.None;

    public void setIdentityAddress(Address identity) {
        this.identity = identity;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public void enableRegister(boolean enabled) {
        registerEnabled = enabled;
    }

    public RegistrationState getState() {
        return state;
    }
}
