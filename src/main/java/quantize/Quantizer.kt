package quantize

/** How the GIF library reduces each frame to its palette; [nativeValue] is the number the library takes. */
enum class Quantizer(private val value: Int) {
    STANDARD(0);

    fun nativeValue(): Int = value

    companion object {
        val DEFAULT = STANDARD
    }
}
