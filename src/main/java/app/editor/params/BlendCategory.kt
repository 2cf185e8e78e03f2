package app.editor.params

import androidx.annotation.StringRes
import com.prinovo.app.motion.R

/**
 * The groups that the blend-mode picker lists its modes in, in list order ([BlendingModeTable] gives
 * each mode its group). [NONE] is the row that sets the normal mode directly and holds no modes.
 */
enum class BlendCategory(@StringRes private val title: Int) {
    NONE(R.string.blend_category_none),
    base(R.string.blend_category_base),
    layer(R.string.blend_category_layer),
    backdrop(R.string.blend_category_backdrop),
    mask(R.string.blend_category_mask),
    difference(R.string.blend_category_difference),
    overlay(R.string.blend_category_overlay),
    color(R.string.blend_category_color);

    /** The row's title. */
    @StringRes
    fun getTitle(): Int = title
}
