package com.prinovo.app.motion.activities

/**
 * Open, unchecked RuntimeException subclass that adds no fields, message or cause.
 */
open class MyAccountActivityFirebaseAuthStateChanged1NullPointerException : RuntimeException()
