/*
 * Unchecked exception that extends RuntimeException, not java.io.IOException.
 */
package com.prinovo.app.motion.activities.edit.widgets

open class IOException : RuntimeException()
