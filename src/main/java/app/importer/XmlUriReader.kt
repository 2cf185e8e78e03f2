package app.importer

import android.net.Uri
import functional.Either

/**
 * Responsible for reading Uri contents as an XML string.
 */
interface XmlUriReader {
    /**
     * Read XML contents from a Uri.
     * @param uri Uri to read XML contents from.
     * @return Either [Error] or String if it was able to read the XML from the uri.
     */
    fun readXml(uri: Uri): Either<Throwable, String>
}
