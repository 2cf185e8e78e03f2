/*
 * Passes each View it receives to the controller's bindTimelineView, adapting that call into a
 * function value.
 */
package app.pririno.ui

import android.view.View
import app.timeline3.HighlightTimelineController

internal class ViewFunctionReference(private val controller: HighlightTimelineController) :
        (View) -> Unit {
        override fun invoke(reference: View) {
            controller.bindTimelineView(reference)
        }
    }
