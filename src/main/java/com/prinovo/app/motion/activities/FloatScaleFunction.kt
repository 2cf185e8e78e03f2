/*
 * Multiplies each input by a fixed factor, so 2.5 with factor 2 gives 5.0; a ParseFailure yields
 * null.
 */
package com.prinovo.app.motion.activities

class FloatScaleFunction(private val factor: Float) : Function1<Float, Float?> {
    override fun invoke(value: Float): Float? {
        return try {
            value * factor
        } catch (e: ParseFailure) {
            null
        }
    }
}
