/*
 * Declares a sealed contract for items that pair an identifier with localizable text.
 */
package app.survey.answers

import localization.LocalizableString

sealed interface LocalizedItem {
    val id: String
    val text: LocalizableString
}
