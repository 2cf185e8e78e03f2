package app.version

import app.support.FeedbackSender
import legal.LegalProvider

/** Exposes customer support and legal only once [markReady] has been called. */
class SupportLegalState(
    private val customerSupport: FeedbackSender,
    private val legal: LegalProvider
) : SupportLegalSource {
    private var ready = false

    override fun getLegal(): LegalProvider? = legal.takeIf { ready }
    override fun getCustomerSupport(): FeedbackSender? = customerSupport.takeIf { ready }

    override fun markReady() {
        ready = true
    }
}
