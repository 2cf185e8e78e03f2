package app.ui.button


import app.paywall2.colorAccentTint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Vi: Bottom sheet dạng modal bo tròn hai góc trên, hiển thị [content].
 * En: Modal bottom sheet with rounded top corners that shows [content].
 */
object ButtonWrapper {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun wrap(
        titleClick: ModalBottomSheetState,
        content: @Composable ColumnScope.() -> Unit,
    ): Unit = ModalBottomSheetLayout(
        sheetContent = content,
        sheetState = titleClick,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
        ),
        scrimColor = colorAccentTint,
        content = ComposeLambdaHolder.contentLambda,
    )
}
