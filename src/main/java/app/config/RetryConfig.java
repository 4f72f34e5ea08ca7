package app.config;

/**
 * Delays default to 100 ms minimum and 10 seconds maximum.
 */
public final class RetryConfig {
    public double backoffFactor;
    public int maxRetries;
    public long minDelayMillis = 100;
    public long maxDelayMillis = 10000;
}
