package app.pririno.ui

import compose.runtime.Composer
import compose.runtime.Dy_2
import compose.runtime.F0
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import scene.element.SceneElementRef
import u.Q8S

internal class PresetItemRowContent(
    private val element: SceneElementRef,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val isFocused: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val millis: Dy_2<Q8S>,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val flags2: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        PresetItemRow(
            element,
            isSelected,
            isEnabled,
            isFocused,
            onClick,
            onLongClick,
            millis,
            isVisible,
            onDismiss,
            composer,
            F0.XF(changedFlags or 1),
            flags2,
        )
    }
}
