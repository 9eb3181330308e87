package replies

import listeners.InfoWindowTapListener
import maps.pigeon.ReplyCallback

/** Channel reply that hands the listener a success, the error the other side answered with, or a channel error. */
class ReplyWrapper(@JvmField val index: Int, listener: InfoWindowTapListener, @JvmField val channelName: String) :
    Q2.c_2 by ReplyCallback(channelName, index, listener::onResult)
