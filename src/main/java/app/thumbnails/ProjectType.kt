package app.thumbnails

/**
 * The kind of project that is made from a template: a scene, an element or a preset of its own, a
 * project linked to its template ([LINKED]), or the template itself ([Template]).
 */
enum class ProjectType {
    SCENE, ELEMENT, PRESET, LINKED, Template
}
