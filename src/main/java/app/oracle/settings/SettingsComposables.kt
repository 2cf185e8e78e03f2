/*
 * Wraps caller-supplied content in a search-icon row on a light-gray background with corners
 * rounded at 30 percent; callers fetch the wrapper through getComposable and call it during
 * composition.
 */
package app.oracle.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.Color

object SettingsComposables {

  /**
   * Row on a shaped background with 16.dp padding that shows an icon and a
   * 16.dp spacer in front of the given content.
   */
  @JvmField
  val `SettingsScreen$lambda$1`: @Composable (@Composable () -> Unit) -> Unit = { content ->
    Row(
      modifier = Modifier
        .background(Color.LightGray, RoundedCornerShape(30))
        .padding(16.dp),
    ) {
      // A null contentDescription makes accessibility services treat the icon as decorative.
      Icon(Icons.Default.Search, contentDescription = null)
      Spacer(Modifier.width(16.dp))
      content()
    }
  }

  /**
   * Every call returns the same stored lambda rather than building a new one.
   */
  fun getComposable(): @Composable (@Composable () -> Unit) -> Unit = `SettingsScreen$lambda$1`
}
