package maps.pigeon

import codecs.StandardMessageCodecs
import listeners.InfoWindowTapListener
import replies.ReplyWrapper

/**
 * Callback Api.
 *
 *
 * Sends map events from native code over message channels.
 *
 */
class MapsCallbackApi
/** Constructor for [MapsCallbackApi].  */
(@JvmField val binaryMessenger: Q2.f_2, @JvmField val messageChannelSuffix: String) {

    companion object {
        /** Codec for the messages of this API, created on first use. */
        @JvmField
        val codec = lazy { Codec() }
    }

    /**
     * Called when a marker's info window is tapped.
     *
     * @param markerIdArg ID of the marker that was tapped.
     * @param cb Callback to be triggered when the reply is received.
     */
    fun onInfoWindowTap(markerIdArg: String, cb: InfoWindowTapListener) {
        // An empty suffix leaves the base name unchanged, while suffix "x" gives the base name
        // followed by ".x".
        val channelName = ("dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.onInfoWindowTap"
                + if (messageChannelSuffix.isNotEmpty()) "." + messageChannelSuffix else "")
        val channel = k2.w(binaryMessenger, channelName, StandardMessageCodecs.codec(), null)
        // The marker ID is sent as a one-element list, and the reply goes to a ReplyWrapper with
        // index 8 and the same channel name.
        channel.w(listOf(markerIdArg), ReplyWrapper(8, cb, channelName))
    }

}
