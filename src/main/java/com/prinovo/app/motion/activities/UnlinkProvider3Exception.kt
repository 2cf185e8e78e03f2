/*
 * RuntimeException subclass with no fields, message or cause of its own.
 */
package com.prinovo.app.motion.activities

class UnlinkProvider3Exception : RuntimeException()
