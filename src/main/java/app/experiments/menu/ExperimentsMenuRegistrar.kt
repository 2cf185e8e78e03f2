/*
 * Adds a developer-section divider to Analytics, holding one label item that opens
 * ExperimentsScreen and two action items. Each action runs a debug routine against
 * experimentsService and reports the outcome in a short toast. screenExperimentsService is used
 * only by the screen; experimentsService is used by both actions.
 */
package app.experiments.menu

import android.content.Context
import android.widget.Toast
import app.experiments.ExperimentsService
import app.menu.MenuItem2
import app.oracle.StringIds
import app.brimedex.experiments.ExperimentsScreen
import debug.runAlternateExperimentsAction
import debug.runExperimentsAction
import functional.Either
import install.Analytics
import text.StringTable
import codec.StringCodec

fun Analytics.registerItems(
    context: Context,
    experimentsService: ExperimentsService,
    screenExperimentsService: ExperimentsService
) {
    updateItem(
        Analytics.Section.DEVELOPER,
        MenuItem2.Divider(
            title = context.getString(StringIds.section_title),
            icon = StringTable.decode("", 795),
            items = listOf(
                MenuItem2.LabelItem(StringTable.decode("", 236), StringTable.decode("", 2021)) {
                    // Builds a new screen bound to screenExperimentsService each time this lambda
                    // runs, not at registration.
                    ExperimentsScreen(screenExperimentsService)
                },
                MenuItem2.ActionItem(
                    title = context.getString(StringIds.action_label),
                    icon = StringTable.decode("", 5),
                    action = {
                        when (val result = runExperimentsAction(experimentsService)) {
                            is Either.Right -> {
                                Toast.makeText(context, StringTable.decode("", 215), Toast.LENGTH_SHORT).show()
                                // Both branches return NONE, so success or failure shows only in
                                // the toast and never changes what the menu receives.
                                MenuItem2.ActionItem.ItemResult.NONE
                            }
                            else -> {
                                // The cast assumes any non-Right result is Either.Left. The toast
                                // appends the error's simple class name, so an error of type
                                // TimeoutError shows that name after the prefix; an anonymous
                                // error class has a null simpleName, which the template prints as
                                // null.
                                Toast.makeText(context, "${StringTable.decode("", 4)}${(result as Either.Left).error::class.simpleName}", Toast.LENGTH_SHORT).show()
                                MenuItem2.ActionItem.ItemResult.NONE
                            }
                        }
                    }
                ),
                MenuItem2.ActionItem(
                    title = context.getString(StringIds.alternate_action_label),
                    icon = StringTable.decode("", 68),
                    action = {
                        when (val result = runAlternateExperimentsAction(experimentsService)) {
                            is Either.Right -> {
                                // Same Right/Left handling as the first action, but it calls the
                                // alternate routine and takes its toast text from StringCodec.
                                Toast.makeText(context, StringCodec.decode(71, ""), Toast.LENGTH_SHORT).show()
                                MenuItem2.ActionItem.ItemResult.NONE
                            }
                            else -> {
                                Toast.makeText(context, "${StringCodec.decode(4, "")}${(result as Either.Left).error::class.simpleName}", Toast.LENGTH_SHORT).show()
                                MenuItem2.ActionItem.ItemResult.NONE
                            }
                        }
                    }
                )
            )
        )
    )
}
