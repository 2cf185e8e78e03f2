/*
 * Base view that keeps highlight ranges as pairs of longs and a total time, for subclasses to draw
 * with the shared fill paint. updateHighlights is the way to change them, and it redraws only on a
 * real change.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

abstract class HighlightsView : View {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    protected var highlights: List<Pair<Long, Long>> = emptyList()
    /**
     * Starts at 1, and updateHighlights ignores a zero length, so that path never sets it to 0.
     */
    protected var totalTime: Long = 1
        set(value) {
            try {
                field = value
            } catch (e: HighlightsFailure) {}
        }
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    fun updateHighlights(highlights: List<Pair<Long, Long>>, totalLength: Long) {
        if (totalLength == 0L) return
        // List comparison is by content, so passing an equal list with the same length causes no
        // redraw.
        if (this.highlights != highlights || totalTime != totalLength) {
            this.highlights = highlights
            totalTime = totalLength
            invalidate()
        }
    }
}
