package com.prinovo.app.motion.activities

/**
 * Open RuntimeException subclass; the no-argument constructor leaves message and cause null.
 */
open class MyAccountActivityOnCreate9Exception : RuntimeException()
