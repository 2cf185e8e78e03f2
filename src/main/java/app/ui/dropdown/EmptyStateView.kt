/*
 * Shows a horizontally centered message for an empty list of the given ProjectType inside a
 * Column. The type picks a string resource id, and two spacers of equal weight split the leftover
 * height, which places the text in the vertical middle.
 */
package app.ui.dropdown


import app.paywall2.colorCanvas
import app.thumbnails.ProjectType
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.StyledText
import compose.typography.ThemeAccess

/**
 * 空状态视图
 */
@Composable
fun ColumnScope.EmptyState(
    type: ProjectType
) {
    // The built ProjectType's values; which text each takes is chosen (the sources' values differ)
    val iconRes = when (type) {
        // The ids are raw integers passed to stringResource, and the when has no else branch, so
        // adding a ProjectType value without a branch here fails to compile.
        ProjectType.PRESET -> 2132019692
        ProjectType.SCENE -> 2132019691
        ProjectType.ELEMENT -> 2132019684
        ProjectType.Template -> 2132019690
        // LINKED reuses SCENE's id, so both types show the same text.
        ProjectType.LINKED -> 2132019691
    }
    
    Spacer(Modifier.weight(1f))
    
    StyledText(
        text = stringResource(iconRes),
        style = ThemeAccess.typography.titleSmall,
        color = colorCanvas,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 35.dp)
    )
    
    Spacer(Modifier.weight(1f))
}
