/*
 * Checks MapsCallbackApi.onInfoWindowTap over the stub messenger. A handler on the bare channel
 * records each decoded message and replies with the encoded answer field. Each test reads the
 * Result that the listener receives.
 */
package maps.pigeon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MapsCallbackApiTest {
    private val channel = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onInfoWindowTap"
    private val codec = MapsCallbackApi.codec.value
    private val messenger = Q2.f_2()
    private val received = ArrayList<Any?>()
    /**
     * This starts empty, which the first test expects to be a success. The second test sets it to
     * a list of code, message and details.
     */
    private var answer: List<Any?> = emptyList()

    init {
        messenger.setMessageHandler(channel) { message, reply ->
            received.add(codec.decode(message))
            reply(codec.encode(answer))
        }
    }

    /**
     * This relies on the stub messenger calling back synchronously, so result is set before the
     * return. Otherwise the !! throws a NullPointerException.
     */
    private fun tap(suffix: String): Result<Unit> {
        var result: Result<Unit>? = null
        MapsCallbackApi(messenger, suffix).onInfoWindowTap("marker-1") { result = it }
        return result!!
    }

    @Test
    fun markerIdReachesHandlerAndEmptyAnswerIsSuccess() {
        assertTrue(tap("").isSuccess)
        assertEquals(listOf(listOf("marker-1")), received)
    }

    @Test
    fun errorAnswerReachesListenerAsCallbackError() {
        answer = listOf("bad-marker", "No such marker", null)
        val error = tap("").exceptionOrNull() as CallbackError
        assertEquals(answer, listOf(error.code, error.message, error.details))
    }

    @Test
    fun suffixWithoutHandlerGivesChannelError() {
        val error = tap("other").exceptionOrNull() as CallbackError
        assertEquals("channel-error", error.code)
        // The expected message names the channel with ".other" appended. With no handler there,
        // the stub replies null and the recording handler never runs.
        assertEquals("Unable to establish connection on channel: '$channel.other'.", error.message)
        assertTrue(received.isEmpty())
    }
}
