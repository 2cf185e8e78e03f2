/*
 * An exception subclass that carries only a message, with no cause.
 */
package com.prinovo.app.motion.activities.main

class EffectIntegrityException(message: String) : Exception(message)
