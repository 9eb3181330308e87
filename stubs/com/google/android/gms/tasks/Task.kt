// Stand-in for the host's Tasks library: a task that is completed once.
package com.google.android.gms.tasks

class Task<TResult> {
    var isComplete = false
        private set

    /**
     * Public here; the real Task is completed through a TaskCompletionSource.
     */
    fun complete() {
        isComplete = true
    }
}
