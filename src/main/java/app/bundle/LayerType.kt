package app.bundle

/** The kind of a scene layer as reported with project and layer events; see [categoryOf]. */
enum class LayerType {
    DRAWING,
    TEXT,
    VIDEO,
    IMAGE,
    LIVE_SHAPE,
    SHAPE,
    CAMERA,
    AUDIO,
    LINKED_SCENE,
    TEMPLATE_SCENE,
    SCENE,
    NULL_OBJECT;

    /** The kind as it is reported: its name in lower case. */
    fun label(): String = name.lowercase()
}
