package app.insets

/**
 * Builds the mask of the view sides an inset applies to.
 */
object PaddingConfig {
    const val LEFT = 1
    const val TOP = 2
    const val RIGHT = 4
    const val BOTTOM = 8

    fun sidesOf(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean): Int {
        var sides = 0
        if (left) sides = sides or LEFT
        if (top) sides = sides or TOP
        if (right) sides = sides or RIGHT
        if (bottom) sides = sides or BOTTOM
        return sides
    }
}
