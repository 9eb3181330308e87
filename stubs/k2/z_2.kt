// Stand-in for the host's scheduled operation.
package k2

data class z_2(val code: String, val name: String)
