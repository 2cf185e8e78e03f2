package app.version

import app.support.CustomerSupport
import legal.Legal

/** Exposes customer support and legal only once [markReady] has been called. */
class SupportLegalState(
    private val customerSupport: CustomerSupport,
    private val legal: Legal
) : SupportLegalSource {
    private var ready = false

    override fun getLegal(): Legal? = legal.takeIf { ready }
    override fun getCustomerSupport(): CustomerSupport? = customerSupport.takeIf { ready }

    override fun markReady() {
        ready = true
    }
}
