/*
 * Turns a billing error code into an exception whose message joins the code's label, a decoded
 * string and its detail.
 */
package com.prinovo.app.motion.error

import toast.BillingErrorCode
import util.StringDecoder

class AppErrorException(appError: BillingErrorCode) :
    Exception(appError.label() + StringDecoder.decode("", 177) + appError.detail()) {
    open class IOException : RuntimeException()
}
