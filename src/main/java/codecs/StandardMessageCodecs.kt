package codecs

import maps.pigeon.Codec
import maps.pigeon.MapsCallbackApi

/**
 * Values must be null, String or lists of them; others throw on encode.
 */
object StandardMessageCodecs {
    /** The codec that MapsCallbackApi's channels use: its companion's, created on first use. */
    fun codec(): Codec = MapsCallbackApi.codec.value
}
