/*
 * Adds entries to the DEVELOPER section of the Analytics menu: a divider holding two actions that
 * ask LegalProvider to clear the terms-of-service history and the privacy policy history. When a
 * reporter is given and has tracking on, it also adds an action that turns tracking off. Each
 * legal action checks the Either it gets back and shows a short toast, adding the error to the
 * text on failure. All titles, icons and toast texts are built at run time through StringDecoder
 * and StringCipher, each call taking a numeric key.
 */
package app.legal.menu

import android.content.Context
import android.widget.Toast
import app.menu.MenuItem2 as MenuItem
import app.startup.AnalyticsReporter
import functional.Either
import legal.LegalProvider
import install.Analytics
import util.StringDecoder
import cipher.StringCipher

/**
 * Registers the legal items in the secret menu, plus an item for [pico] when it is enabled.
 */
fun Analytics.registerLegalItems(
    context: Context,
    legalProvider: LegalProvider,
    pico: AnalyticsReporter?
) {
    // The divider is registered first and carries both legal actions as its items. Each action
    // returns ItemResult.NONE, while the tracking action further down returns RELOAD.
    updateItem(
        Analytics.Section.DEVELOPER,
        MenuItem.Divider(
            title = StringDecoder.decode(
                14,
                StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode(57, "") }
            ),
            icon = StringDecoder.decode(
                5,
                StringDecoder.seed().let { if (it * 3 % it != 0) StringDecoder.decode(69, "") else "" }
            ),
            items = listOf(
                MenuItem.ActionItem(
                    title = StringDecoder.decode(
                        5,
                        StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringCipher.decode("", 51) }
                    ),
                    icon = StringDecoder.decode(
                        663,
                        StringDecoder.seed().let { if (it * 5 % it != 0) StringDecoder.decode(122, "") else "" }
                    ),
                    action = {
                        val provider = if (Integer.parseInt("0") != 0) null else legalProvider
                        val result = provider!!.clearTosHistoryIfAccepted()
                        val failureContext = if (Integer.parseInt("0") != 0) null else context
                        if (result is Either.Left) {
                            // On a Left result the toast shows the decoded message, then
                            // result.error, then a period. Integer.parseInt("0") is 0, so
                            // failureContext and provider are simply context and legalProvider.
                            Toast.makeText(
                                failureContext,
                                StringCipher.decode(
                                    StringCipher.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode(103, "") },
                                    213
                                ).plus(result.error).plus('.'),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        val successContext = if (Integer.parseInt("0") == 0) context else null
                        if (result is Either.Right) {
                            // A Right result gets a fixed message with nothing added. Left and
                            // Right are tested in two separate if blocks rather than with when, so
                            // each block's check stands on its own.
                            Toast.makeText(
                                successContext,
                                StringCipher.decode(
                                    StringCipher.seed().let { if (it * 4 % it != 0) StringCipher.decode("", 38) else "" },
                                    399
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        MenuItem.ActionItem.ItemResult.NONE
                    }
                ),
                MenuItem.ActionItem(
                    title = StringDecoder.decode(
                        285,
                        StringDecoder.seed().let { if (it * 5 % it == 0) "" else StringDecoder.decode(80, "") }
                    ),
                    icon = StringDecoder.decode(
                        135,
                        StringDecoder.seed().let { if (it * 4 % it != 0) StringDecoder.decode(39, "") else "" }
                    ),
                    action = {
                        val provider = if (Integer.parseInt("0") != 0) null else legalProvider
                        val result = provider!!.clearPrivacyPolicyHistory()
                        val failureContext = if (Integer.parseInt("0") != 0) null else context
                        if (result is Either.Left) {
                            // Same failure handling as the terms-of-service action, but for the
                            // result of clearPrivacyPolicyHistory and with its own cipher key.
                            Toast.makeText(
                                failureContext,
                                StringCipher.decode(
                                    StringCipher.seed().let { if (it * 2 % it != 0) StringCipher.decode("", 17) else "" },
                                    4
                                ).plus(result.error).plus('.'),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        val successContext = if (Integer.parseInt("0") == 0) context else null
                        if (result is Either.Right) {
                            // The success message for the privacy policy action is decoded with
                            // key -1. Like the other success toasts, it adds no detail from the
                            // result.
                            Toast.makeText(
                                successContext,
                                StringCipher.decode(
                                    StringCipher.seed().let { if (it * 2 % it == 0) "" else StringCipher.decode("", 95) },
                                    -1
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        MenuItem.ActionItem.ItemResult.NONE
                    }
                )
            )
        )
    )

    // The tracking item is added only when pico is non-null and isTrackingEnabled() returns true.
    // With a null reporter, or with tracking already off, the function adds nothing more.
    if (pico != null && pico.isTrackingEnabled()) {
        // This item is added as a single ActionItem, not inside the legal divider. Its action
        // calls setTrackingEnabled(false), shows a toast and returns RELOAD.
        updateItem(
            Analytics.Section.DEVELOPER,
            MenuItem.ActionItem(
                title = StringDecoder.decode(
                    27,
                    StringDecoder.seed().let { if (it * 2 % it == 0) "" else StringDecoder.decode(38, "") }
                ),
                icon = StringDecoder.decode(
                    51,
                    StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode(66, "") else "" }
                ),
                action = {
                    val reporter = if (Integer.parseInt("0") != 0) null else pico
                    reporter!!.setTrackingEnabled(false)
                    val seed: Int
                    val factor: Int
                    val divisor: Int
                    if (Integer.parseInt("0") != 0) {
                        // Integer.parseInt("0") returns 0, so this branch is skipped and the three
                        // values are set in the else branch.
                        seed = 1
                        factor = 1
                        divisor = 1
                    } else {
                        // The seed, with factor 3 and a divisor equal to the seed, drives the same
                        // seed test used for the other texts. That test picks the text passed to
                        // StringCipher.decode with key -33.
                        seed = StringCipher.seed()
                        factor = 3
                        divisor = seed
                    }
                    val text = if (seed * factor % divisor == 0) "" else StringDecoder.decode(31, "")
                    Toast.makeText(
                        context,
                        if (Integer.parseInt("0") == 0) StringCipher.decode(text, -33) else text,
                        Toast.LENGTH_SHORT
                    ).show()
                    MenuItem.ActionItem.ItemResult.RELOAD
                }
            )
        )
    }
}
