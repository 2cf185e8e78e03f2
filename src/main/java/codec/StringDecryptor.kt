package codec

/** One of the hidden-text helpers (see util.StringDecoder): it decodes nothing, each call hands back its text. */
object StringDecryptor {
    fun decrypt(text: String, seed: Int): String = text
}
