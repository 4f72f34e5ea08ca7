package events;

/**
 * A source of named push events; each event hands its arguments to a {@link Callback}.
 */
public final class EventSource {
    private EventSource() {
    }

    public interface Callback {
        void onEvent(Object[] args);
    }
}
