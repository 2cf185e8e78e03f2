/*
 * Renders a popup from a JSON config treated as a PopupConfig. It maps the config's arrays into
 * element and button lists once per composition, then passes them to Popup. It also wires the
 * close, action, link and back-press callbacks, each built from the hosting ComposeView, the
 * action dispatcher or the AdController.
 */
package ads.trial

import experience.JsonValue
import experience.CrisperAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import localization.LocalizedStrings
import app.ui.button.Popup
import app.features.JsonListMappers
import app.ads2.PopupConfig
import app.ui2.BackPressHandler

internal class ComposeItemListContent(
    private val config: JsonValue,
    private val localizedStrings: LocalizedStrings,
    private val composeView: ComposeView,
    private val action: CrisperAction,
    private val controller: AdController,
) {
    @Composable
    fun renderContent() {
        // The cast throws ClassCastException if config is not a PopupConfig, and nothing here
        // checks the type first.
        val popupConfig = config as PopupConfig

        // remember has no keys, so the first mapped list is kept across recompositions and later
        // changes to config are not re-parsed.
        val elements = remember {
            JsonListMappers.mapObjects(
                jsonArray = popupConfig.getElements(),
                mapper = ElementParser(localizedStrings),
            )
        }

        val buttons = remember {
            JsonListMappers.mapObjects(
                jsonArray = popupConfig.isDismissible(),
                mapper = JsonMapper(localizedStrings),
            )
        }

        Popup(
            popup = popupConfig.getButtons(),
            elements = elements,
            buttons = buttons,
            onCloseClick = ViewRemover(
                root = composeView,
                scope = action,
                onClose = controller
            ),
            onActionClick = RefreshAction(controller, composeView, action),

            onLinkClick = UriLookup(controller),
        )

        BackPressHandler(
            onActionClick = BackPressCallback(config, controller, composeView, action)
        )
    }
}
