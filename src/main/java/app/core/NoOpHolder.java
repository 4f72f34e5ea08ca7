package app.core;

/**
 * Holds no state or behaviour. It only adds the a1.f_2 type.
 */
// Stands for SQLite's shrunk statement type, an internal with no public API; nothing uses it as one.
public final class NoOpHolder {
}
