package media.model

sealed class Identifier {
    abstract val id: Id

    @JvmInline
    value class Id(val value: String)
}
