package app.wellafen

/** Progress of the account's purchase query. */
enum class PaywallKind {
    /** The query runs. */
    LOADING,
    /** The query has not run: billing is unavailable or no account is known. */
    EMPTY,
    /** The query answered; benefits, licences and offers are current. */
    LOADED,
    /** The query failed; the state's errors tell why. */
    ERROR
}
