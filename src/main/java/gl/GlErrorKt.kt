package gl

/** Throws if OpenGL reports an error; the check of [texture.cache.checkError]. */
fun checkError() = texture.cache.checkError()
