/*
 * A suspend producer that exposes the time range of its frames and looks up frame info for a given
 * time.
 */
package app.frame2

import app.imaging.SuspendProducer
import app.time.TimeRange
import category.CategoryClickListener
import state.Outcome

interface FrameInfoProvider : SuspendProducer {
    fun frames(): TimeRange<Any>

    /**
     * The result may be null for a given time.
     */
    fun frameAt(time: Long): Outcome<CategoryClickListener, FrameInfo>?
}
