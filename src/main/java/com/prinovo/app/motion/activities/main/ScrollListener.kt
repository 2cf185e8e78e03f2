/*
 * A single-method interface, so a lambda taking the vertical scroll offset can implement it.
 */
package com.prinovo.app.motion.activities.main

fun interface ScrollListener { fun onScrolled(scrollY: Int) }
