// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

/** One call of a Core, incoming or outgoing. There is no media: a running call reports full quality. */
public class Call {

    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, Connected, StreamsRunning,
        Pausing, Paused, PausedByRemote, Error, End, Released
    }

    private final Core core;
    private final Address remoteAddress;
    State state = State.Idle;

    Call(Core core, Address remoteAddress) {
        this.core = core;
        this.remoteAddress = remoteAddress;
    }

    /** Answers a ringing call: it connects and its streams run. */
    public void accept() {
        if (state != State.IncomingReceived) return;
        core.setState(this, State.Connected, "Connected");
        core.setState(this, State.StreamsRunning, "Streams running");
    }

    /** Hangs up: the call ends, leaves the Core's list and is released. */
    public void terminate() {
        if (state == State.End || state == State.Released) return;
        core.setState(this, State.End, "Call terminated");
        core.remove(this);
        core.setState(this, State.Released, "Call released");
    }

    public State getState() {
        return state;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public Conference getConference() {
        return null;
    }

    /** 0 (none) to 5 (best). */
    public float getCurrentQuality() {
        return state == State.StreamsRunning ? 5f : 0f;
    }
}
