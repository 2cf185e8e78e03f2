/*
 * Declares nullable access to legal and support providers, plus a readiness signal.
 */
package app.version

import app.support.FeedbackSender
import legal.LegalProvider

interface SupportLegalSource {
    fun getLegal(): LegalProvider?

    fun getCustomerSupport(): FeedbackSender?

    fun markReady()
}
