package app.core;

/**
 * Holds no state or behaviour. It only adds the a1.b_2 type.
 */
// Stands for SQLite's shrunk database type, an internal with no public API; nothing uses it as one.
public final class DeadBranchHolder {
}
