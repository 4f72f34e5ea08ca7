package utils

import app.push.ConfigLoader

/** The push connection: the push host it was last started with. */
class PushConnection {
    @JvmField var address: String = ""
}

@JvmField val connection = PushConnection()

/** Starts the push connection again on the given host: the push config is loaded anew, which restarts the missed-push poll. */
fun restart(address: String) {
    connection.address = address
    ConfigLoader.start()
}
