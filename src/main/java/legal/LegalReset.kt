package legal

import functional.Either

/**
 * Both outcomes carry Unit, so callers learn only whether clearing succeeded.
 */
interface LegalReset {
    /**
     * Clears the stored legal preferences.
     * Returns Unit on success, or an error holding Unit if clearing failed.
     */
    suspend fun reset(): Either<Unit, Unit>
}
