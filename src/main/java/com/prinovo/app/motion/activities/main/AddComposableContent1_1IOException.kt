/*
 * Despite its name, it extends RuntimeException, not java.io.IOException, so nothing forces
 * callers to handle it.
 */
package com.prinovo.app.motion.activities.main

open class AddComposableContent1_1IOException : RuntimeException()
