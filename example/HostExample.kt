// Plays the host's part: hands MapsCallbackApi a messenger whose other side answers info-window taps.
package example

import maps.pigeon.CallbackError
import maps.pigeon.MapsCallbackApi
import maps.pigeon.ReplyCallback

const val CHANNEL = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onInfoWindowTap"

fun main() {
    // One messenger is shared by every API below. The handler must be registered before the calls,
    // because send gives a channel with no handler a null reply at once.
    val messenger = Q2.f_2()
    val codec = MapsCallbackApi.codec.value
    // The handler is registered under the bare channel name only, so it answers just an API built
    // with the empty suffix. The test expects the decoded message to be a one-element list holding
    // the marker id.
    messenger.setMessageHandler(CHANNEL) { message, reply ->
        println("other side: info window tapped on ${(codec.decode(message) as List<*>)[0]}")
        // The tests treat an empty answer list as success.
        reply(codec.encode(emptyList<Any?>()))
    }

    val api = MapsCallbackApi(messenger, "")
    for (markerId in listOf("marker-1", "marker-2")) {
        api.onInfoWindowTap(markerId) { println("listener of $markerId: $it") }
    }
    // No handler exists on this suffix's channel, so the stub replies null and the listener
    // receives a CallbackError instead of success.
    MapsCallbackApi(messenger, "nobody").onInfoWindowTap("marker-3") {
        val error = it.exceptionOrNull() as CallbackError
        println("listener of marker-3 on suffix 'nobody': ${error.code}: ${error.message}")
    }

    val scheduler = k2.C_2()
    // The two prints that follow show what then left on the scheduler: the operations it ran, and
    // whether each returned task is complete.
    val tasks = listOf(14, 3).map { ReplyCallback(CHANNEL, it).then(scheduler) }
    println("operations done: ${scheduler.done}")
    println("returned tasks complete: ${tasks.map { it.isComplete }}")
}
