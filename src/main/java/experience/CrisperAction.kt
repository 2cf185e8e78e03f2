package experience

/** Hands an experience's choice (a button, a footer link, a target) back to the running experience. */
interface CrisperAction {
    fun dispatch(value: LabelValue)
}
