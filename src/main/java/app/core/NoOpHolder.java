package app.core;

/**
 * Holds no state or behaviour. It only adds the a1.f_2 type.
 */
public final class NoOpHolder implements a1.f_2 {
}
