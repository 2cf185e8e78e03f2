/*
 * A predicate that is true only for values that are KeyableSource instances, so null gives false.
 */
package com.prinovo.app.motion.activities

import app.timeline2.KeyableSource

val KeyableSourceMatcher = { elem: Any? -> elem is KeyableSource }
