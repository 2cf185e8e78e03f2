/*
 * Reads all content behind a URI as UTF-8 text and returns either that text or the thrown error
 * wrapped in an Either.
 */
package app.scene.io

import android.content.Context
import android.net.Uri
import app.importer.XmlUriReader
import functional.Either
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

class UriTextReader(private val context: Context) : XmlUriReader {
    override fun readXml(uri: Uri): Either<Throwable, String> {
        return functional.runCatching {
            // use closes both the descriptor and the stream, even on failure. A null descriptor
            // yields an empty string rather than an error.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                afd.createInputStream().use { input ->
                    InputStreamReader(input, Charsets.UTF_8).readText()
                }
            } ?: ""
        }
    }
}
