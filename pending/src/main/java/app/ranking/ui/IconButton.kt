/*
 * Draws a square clickable icon for a social account. The drawable is chosen from the account's
 * subtype, and the size, corner radius and inner padding come from the style. A click hands the
 * same account back to onClick.
 */
package app.ranking.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import creator.profile.SocialAccount
import com.prinovo.app.motion.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import kotlin.Triple
import androidx.compose.ui.Modifier

@Composable
public fun IconButton(
  socialAccount: SocialAccount,
  onClick: (SocialAccount) -> Unit,
  style: HorizontalListingSelectorButtonStyle = HorizontalListingSelectorButtonStyle.Large,
) {
  // This when has no else branch, so adding a SocialAccount subtype needs a matching drawable
  // branch here.
  val icon =
      when (socialAccount) {
        is SocialAccount.YoutubeAccount ->
            R.drawable.icon_creator_profile_link_youtube_icon
        is SocialAccount.InstagramAccount ->
            R.drawable.icon_creator_profile_link_instagram_icon
        is SocialAccount.TiktokAccount ->
            R.drawable.icon_creator_profile_link_tiktok_icon
      }

  // The Triple is destructured in order as size, cornerRadius, padding. For example, Large gives a
  // 40dp square with 8dp corners and a 20dp icon after 10dp padding on each side.
  val (size, cornerRadius, padding) =
      when (style) {
        HorizontalListingSelectorButtonStyle.Large -> Triple(Dp(40f), Dp(8f), Dp(10f))
        // Small leaves 24 - 2*4 = 16dp for the icon.
        HorizontalListingSelectorButtonStyle.Small -> Triple(Dp(24f), Dp(4f), Dp(4f))
      }

  // Image with the icon on a rounded background; padding sits inside the clickable area
  Image(
      painterResource(icon),
      null,
      Modifier.size(size)
          .background(app.paywall2.AGl(), RoundedCornerShape(cornerRadius))
          .clickable { onClick(socialAccount) }
          .padding(padding),
  )
}
