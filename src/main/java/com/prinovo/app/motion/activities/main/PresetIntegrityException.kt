/*
 * Exception that carries only a message string, with no cause attached.
 */
package com.prinovo.app.motion.activities.main

class PresetIntegrityException(message: String) : Exception(message)
