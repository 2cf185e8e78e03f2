/*
 * Lists the two transition kinds: no transition or a fade.
 */
package app.model

enum class Transition {
    NONE,
    FADE
}
