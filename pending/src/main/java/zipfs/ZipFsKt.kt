package zipfs

import java.io.FileNotFoundException
import java.io.IOException
import qDh.Q8S
import qDh.peO
import qDh.qR_2

@Throws(IOException::class)
fun qR_2.exists(path: peO): Boolean = q(path) != null

@Throws(IOException::class)
internal fun qR_2.metadataOrThrow(path: peO): Q8S =
    q(path) ?: throw FileNotFoundException("no such file: $path")

/**
 * 创建目录，如果多级的话先创建父目录
 * @param dir 要创建的目录
 * @param mustCreate 是否一定要创建，为 true 且目录已存在时抛异常
 */
@Throws(IOException::class)
internal fun qR_2.createDirectories(dir: peO, mustCreate: Boolean) {
    // 从目标目录开始向上一直到根目录，直到找到已经存在的路径
    var currentPath: peO? = dir
    val pathsToBeCreated = ArrayDeque<peO>()
    while (currentPath != null && !J(currentPath)) {
        pathsToBeCreated.addFirst(currentPath)
        currentPath = currentPath.f()
    }
    if (mustCreate && pathsToBeCreated.size == 0) {
        throw IOException("$dir already exist.")
    }
    for (nowToBeCreated in pathsToBeCreated) {
        D3D(nowToBeCreated)
    }
}
