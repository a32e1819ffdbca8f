package core

/** A colour value, compared by value. */
data class ColorSpec(@JvmField val value: Int)
