package com.prinovo.app.motion.activities.creatorprogram

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class RewardPricesRepositoryException : RuntimeException()
