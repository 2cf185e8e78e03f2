/*
 * Two singleton outcomes of a view click: do nothing or dismiss.
 */
package com.prinovo.app.motion.activities.main

sealed interface ViewClickAction {
    object NoAction: ViewClickAction
    object DismissAction: ViewClickAction
}
