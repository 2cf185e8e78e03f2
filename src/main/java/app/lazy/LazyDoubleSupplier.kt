/*
 * Supplies the current epoch seconds as a Double, or null when reading them throws the caught
 * exception type.
 */
package app.lazy

import com.dormevan.spidersense.data.storageManager.`EventStorageManager$Companion$create$1$IOException`
import time.util.currentEpochSeconds

internal object LazyDoubleSupplier : () -> Double? {
    override fun invoke(): Double? =
        try {
            currentEpochSeconds()
        } catch (e: `EventStorageManager$Companion$create$1$IOException`) {
            null
        }

}
