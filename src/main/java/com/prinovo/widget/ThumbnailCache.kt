/*
 * Declares shared top-level state: a Uri-keyed map of nullable byte arrays, a single-thread
 * executor and an integer counter.
 */
package com.prinovo.widget

import android.net.Uri
import java.util.concurrent.Executors

val cache = mutableMapOf<Uri, Array<ByteArray?>>()
val executor = Executors.newSingleThreadExecutor()
var version = 0
