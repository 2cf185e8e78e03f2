package common.text

/** Fixed pieces of the model classes' descriptions. */
object TextConstants {
    const val blockToStringPart = ", range="
}
