package replies

import listeners.InfoWindowTapListener
import maps.pigeon.CallbackError

/** Channel reply that hands the listener a success, the error the other side answered with, or a channel error. */
class ReplyWrapper(@JvmField val index: Int, private val listener: InfoWindowTapListener, @JvmField val channelName: String) : Q2.c_2 {
    override fun p(o: Any?) {
        listener.onResult(
            if (o !is List<*>) {
                Result.failure(CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
            } else if (o.size > 1) {
                Result.failure(CallbackError(o[0] as String, o[1] as String, o[2] as String?))
            } else {
                Result.success(Unit)
            }
        )
    }
}
