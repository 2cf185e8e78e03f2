package app.wellafen

/** A benefit that a licence or subscription grants; NONE is granted by none. */
enum class Benefit {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, NONE;

    /** The benefit's id in the account server's JSON (read and written by LicenseBenefitAdapter). */
    val id: String get() = name

    companion object {
        /** Every benefit that a purchase can grant. */
        fun allBenefits(): Set<Benefit> = values().toSet() - NONE
    }
}
