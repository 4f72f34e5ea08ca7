// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SIP engine, kept in memory: accounts (proxy configs) register on the first iterate() after
 * start() or refreshRegisters(); calls and their states are kept and told to the listeners on the
 * calling thread. receiveIncomingCall(..) makes it ring.
 */
public class Core {
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private ProxyConfig defaultProxyConfig;
    private boolean started;

    Core() {
    }

    public void addListener(CoreListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    public void addAuthInfo(AuthInfo authInfo) {
        authInfos.add(authInfo);
    }

    public ProxyConfig createProxyConfig() {
        return new ProxyConfig();
    }

    public void addProxyConfig(ProxyConfig proxyConfig) {
        proxyConfigs.add(proxyConfig);
    }

    public void setDefaultProxyConfig(ProxyConfig proxyConfig) {
        defaultProxyConfig = proxyConfig;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public void start() {
        started = true;
        refreshRegisters();
    }

    /** Ends every call and clears the registrations. */
    public void stop() {
        for (Call call : getCalls()) call.terminate();
        for (ProxyConfig proxyConfig : proxyConfigs) setRegistration(proxyConfig, RegistrationState.Cleared, "Unregistered");
        started = false;
    }

    /** Sends the registrations again; they become Ok on the next iterate(). */
    public void refreshRegisters() {
        if (!started) return;
        for (ProxyConfig proxyConfig : proxyConfigs) {
            if (proxyConfig.registerEnabled) setRegistration(proxyConfig, RegistrationState.Progress, "Refresh registration");
        }
    }

    /** One step of the engine: registrations in progress succeed. */
    public void iterate() {
        for (ProxyConfig proxyConfig : proxyConfigs) {
            if (proxyConfig.state == RegistrationState.Progress) setRegistration(proxyConfig, RegistrationState.Ok, "Registration successful");
        }
    }

    public Address interpretUrl(String url) {
        return new Address(url);
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    /** Places a call; with no far end here, it is answered at once. */
    public Call inviteAddressWithParams(Address address, CallParams params) {
        Call call = new Call(this, address);
        calls.add(call);
        setState(call, Call.State.OutgoingInit, "Starting outgoing call");
        setState(call, Call.State.Connected, "Connected");
        setState(call, Call.State.StreamsRunning, "Streams running");
        return call;
    }

    /** Makes the Core ring: a call from remoteUri (e.g. "sip:09120000000@host" or "09120000000") arrives. */
    public Call receiveIncomingCall(String remoteUri) {
        Call call = new Call(this, new Address(remoteUri));
        calls.add(call);
        setState(call, Call.State.IncomingReceived, "Incoming call");
        return call;
    }

    public void acceptCall(Call call) {
        call.accept();
    }

    public void terminateCall(Call call) {
        call.terminate();
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    /** The latest call that is neither paused nor over, or null. */
    public Call getCurrentCall() {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call.State state = calls.get(i).state;
            if (state != Call.State.Paused && state != Call.State.PausedByRemote && state != Call.State.Pausing
                    && state != Call.State.Error && state != Call.State.End && state != Call.State.Released) {
                return calls.get(i);
            }
        }
        return null;
    }

    void setState(Call call, Call.State state, String message) {
        call.state = state;
        for (CoreListener listener : listeners) listener.onCallStateChanged(this, call, state, message);
    }

    void remove(Call call) {
        calls.remove(call);
    }

    private void setRegistration(ProxyConfig proxyConfig, RegistrationState state, String message) {
        proxyConfig.state = state;
        for (CoreListener listener : listeners) listener.onRegistrationStateChanged(this, proxyConfig, state, message);
    }
}
