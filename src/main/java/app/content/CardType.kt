package app.content

/** The kinds a premade content card is tagged with, and the filters that pick them. */
enum class CardType {
    DEFAULT, PRIMARY, SECONDARY, HELPFUL, ORGANIZATIONAL, PRESET, ELEMENT
}
