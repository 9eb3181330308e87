// Stand-in for the host's channel reply.
package Q2

interface c_2 {
    fun p(reply: Any?)
}
