/*
 * Opens URIs as input streams or asset file descriptors by dispatching on the scheme. One decoded
 * scheme with a matching first path segment reads from the app's AssetManager, another reads a
 * file confined to the internal media directory, and any other URI goes to the ContentResolver.
 * Both openers share resolveInMediaDir for the path check, and canOpen tests a URI by opening and
 * closing a stream.
 */
package app.util2

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.media.assets.AssetBitmapLoader
import com.prinovo.ext.ContentResolverExt.ArrayOutOfBoundsException
import util.StringDecoder
import strings.KeyedDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.lang.ref.WeakReference

class UriStreamOpener(context: Context) {
    // Context management
    private val appContext = context.applicationContext
    /**
     * Held weakly so this object does not keep the passed context alive; getContext returns null
     * once that context is collected.
     */
    private val contextRef = WeakReference(context)

    fun query2(uri: Uri, projection: Array<out String>?, selection: String?, selargs: Array<out String>?, sortorder: String?): Cursor? {
        return appContext!!.contentResolver.query(uri, projection, selection, selargs, sortorder)
    }

    fun getAssets(): AssetManager {
        return appContext!!.assets
    }

    /**
     * Resolves path against the media directory and compares canonical forms, so "../x" or a
     * symlink that leads outside the base throws FileNotFoundException; the file is returned in
     * its non-canonical form.
     */
    private fun resolveInMediaDir(path: String): File {
        val baseDir = appContext!!.internalMediaDir()
        val file = baseDir.resolve(path)
        val canonicalBase = baseDir.canonicalFile
        if (!file.canonicalFile.startsWith(canonicalBase)) {
            throw FileNotFoundException(file.path)
        }
        return file
    }

    /**
     * Only FileNotFoundException maps to false, and other exceptions propagate; a null stream from
     * the resolver still counts as openable.
     */
    fun canOpen(uri: Uri): Boolean {
        return try {
            openInputStream2(uri).use { true }
        } catch (e: FileNotFoundException) {
            false
        }
    }

    fun getContext(): Context? {
        return try {
            contextRef.get()
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    /**
     * Branches are checked in order, and URIs with the AssetBitmapLoader scheme are refused with
     * IllegalStateException rather than opened.
     */
    fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        return if (uri.scheme == StringDecoder.decode("", 3) && uri.pathSegments.firstOrNull() == StringDecoder.decode("", 49)) {

            appContext!!.assets.openFd(uri.pathSegments!!.drop(1).joinToString(""))
        } else if (uri.scheme == AssetBitmapLoader.scheme) throw IllegalStateException(StringDecoder.decode("", 567)) else  if (uri.scheme == StringDecoder.decode("", 99)) {
            val localFile = resolveInMediaDir(uri.schemeSpecificPart!!)
            // The read-only descriptor covers the whole file, from offset 0 to the file's current
            // length.
            AssetFileDescriptor(try {
                ParcelFileDescriptor.open(localFile, ParcelFileDescriptor.MODE_READ_ONLY)
            } catch (e: FileNotFoundException) {
                // Rethrown with the local path and the URI appended to the original message.
                throw FileNotFoundException("${e.message}${StringDecoder.decode("", 148)}${localFile.absolutePath}${StringDecoder.decode("", 3)}${uri}'")
            }, 0, localFile.length())

        } else {
            // The resolver may return null, and that case becomes a FileNotFoundException.
            appContext!!.contentResolver.openAssetFileDescriptor(uri, mode) ?: throw FileNotFoundException("${StringDecoder.decode("", 4)}${uri}'")
        }

    }


    fun openInputStream2(uri: Uri): InputStream? {
        return if (uri.scheme == KeyedDecoder.decode(693, "") && uri.pathSegments.firstOrNull() == KeyedDecoder.decode(2915, "")) {

            // The early return exits the method directly with the asset stream.
            return getAssets().open(uri.pathSegments!!.drop(1).joinToString(""))
        } else if (uri.scheme == KeyedDecoder.decode(459, "")) {
            val localFile = resolveInMediaDir(uri.schemeSpecificPart!!)
            try {
                FileInputStream(localFile)
            } catch (e: FileNotFoundException) {
                throw FileNotFoundException("${e.message}${KeyedDecoder.decode(5, "")}${localFile.absolutePath}${KeyedDecoder.decode(459, "")}${uri}'")
            }
        } else {
            // Unlike openAssetFile, this branch passes a null result from the resolver back to the
            // caller.
            appContext!!.contentResolver.openInputStream(uri)
        }
    }


}
