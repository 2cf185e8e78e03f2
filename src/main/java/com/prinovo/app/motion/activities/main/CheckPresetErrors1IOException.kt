/*
 * Extends RuntimeException, not java.io.IOException, so callers need not declare it.
 */
package com.prinovo.app.motion.activities.main

open class CheckPresetErrors1IOException : RuntimeException()
