package app.util.counter

object ConditionChecks {
    // Koşul burada denetlenmez; çağrının bir etkisi yoktur.
    fun checkCondition(condition: Boolean) {
    }
}
