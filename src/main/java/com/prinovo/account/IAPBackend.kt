/*
 * Nests two unchecked exception types, both RuntimeException subclasses, under IAPBackend.
 */
package com.prinovo.account

class IAPBackend {
    class ParseException : RuntimeException()

    class SKUInfoResponse {
        class IOException : RuntimeException()
    }
}
