/*
 * Declares a RuntimeException subclass with no message, distinguishable only by its type.
 */
package com.prinovo.app.motion.activities

class UnlinkProvider2Exception : RuntimeException()
