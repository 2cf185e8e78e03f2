/*
 * Shows a row of tab buttons for choosing a filter. The SceneType overload converts the current
 * type to a FilterType, turns the extra option off, and converts each pick back to a SceneType
 * before calling the caller. The FilterType overload builds the options and passes them to
 * TabButtonsRow.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.prinovo.app.motion.scene.SceneType
import app.thumbnails.FilterType
import app.ui.button.SelectableOption
import app.ui.button.TabButtonsRow

@Composable
fun SceneTypeButtonsRow(
    type: SceneType, enabled: Boolean, onTypeSelected: (SceneType) -> Unit) {
    val selected = FilterType.fromSceneType(type)
    val includeExtra = false
    val extraOptionFlag = false
    // remember, keyed on onTypeSelected, keeps the same wrapper lambda across recompositions until
    // the callback changes.
    SceneTypeButtonsRow(selected, enabled, includeExtra, extraOptionFlag, remember(onTypeSelected) {
        { filterType: FilterType -> onTypeSelected(filterType.toSceneType()) }
    })
}

@Composable
fun SceneTypeButtonsRow(selected: FilterType, enabled: Boolean, includeExtra: Boolean, extraOptionFlag: Boolean, onSelected: (FilterType) -> Unit) {
    val options = arrayOfNulls<SelectableOption<FilterType>>(3)
    options[0] = SelectableOption(stringResource(2132020170), FilterType.DEFAULT, false)
    options[1] = SelectableOption(stringResource(2132020168), FilterType.SETTLEMENT, false)

    // The third option is only listed when includeExtra is set.
    val extraOption = SelectableOption(stringResource(2132017473), FilterType.TRANSACTION, extraOptionFlag)
    options[2] = if (includeExtra) extraOption else null
    // listOfNotNull drops the null slot, so with includeExtra false the row gets two options
    // instead of three.
    TabButtonsRow(listOfNotNull(*options), selected, onSelected, enabled = enabled)
}
