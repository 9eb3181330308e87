// Stand-in for the host's messenger: the other side registers a handler per channel name.
package Q2

class f_2 {
    private val handlers = HashMap<String, (ByteArray, (ByteArray?) -> Unit) -> Unit>()

    fun setMessageHandler(channel: String, handler: (message: ByteArray, reply: (ByteArray?) -> Unit) -> Unit) {
        handlers[channel] = handler
    }

    /** Calls the channel's handler; a channel with no handler gets a null reply at once. */
    fun send(channel: String, message: ByteArray, reply: (ByteArray?) -> Unit) {
        val handler = handlers[channel] ?: return reply(null)
        handler(message, reply)
    }
}
