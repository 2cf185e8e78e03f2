/*
 * Extends RuntimeException, not java.text.ParseException, so it needs no declaration.
 */
package com.prinovo.app.motion.activities.main

open class Export2ParseException : RuntimeException()
