package app.scene.io

import android.content.Context
import android.net.Uri
import app.importer.XmlUriReader
import com.prinovo.importer.data.TextFileReaderImplArrayOutOfBoundsException as ArrayOutOfBoundsException
import functional.Either
import functional.runCatching
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

class UriTextReader(private val context: Context) : XmlUriReader {
    override fun readXml(uri: Uri): Either<Throwable, String>? {
        return try {
            runCatching {
                context.contentResolver.openAssetFileDescriptor(uri, "")?.use { afd ->
                    afd.createInputStream().use { input ->
                        InputStreamReader(input, Charsets.UTF_8).readText()
                    }
                } ?: ""
            }
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }
}
