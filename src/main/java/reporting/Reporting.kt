package reporting

/** A failure to report: its cause, why it happened and how grave it is. */
class Reporting(val error: Throwable, val reason: Reason, val severity: Severity) {
    enum class Reason { REDEEM_FAILURE, NAVIGATION }

    enum class Severity { ERROR }
}
