package core

/** A view state attribute (negative when the state must be absent), compared by value. */
data class StateSpec(@JvmField val state: Int)
