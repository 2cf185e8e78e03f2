/*
 * Asks the remote validation backend whether an XML string is safe to import and returns its
 * verdict. Failures are mapped to a GENERIC import error with a REMOTE source and logged.
 */
package app.importer

import errors.Result2
import app.export2.EventListener
import com.prinovo.importer.data.XmlValidationBackend
import functional.Either
import functional.runSuspendCatching
import reporting.logFailure
import reporting.mapFailure

/**
 * Implementation of [XmlSafetyChecker]
 */
class XmlSafetyCheckerImpl(
        private val xmlValidationBackend: XmlValidationBackend,
        private val eventLogger: EventListener
) : XmlSafetyChecker {

    override suspend fun validateXml(xmlString: String): Either<Result2, Boolean> = runSuspendCatching {
        val response = xmlValidationBackend.validateXMLBeforeImporting(XmlValidationBackend.ValidateXmlRequest(xmlString))
        // An unsafe verdict comes back as a successful false rather than as a failure, so callers
        // must check the Boolean.
        response.xmlIsSafe
    }.mapFailure(Result2.Code.GENERIC, Result2.Category.IMPORT, source = Result2.Source.REMOTE)
        .logFailure(eventLogger)
}
