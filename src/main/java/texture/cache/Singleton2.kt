/*
 * Declares an empty singleton object beside the texture caches.
 */
package texture.cache

object Singleton2
