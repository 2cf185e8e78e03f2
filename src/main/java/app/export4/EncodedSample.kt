package app.export4

/**
 * One manifest line of a project package: the media file [name] in the package, listed under
 * [nameUri] (the media's signature) and [contentUri].
 */
data class EncodedSample(val name: String, val nameUri: String, val contentUri: String) {
    /** The signature the scenes' media info refers to the file by. */
    fun key(): String = nameUri
}
