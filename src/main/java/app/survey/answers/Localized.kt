/*
 * Shared contract for survey items that expose an identifier and a display text.
 */
package app.survey.answers

interface Localized {
    val id: String
    val text: String
}
