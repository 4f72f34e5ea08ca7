package app.core;

/**
 * Holds no state or behaviour. It only adds the a1.b_2 type.
 */
// Mended: implemented SQLite's shrunk database type (obfuscated a1.b_2); nothing uses it as one.
public final class DeadBranchHolder {
}
