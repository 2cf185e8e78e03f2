package app.importer

import errors.Result2
import functional.Either

/**
 * Responsible for checking whether an XML string is safe
 */
interface XmlSafetyChecker {
    /**
     * Validate XML string.
     * @param xmlString XML string to validate
     * @return Result with Boolean data value telling whether the XML is safe for importing, [Error] otherwise
     */
    suspend fun validateXml(xmlString: String): Either<Result2, Boolean>
}
