/*
 * A shared no-op callback that takes two Long values and ignores both.
 */
package com.prinovo.app.motion.activities.mediabrowser

val EmptyLongPairCallback = { _: Long, _: Long -> }
