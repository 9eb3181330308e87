/*
 * Turns this API's messages into bytes and back. encode writes one value through a
 * DataOutputStream, and decode reads one value through a DataInputStream. Both work by recursion
 * over a one-byte tag, so lists can nest and hold null or String elements.
 */
package maps.pigeon

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/** Codec of this API's messages: null, String and lists of them, each value behind a one-byte tag. */
class Codec : k2.MessageCodec {
    override fun encode(value: Any?): ByteArray {
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), value)
        return bytes.toByteArray()
    }

    override fun decode(bytes: ByteArray): Any? = read(DataInputStream(ByteArrayInputStream(bytes)))

    private fun write(out: DataOutputStream, value: Any?) {
        // For example, listOf("marker-1") becomes 16 bytes: tag 2, the size 1 as four bytes, tag
        // 1, a two-byte length of 8, then the eight characters. writeUTF throws for a string whose
        // encoding exceeds 65535 bytes.
        when (value) {
            null -> out.writeByte(0)
            is String -> { out.writeByte(1); out.writeUTF(value) }
            is List<*> -> { out.writeByte(2); out.writeInt(value.size); value.forEach { write(out, it) } }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    private fun read(input: DataInputStream): Any? = when (val tag = input.readByte().toInt()) {
        0 -> null
        1 -> input.readUTF()
        // Elements are read in order while the list is built. Any bytes after the first complete
        // value are left unread, and an empty array fails at readByte.
        2 -> List(input.readInt()) { read(input) }
        else -> throw IllegalArgumentException("Unknown tag: $tag")
    }
}
