package com.dormevan.legal.network

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `AcknowledgePrivacyNoticeKt$IOException` : RuntimeException()
