/*
 * Enumerates eighteen feed categories; inserting or reordering entries shifts the ordinals of
 * those after the change.
 */
package com.prinovo.app.motion.feed

enum class FeedCategory {
    AUTOMOTIVE, METAMORPHIC, NATURE, ABSTRACT, COSMIC, HOLOGRAPHIC, TEXT_3D, FANTASY, WATERCOLOR, PIXEL,
    UI, RETRO, VHS, INDUSTRIAL, MILITARY, CYBERSPACE, STEAMPUNK, MUSIC;

    open class ParseException : RuntimeException()
}
