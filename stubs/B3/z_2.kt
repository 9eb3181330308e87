// Stand-in for the host's binding, which ReplyCallback's three-argument constructor takes.
package B3

class z_2
