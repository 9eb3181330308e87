// Stand-in for the host's message channel.
package k2

class w(private val messenger: Q2.f_2, private val name: String, private val codec: MessageCodec, taskQueue: Any?) {
    /** Sends the encoded message under the channel's name and hands the decoded reply on. */
    fun w(message: Any?, reply: Q2.c_2) {
        messenger.send(name, codec.encode(message)) { bytes -> reply.p(bytes?.let(codec::decode)) }
    }
}
