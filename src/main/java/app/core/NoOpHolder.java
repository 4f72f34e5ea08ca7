package app.core;

/**
 * Holds no state or behaviour. It only adds the a1.f_2 type.
 */
// Mended: implemented SQLite's shrunk statement type (obfuscated a1.f_2); nothing uses it as one.
public final class NoOpHolder {
}
