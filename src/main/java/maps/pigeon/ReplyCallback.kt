/*
 * Converts replies that arrive on a message channel into Kotlin Result values for a stored
 * callback, and also serves as a task continuation that builds a follow-up task from a k2.C_2
 * value. Each instance holds a fixed index, a channel name and a callback. p inspects a reply and
 * calls the callback once with a success or failure. then picks one of two string tags by index,
 * wraps it with the channel name in k2.z_2, passes that to d, calls f and returns the task from d.
 * The channel name is shared by both paths: it appears in the connection-error message and in the
 * k2.z_2 value.
 */
package maps.pigeon

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

/**
 * Acts as the reply handler for Q2.c_2 through p and as a SuccessContinuation for Play services
 * tasks through then; the index field only changes the outcome in then, since every branch in p
 * does the same work.
 */
class ReplyCallback : Q2.c_2, SuccessContinuation<k2.C_2, Void?> {
    /**
     * Selects the when branch in both p and then; in then, only the value 14 behaves differently
     * from the rest.
     */
    @JvmField
    val index: Int

    /**
     * Quoted in the connection-error message that p builds and passed into the k2.z_2 value that
     * then builds.
     */
    @JvmField
    val channelName: String

    /**
     * Receives the result of each reply handled by p; both constructors default it to a no-op
     * lambda, so callers can omit it.
     */
    @JvmField
    val callback: (Result<Unit>) -> Unit

    // The first argument is not used.
    constructor(binding: B3.z_2, channelName: String, index: Int, callback: (Result<Unit>) -> Unit = {}) {
        this.index = index
        this.channelName = channelName
        this.callback = callback
    }

    /**
     * Sets the same three fields as the constructor above, without the extra first argument.
     */
    constructor(channelName: String, index: Int, callback: (Result<Unit>) -> Unit = {}) {
        this.index = index
        this.channelName = channelName
        this.callback = callback
    }

    // Hands the callback a failed result for an error reply or for a missing connection, and a success otherwise.
    override fun p(reply: Any?) {
        // The when is an expression, so each branch yields a Result<Unit> and callback is called
        // once with it. For example, the reply listOf("code", "msg", "details") gives a failure
        // holding CallbackError("code", "msg", "details").
        callback(when (index) {
            // A list reply yields an error only when it has at least two entries; an empty or
            // one-entry list is a success.
            0 -> if (reply is List<*>) {
                // Entries 0 and 1 are cast to String and entry 2 to String?, so a non-string code
                // or message throws ClassCastException instead of producing a Result.
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                // Any reply that is not a List, including null, lands here; the failure carries
                // the fixed code channel-error, a message naming channelName and empty details.
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            // Indices 1 through 12 and the else branch repeat the index 0 logic exactly, so any
            // change to reply handling must be made in every branch alike to keep the outcomes
            // identical.
            1 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            2 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            3 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            4 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            5 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            6 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            7 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            8 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            9 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            10 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            11 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            12 -> if (reply is List<*>) {
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
            else -> if (reply is List<*>) {
                // Reached for any index outside 0 to 12, such as 13, 14 or a negative value, and
                // gives the same outcome as the numbered branches.
                if (reply.size > 1) {
                    val callbackError: CallbackError = CallbackError(reply[0] as String, reply[1] as String, reply[2] as String?)
                    Result.failure<Unit>(callbackError)
                } else Result.success(Unit)
            } else {
                val error: CallbackError = CallbackError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                Result.failure<Unit>(error)
            }
        })
    }

    @Throws(Exception::class)
    override fun then(scheduler: k2.C_2): Task<Void?> {
        // Only index 14 uses the "S" tag; every other index, including those that p handles in its
        // numbered branches, uses "U".
        when (index) {
            14 -> {
                // d is called before f, and the task returned to the caller is the one d produced,
                // not anything from f.
                val task = scheduler.d(k2.z_2("S", channelName))
                scheduler.f()
                return task
            }
            else -> {
                // Mirrors the index 14 branch with "U" in place of "S", keeping the same order of
                // d and then f.
                val task = scheduler.d(k2.z_2("U", channelName))
                scheduler.f()
                return task
            }
        }
    }

}
