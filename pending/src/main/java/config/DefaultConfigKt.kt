/*
 * Supplies the default Loader, building a new StreamInfoLoader on each call.
 */
package config

import exoplayer.StreamInfoLoader
import loader.Loader

fun createDefault(): Loader {
    val e = StreamInfoLoader()
    return e
}
