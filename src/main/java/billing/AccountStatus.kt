package billing

/** Whether the store's billing service is connected and can be queried. */
enum class AccountStatus {
    /** Not connected yet, or the connection failed or was lost. */
    NOT_READY,
    /** Connected: queries and purchase flows can run. */
    READY
}
