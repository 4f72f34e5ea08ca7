package app.core;

// Stands for a Room internal callback with no public API; nothing uses it.
public final class CallbackStub {
}
