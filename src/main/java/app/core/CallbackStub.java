package app.core;

// Mended: extended a Room internal callback (obfuscated x0.i_2.c_2, no public API); nothing uses it.
public final class CallbackStub {
}
