package app.ui.button


import app.paywall2.colorAzure
import app.paywall2.colorBackdrop
import app.paywall2.colorBone
import app.paywall2.colorCanvas
import app.paywall2.colorDivider
import app.paywall2.colorFog
import app.paywall2.colorJade
import app.paywall2.colorOutline
import app.paywall2.colorPearl
import app.paywall2.colorPure
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.paywall2.colorGrey
import buttons.ButtonStyle
import compose.typography.ThemeAccess

/**
 * Vi: Giá trị mặc định cho từng loại nút (màu, style chữ, chiều cao).
 * En: Default values for each button category (color, text style, height).
 */
object ButtonDefaults {

    /** Vi: Màu theo từng danh mục nút. En: Color roles per button category. */
    @Composable
    fun colors(category: Category): ButtonColors = when (category) {
        Category.Primary -> ButtonColors(
            colorPure,
            colorFog,
            colorPure,
            colorPearl,
            colorGrey,
            colorBone,
        )
        Category.Secondary -> ButtonColors(
            colorPure,
            colorBackdrop,
            colorPure,
            colorAzure,
            colorGrey,
            colorBone,
        )
        Category.Tonal -> ButtonColors(
            colorGrey,
            Color.Black,
            colorPure,
            colorCanvas,
            colorGrey,
            colorBone,
        )
        Category.Tertiary  -> ButtonColors(
            colorPure,
            Color.Transparent,
            colorDivider,
            Color.Transparent,
            colorGrey,
            Color.Transparent,
        )
        Category.Small  -> ButtonColors(
            colorPure,
            Color.Transparent,
            colorDivider,
            Color.Transparent,
            colorGrey,
            Color.Transparent,
        )
        Category.Pill -> ButtonColors(
            colorPure,
            colorJade,
            colorPure,
            colorJade,
            colorOutline.copy(alpha = 0.3f),
            colorJade,
        )
        Category.Outlined -> ButtonColors(
            Color.Black,
            colorPure,
            Color.Black,
            colorPure,
            colorGrey,
            colorBone,
        )
    }

    /** Vi: Style chữ theo từng danh mục. En: Text style per category. */
    @Composable
    fun textStyle(category: Category): TextStyle = when (category) {
        Category.Primary, Category.Secondary, Category.Tertiary ->
            ThemeAccess.typography.bodyLarge

        Category.Small -> ThemeAccess.typography.bodyMedium
        Category.Pill -> ThemeAccess.typography.headlineSmalish
        Category.Outlined -> ThemeAccess.typography.headlineSmalish
        Category.Tonal -> ThemeAccess.typography.headlineSmalish
    }

    /** Vi: Chiều cao theo từng danh mục và trạng thái chọn. En: Height per category and selection state. */
    @Composable
    fun height(category: Category, isSelected: Boolean): Dp = when (category) {
        Category.Primary, Category.Secondary, Category.Tertiary ->
            if (isSelected) 56.dp else 52.dp

        Category.Small -> 24.dp
        Category.Pill -> 56.dp
        Category.Outlined -> 40.dp
        Category.Tonal -> 40.dp
    }

    /**
     * Vi: Style chữ label bên trong nút theo vai trò của component.
     * En: Internal label text style per button category.
     */
    @Composable
    fun labelTextStyle(category: Category): TextStyle = when (category) {
        Category.Primary, Category.Secondary, Category.Tertiary ->
            ThemeAccess.typography.bodyMedium

        Category.Small -> ThemeAccess.typography.bodyMedium
        Category.Pill -> ThemeAccess.typography.bodySmall
        Category.Outlined -> ThemeAccess.typography.bodyMedium
        Category.Tonal -> ThemeAccess.typography.bodyMedium
    }

    /** Vi: Hình dạng góc theo từng danh mục. En: Corner shape per category. */
    @Composable
    fun shape(category: Category): Shape = when (category) {
        Category.Primary, Category.Secondary, Category.Tertiary, Category.Small ->
            RoundedCornerShape(CornerSize(12.dp))
        Category.Pill -> RoundedCornerShape(percent = 50)
        Category.Outlined -> RoundedCornerShape(CornerSize(12.dp))
        Category.Tonal -> RoundedCornerShape(CornerSize(12.dp))
    }

    /** Vi: Tạo [ButtonStyle] hoàn chỉnh, ghi đè được từng thuộc tính. En: Build a full [ButtonStyle] with per-field overrides. */
    @Composable
    fun buttonStyle(
        category: Category,
        idleBackgroundColor: Color? = null,
        idleContentColor: Color? = null,
        border: BorderStroke? = null,
        shape: Shape? = null,
        contentPadding: PaddingValues = PaddingValues(0.dp),
    ): ButtonStyle = ButtonStyle(
        idleBackgroundColor ?: colors(category).idleBackgroundColor,
        idleContentColor ?: colors(category).idleContentColor,
        border,
        shape ?: shape(category),
        contentPadding,
    )
}
