package app.importer

import errors.Result2
import app.export2.EventListener
import app.failure.logError
import app.failure.toResult2
import com.prinovo.importer.data.XmlValidationBackend
import functional.Either
import functional.runSuspendCatching

/**
 * Implementation of [XmlSafetyChecker]
 */
class XmlSafetyCheckerImpl(
        private val xmlValidationBackend: XmlValidationBackend,
        private val eventLogger: EventListener
) : XmlSafetyChecker {

    override suspend fun validateXml(xmlString: String): Either<Result2, Boolean> = runSuspendCatching {
        val response = xmlValidationBackend.validateXMLBeforeImporting(XmlValidationBackend.ValidateXmlRequest(xmlString))
        response.xmlIsSafe
    }.toResult2(Result2.Feature.IMPORTER, Result2.Layer.DOMAIN, Result2.Operation.VALIDATE_XML)
        .logError(eventLogger)
}
