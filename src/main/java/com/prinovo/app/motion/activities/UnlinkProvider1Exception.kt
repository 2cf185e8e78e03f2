/*
 * Unchecked exception with no message or cause, identified only by its type.
 */
package com.prinovo.app.motion.activities

class UnlinkProvider1Exception : RuntimeException()
