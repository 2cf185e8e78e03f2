/*
 * Declares a suspending source that yields collected info as a PrimitiveMap, or null.
 */
package app.either

import app.serialization2.PrimitiveMap

interface InfoProvider {
    suspend fun fetchInfo(): PrimitiveMap?
}
