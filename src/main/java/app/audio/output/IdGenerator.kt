/*
 * Declares one shared atomic integer counter, starting at zero, for use across threads.
 */
package app.audio.output

import java.util.concurrent.atomic.AtomicInteger

val nextId = AtomicInteger(0)
