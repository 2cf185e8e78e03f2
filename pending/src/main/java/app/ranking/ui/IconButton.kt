package app.ranking.ui

import Z3.J_2
import androidx.compose.runtime.Composable
import creator.profile.SocialAccount
import com.prinovo.app.motion.R
import app.canvas.XF
import app.canvas.Z
import app.canvas.r5
import h.b
import h.jSk
import kotlin.Triple
import compose.ui.Modifier

@Composable
public fun IconButton(
  socialAccount: SocialAccount,
  onClick: (SocialAccount) -> Unit,
  style: HorizontalListingSelectorButtonStyle = HorizontalListingSelectorButtonStyle.Large,
) {
  val icon =
      when (socialAccount) {
        is SocialAccount.YoutubeAccount ->
            R.drawable.icon_creator_profile_link_youtube_icon
        is SocialAccount.InstagramAccount ->
            R.drawable.icon_creator_profile_link_instagram_icon
        is SocialAccount.TiktokAccount ->
            R.drawable.icon_creator_profile_link_tiktok_icon
      }

  val (size, cornerRadius, padding) =
      when (style) {
        HorizontalListingSelectorButtonStyle.Large -> Triple(J_2(40f), J_2(8f), J_2(10f))
        HorizontalListingSelectorButtonStyle.Small -> Triple(J_2(24f), J_2(4f), J_2(4f))
      }

  // Image with the icon on a rounded background; padding sits inside the clickable area
  XF(
      N.qu(icon),
      null,
      Modifier.jSk(size)
          .r5(app.paywall2.AGl(), uVE.r5(cornerRadius))
          .Z { onClick(socialAccount) }
          .b(padding),
  )
}
