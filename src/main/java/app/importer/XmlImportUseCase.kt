/*
 * Contract for importing XML from a single URI or from a zip, reporting integer progress and
 * returning a failure or a result.
 */
package app.importer

import android.net.Uri
import errors.Result2
import functional.Either

interface XmlImportUseCase {

    suspend fun importXml(
        xmlUri: Uri,
        onProgressChanged: (progress: Int) -> Unit = {}
    ): Either<Result2, String>

    suspend fun importXmlsInZip(
        zipUri: Uri,
        onProgressChanged: (progress: Int) -> Unit = {}
    ): Either<Result2, Pair<Int, Int>>
}
