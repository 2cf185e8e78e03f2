package app.importer

import android.content.Context
import android.net.Uri
import errors.Result2
import functional.Either
import java.util.zip.ZipInputStream

/**
 * [XmlImportUseCase]: reads each scene XML, has it checked as safe, parses it and imports the scene as a
 * template. A step that fails ends the import of that XML with its error.
 */
class XmlImportUseCaseImpl(
    private val context: Context,
    private val xmlUriReader: XmlUriReader,
    private val xmlSafetyChecker: XmlSafetyChecker,
    private val sceneXmlParser: SceneXmlParser,
    private val sceneTemplateImporter: SceneTemplateImporter,
) : XmlImportUseCase {

    override suspend fun importXml(
        xmlUri: Uri,
        onProgressChanged: (progress: Int) -> Unit
    ): Either<Result2, String> {
        onProgressChanged(0)
        val xml = when (val read = xmlUriReader.readXml(xmlUri)) {
            is Either.Left -> return Either.Left(importError(read.error, "Can't read $xmlUri"))
            is Either.Right -> read.value
        }
        val result = importXmlString(xml, xmlUri, xmlUri.toString())
        onProgressChanged(100)
        return result
    }

    /** Imports each XML entry of the zip; gives the counts of imported and failed entries. */
    override suspend fun importXmlsInZip(
        zipUri: Uri,
        onProgressChanged: (progress: Int) -> Unit
    ): Either<Result2, Pair<Int, Int>> {
        onProgressChanged(0)
        val entries = try {
            readXmlEntries(zipUri)
        } catch (e: Exception) {
            return Either.Left(importError(e, "Can't read $zipUri"))
        }
        var successCount = 0
        var failCount = 0
        entries.forEachIndexed { index, xml ->
            when (importXmlString(xml, zipUri, zipUri.toString())) {
                is Either.Right -> successCount++
                is Either.Left -> failCount++
            }
            onProgressChanged((index + 1) * 100 / entries.size)
        }
        return Either.Right(successCount to failCount)
    }

    private suspend fun importXmlString(xml: String, uri: Uri, templateId: String): Either<Result2, String> {
        when (val check = xmlSafetyChecker.validateXml(xml)) {
            is Either.Left -> return check
            is Either.Right -> if (!check.value) {
                return Either.Left(importError(SecurityException("Unsafe XML"), "Unsafe XML: $templateId"))
            }
        }
        return when (val parsed = sceneXmlParser.parseSceneXml(xml, uri)) {
            is Either.Left -> parsed
            is Either.Right -> sceneTemplateImporter.importTemplate(parsed.value, templateId)
        }
    }

    /** The text of each .xml file in the zip at [zipUri], in zip order. */
    private fun readXmlEntries(zipUri: Uri): List<String> {
        val input = context.contentResolver.openInputStream(zipUri) ?: throw java.io.FileNotFoundException(zipUri.toString())
        return ZipInputStream(input).use { zip ->
            generateSequence { zip.nextEntry }
                .filter { !it.isDirectory && it.name.endsWith(".xml", ignoreCase = true) }
                .map { zip.readBytes().toString(Charsets.UTF_8) }
                .toList()
        }
    }

    private fun importError(throwable: Throwable, description: String) =
        Result2(throwable, Result2.Code.GENERIC, Result2.Category.IMPORT, description = description)
}
