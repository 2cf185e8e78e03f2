/*
 * Contract for sources that supply an optional label and an optional description.
 */
package app.util

interface TextSource {
    fun getLabel(): String?
    fun getDescription(): String?
}
