package app.uri;

import host.SentryAndroidHost;

import java.util.ArrayList;

/**
 * Turns the host's URI strings into parsed Uri objects.
 */
public interface UriListConverter {
    ArrayList toUris(SentryAndroidHost sentryAndroidHost);
}
