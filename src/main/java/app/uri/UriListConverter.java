package app.uri;

import org.acra.config.CoreConfiguration;

import java.util.ArrayList;

/**
 * Turns the host's URI strings into parsed Uri objects.
 */
public interface UriListConverter {
    ArrayList toUris(CoreConfiguration sentryAndroidHost);
}
