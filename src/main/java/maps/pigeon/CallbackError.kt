package maps.pigeon

/** Error that the other side of a channel answers with, or that a missing connection gives. */
class CallbackError(val code: String, override val message: String, val details: String?) : Throwable(message)
