package listeners

/** Receives the result of the reply to an info-window tap. */
fun interface InfoWindowTapListener {
    /**
     * Failure holds a CallbackError; an empty-list answer gives success.
     */
    fun onResult(result: Result<Unit>)
}
