package com.prinovo.app.motion.error

import toast.BillingErrorCode
import util.StringDecoder

class AppErrorException(appError: BillingErrorCode) :
    Exception(appError.message + StringDecoder.decode("", 177) + appError.description) {
    open class IOException : RuntimeException()
}
