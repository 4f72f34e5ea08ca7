package app.network;

/** How the Builder form of RequestBuilder sends. */
public enum HttpMethod {
    GET, POST
}
