// Stand-in for the host's codec type, which a channel takes.
package k2

interface MessageCodec {
    fun encode(value: Any?): ByteArray

    fun decode(bytes: ByteArray): Any?
}
