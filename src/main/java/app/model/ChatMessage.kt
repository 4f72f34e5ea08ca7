package app.model

/**
 * One chat message; type 1 is an incoming message.
 */
class ChatMessage {
    @JvmField var saveDate: String? = null
    @JvmField var message: String? = null
    @JvmField var type: Int = 0
}
