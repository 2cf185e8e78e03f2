/*
 * Holds metadata for one zip entry, keyed by its canonical path. Fields left unset keep defaults
 * of -1, null or an empty comment.
 */
package zipfs

import okio.Path

/**
 * a simple ZipEntry representation
 */
class ZipEntry2(
    val canonicalPath: Path,
    val isDirectory: Boolean = false,
    private val comment: String = "",
    private val crc: Long = -1L,
    val compressedSize: Long = -1L,
    val size: Long = -1L,
    val compressionMethod: Int = -1,
    val lastModifiedAtMillis: Long? = null,
    val offset:Long = -1L
) {
    /**
     * Starts empty and is filled with child paths after construction.
     */
    internal val children = mutableListOf<Path>()
}
