/*
 * Extends RuntimeException directly rather than NullPointerException, so catching
 * NullPointerException will not catch it.
 */
package com.prinovo.app.motion.activities.main

open class ExportProjects1NullPointerException : RuntimeException()
