package app.version

import app.support.CustomerSupport
import legal.Legal

interface SupportLegalSource {
    fun getLegal(): Legal?

    fun getCustomerSupport(): CustomerSupport?

    fun markReady()
}
