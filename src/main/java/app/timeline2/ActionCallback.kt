/*
 * Callback interface that delivers a single integer action id to its implementer.
 */
package app.timeline2

interface ActionCallback {
    fun onAction(actionId: Int)
}
