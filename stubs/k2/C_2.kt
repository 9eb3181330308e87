// Stand-in for the host's scheduler: d queues an operation, f runs all that are queued.
package k2

import com.google.android.gms.tasks.Task

class C_2 {
    private val queued = ArrayList<Pair<z_2, Task<Void?>>>()

    /** Operations run so far, in order. */
    val done = ArrayList<z_2>()

    fun d(operation: z_2): Task<Void?> {
        val task = Task<Void?>()
        queued.add(operation to task)
        return task
    }

    fun f() {
        for ((operation, task) in queued) {
            done.add(operation)
            task.complete()
        }
        queued.clear()
    }
}
