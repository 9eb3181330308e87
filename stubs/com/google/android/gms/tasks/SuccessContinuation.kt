// Stand-in for the host's Tasks library: the work that follows a task's success.
package com.google.android.gms.tasks

interface SuccessContinuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(result: TResult): Task<TContinuationResult>
}
