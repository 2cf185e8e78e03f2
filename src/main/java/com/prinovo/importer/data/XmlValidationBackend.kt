package com.prinovo.importer.data

import com.google.firebase.functions.FirebaseFunctions
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The server-side check of an XML before it is imported, called as the backend's callable function.
 * A call that can't reach the backend (no backend app set up, no network) throws.
 */
class XmlValidationBackend {
    class ValidateXmlRequest(val xml: String)

    class ValidateXmlResponse(val xmlIsSafe: Boolean)

    suspend fun validateXMLBeforeImporting(request: ValidateXmlRequest): ValidateXmlResponse =
        suspendCoroutine { continuation ->
            try {
                FirebaseFunctions.getInstance()
                    .getHttpsCallable("validateXMLBeforeImporting")
                    .call(mapOf("xml" to request.xml))
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val data = task.result.data as? Map<*, *>
                            continuation.resume(ValidateXmlResponse(data?.get("xmlIsSafe") == true))
                        } else {
                            continuation.resumeWithException(
                                task.exception ?: IllegalStateException("XML validation failed"))
                        }
                    }
            } catch (e: RuntimeException) {
                continuation.resumeWithException(e)
            }
        }
}
