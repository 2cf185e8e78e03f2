/*
 * Adds okio FileSystem helpers that turn a metadata lookup into an existence check or a
 * FileNotFoundException. They also create a directory together with any missing ancestors,
 * outermost first.
 */
package zipfs

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileMetadata
import okio.FileSystem
import okio.Path

@Throws(IOException::class)
fun FileSystem.exists(path: Path): Boolean = metadataOrNull(path) != null

@Throws(IOException::class)
internal fun FileSystem.metadataOrThrow(path: Path): FileMetadata =
    metadataOrNull(path) ?: throw FileNotFoundException("no such file: $path")

/**
 * 创建目录，如果多级的话先创建父目录
 * @param dir 要创建的目录
 * @param mustCreate 是否一定要创建，为 true 且目录已存在时抛异常
 */
@Throws(IOException::class)
internal fun FileSystem.createDirectories(dir: Path, mustCreate: Boolean) {
    // 从目标目录开始向上一直到根目录，直到找到已经存在的路径
    var currentPath: Path? = dir
    // Paths are prepended while walking up, so the loop below runs from the outermost missing
    // directory down to dir. For /a/b/c with only /a present, the deque becomes [/a/b, /a/b/c].
    val pathsToBeCreated = ArrayDeque<Path>()
    while (currentPath != null && !exists(currentPath)) {
        pathsToBeCreated.addFirst(currentPath)
        currentPath = currentPath.parent
    }
    // An empty deque means dir already exists; without mustCreate the call then does nothing.
    if (mustCreate && pathsToBeCreated.size == 0) {
        throw IOException("$dir already exist.")
    }
    for (nowToBeCreated in pathsToBeCreated) {
        createDirectory(nowToBeCreated)
    }
}
