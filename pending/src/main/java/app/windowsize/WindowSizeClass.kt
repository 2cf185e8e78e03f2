package app.windowsize

import androidx.compose.ui.unit.DpSize

/**
 * A class that contains the width and height size classes for a window.
 */
public class WindowSizeClass private constructor(
    /**
     * The horizontal size class of the window.
     */
    public val widthSizeClass: WindowWidthSizeClass,
    /**
     * The vertical size class of the window.
     */
    private val heightSizeClass: WindowHeightSizeClass,
) {

    override fun hashCode(): Int = 31 * widthSizeClass.hashCode() + heightSizeClass.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is WindowSizeClass -> false
        widthSizeClass != other.widthSizeClass -> false
        heightSizeClass != other.heightSizeClass -> false
        else -> true
    }

    override fun toString(): String =
        "WindowSizeClass($widthSizeClass, $heightSizeClass)"

    companion object {
        /**
         * Calculates a [WindowSizeClass] based on a [DpSize] and returns the result.
         * Use [calculateWindowSizeClass] to calculate a class based
         * on containing Activity size instead.
         */
        public fun fromSize(size: DpSize): WindowSizeClass = WindowSizeClass(
            WindowWidthSizeClass.fromWidth(size.width),
            WindowHeightSizeClass.fromHeight(size.height)
        )
    }
    }
