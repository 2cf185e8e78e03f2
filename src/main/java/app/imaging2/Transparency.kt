/*
 * Three transparency outcomes, the type BackgroundRenderer.drawBackground returns.
 */
package app.imaging2

enum class Transparency {
    UNCHANGED,

    TRANSLUCENT,

    OPAQUE
}
