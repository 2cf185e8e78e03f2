/*
 * Wraps the controller's release call as a no-argument function value for callers to invoke.
 */
package app.pririno.ui

import app.timeline3.HighlightTimelineController

internal class NoArgFunctionReference(private val controller: HighlightTimelineController) :
        () -> Unit {
        override fun invoke() {
            controller.release()
        }
    }
