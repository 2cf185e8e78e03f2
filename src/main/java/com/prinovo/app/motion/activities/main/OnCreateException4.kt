/*
 * Declares an open, unchecked exception that carries no message or extra state.
 */
package com.prinovo.app.motion.activities.main

open class OnCreateException4 : RuntimeException()
