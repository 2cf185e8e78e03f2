package experience

/** A named choice that an experience hands on as its text [value]. */
interface LabelValue {
    val value: String
}
