/*
 * Plain RuntimeException subclass with no message, cause or extra state.
 */
package com.prinovo.app.motion.activities.main

class VerifyVisualEffectsSignature1Exception : RuntimeException()
