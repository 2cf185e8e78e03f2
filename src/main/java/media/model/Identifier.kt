package media.model

sealed class Identifier {
    abstract val id: Id

    @JvmInline
    value class Id(val value: String)

    /** The key of a scene item's media: its parents' path and its own name. */
    @JvmInline
    value class Id2(val value: String)
}
