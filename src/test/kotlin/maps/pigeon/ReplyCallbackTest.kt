/*
 * Tests ReplyCallback without a messenger. It checks then against the stub scheduler, and checks
 * the reply method p on the reply shapes the codec can yield.
 */
package maps.pigeon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ReplyCallbackTest {
    @Test
    fun thenRunsItsOperationAndReturnsItsCompletedTask() {
        val scheduler = k2.C_2()
        val tasks = listOf(ReplyCallback("channel", 14).then(scheduler), ReplyCallback(B3.z_2(), "channel", 3).then(scheduler))
        // One operation is expected per callback, in the order then was called, each carrying the
        // channel name.
        assertEquals(listOf(k2.z_2("S", "channel"), k2.z_2("U", "channel")), scheduler.done)
        assertTrue(tasks.all { it.isComplete })
    }

    @Test
    fun replyBuildsFailuresAndRejectsNonStringCode() {
        val callback = ReplyCallback("channel", 8)
        // An error list, an empty list and null are each accepted without throwing.
        callback.p(listOf("code", "message", null))
        callback.p(emptyList<Any?>())
        callback.p(null)
        // The code element must be a String, so an Int fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { callback.p(listOf(1, "message", null)) }
    }
}
