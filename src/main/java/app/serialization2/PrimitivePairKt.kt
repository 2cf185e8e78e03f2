/*
 * An infix builder that pairs a string key with a boolean parameter value.
 */
package app.serialization2

public infix fun String.toBooleanPair(value: Boolean): AnalyticsParam.BooleanParam =
    AnalyticsParam.BooleanParam(this, value)
