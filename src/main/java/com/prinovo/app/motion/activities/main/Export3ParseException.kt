/*
 * Extends RuntimeException, not java.text.ParseException, so it needs no declaration.
 */
package com.prinovo.app.motion.activities.main

open class Export3ParseException : RuntimeException()
