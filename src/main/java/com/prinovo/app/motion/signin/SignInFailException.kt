package com.prinovo.app.motion.signin

/** Unchecked exception for a failed sign-in; the message carries the sign-in response, for the crash report. */
class SignInFailException(message: String) : RuntimeException(message)
