package app.wellafen

/** A benefit that a licence or subscription grants; NONE is granted by none. */
enum class Benefit {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, NONE;

    /** The benefit's id in the account server's JSON (read and written by LicenseBenefitAdapter). */
    val id: String get() = name

    companion object {
        /** Every benefit that a purchase can grant. */
        fun allBenefits(): Set<Benefit> = values().toSet() - NONE

        /** The given benefits as one bit each, by declaration order (as handed back by the paywall). */
        fun toMask(benefits: Set<Benefit>): Long = benefits.fold(0L) { mask, benefit -> mask or (1L shl benefit.ordinal) }

        /** The benefits reported as the required ones: the four item kinds (wellafen.BenefitType), a choice. */
        val required: Set<Benefit> get() = setOf(FIRST, SECOND, THIRD, FOURTH)

        /** The other benefits that a purchase can grant. */
        val optional: Set<Benefit> get() = allBenefits() - required
    }
}
