/*
 * Renders the creator reward list as a Compose screen driven by CreatorRewardListViewModel. The
 * entry composable observes the view model's LiveData state and draws content only when that state
 * is a LoadedState, passing its token count and reward list to a stateless content composable.
 * Reward clicks and the close action flow back to the view model as callbacks. Each reward becomes
 * a card whose label, icon and token figure are looked up from its RewardGroupKey through private
 * extension mappings at the end of the file.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist


import compose.typography.ThemeAccess
import compose.typography.AlightTheme
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.BackgroundColor
import colors.OverlayColor
import colors.TextColor
import com.prinovo.app.motion.R
import systembar.StatusBarColor
import topbar.TopBar
import topbar.TopBarAction
import topbar.TopBarSize
import topbar.TopBarTitleAlignment
import util.Reward
import util.Reward.RewardGroupKey

@Composable
fun CreatorRewardListScreen(
    viewModel: CreatorRewardListViewModel
) {
    // observeAsState without an initial value yields null until the LiveData emits, so nothing is
    // drawn while state is null or is any RewardListState other than LoadedState.
    val state by viewModel.state.observeAsState()

    (state as? RewardListState.LoadedState)?.let { loadedState ->
        RewardCardContent(
            tokenCount = loadedState.tokenCount,
            rewards = loadedState.rewards,
            onRewardClicked = { viewModel.onRewardClicked(it) },
            onClose = { viewModel.onClose() }
        )
    }
}

/**
 * Takes only data and callbacks and holds no state of its own, so all reading of the view model
 * happens in the caller.
 */
@Composable
private fun RewardCardContent(
    tokenCount: Long,
    rewards: List<Reward>,
    onRewardClicked: (RewardGroupKey) -> Unit,
    onClose: () -> Unit
) {
    AlightTheme {
        Column(
            modifier = Modifier.background(color = BackgroundColor)
        ) {
            // Colors the status bar with the same BackgroundColor as the column behind the
            // content.
            StatusBarColor(BackgroundColor)

            TopBar(
                title = stringResource(2132017595),
                size = TopBarSize.Regular,
                titleAlignment = TopBarTitleAlignment.Center,
                navigationAction = TopBarAction.Icon(2131231644, onClick = onClose)
            )

            // The token count is passed as a format argument, so this string resource must accept
            // one argument.
            Text(
                text = stringResource(2132017594, tokenCount),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = TextColor,
                style = ThemeAccess.typography.bodyXXLarge
            )

            Spacer(modifier = Modifier.height(12.dp))

            // fillMaxSize lets the list take the height left below the header, and spacedBy puts
            // 12dp between cards without extra space after the last one.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only each reward's group is read, and the title, icon and token figure all come
                // from the group mappings below, so two rewards with the same group render
                // identical cards. No key is given, so items are tracked by position.
                items(rewards) {
                    val group = it.group
                    RewardCard(
                        titleRes = group.RewardLabel(),
                        imageRes = group.RewardIcon(),
                        tokens = group.RewardBuilder().toLong(),
                        onClick = { onRewardClicked(group) }
                    )
                }
            }
        }
    }
}

/**
 * The clickable Card overload with onClick is marked experimental in Material, which requires this
 * opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RewardCard(
    @StringRes titleRes: Int,
    @DrawableRes imageRes: Int,
    tokens: Long,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.White
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The Box takes the image's size, and matchParentSize makes the gradient cover exactly
            // that area, fading from OverlayColor at the top to transparent at the bottom.
            Box {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // Gradient overlay on top of the reward image
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Brush.verticalGradient(listOf(OverlayColor, Color.Transparent)))
                )
            }

            // Top and side padding here plus bottom and side padding on the next Text give the
            // card a 12dp inner margin with no gap added between the two lines.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                color = TextColor,
                style = ThemeAccess.typography.bodyXLarge
            )

            Text(
                text = stringResource(2132017618, tokens),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                color = TextColor,
                style = ThemeAccess.typography.headlineMediumish
            )
        }
    }
}

@DrawableRes
private fun RewardGroupKey.RewardIcon() = when(this) {
    RewardGroupKey.FREE -> R.drawable.tf_ic_star_free_24
    RewardGroupKey.PRO -> R.drawable.tf_ic_star_24
    RewardGroupKey.WATERMARK -> R.drawable.tf_ic_watermark_24
}

@StringRes
private fun RewardGroupKey.RewardLabel() = when(this) {
    RewardGroupKey.FREE -> R.string.txt_reward_free_title
    RewardGroupKey.PRO -> R.string.txt_reward_pro_title
    RewardGroupKey.WATERMARK -> R.string.txt_reward_watermark_title
}

/**
 * Supplies the token figure on each card: FREE gives 1, PRO 2 and WATERMARK 3, widened with
 * toLong() where RewardCard is called.
 */
private fun RewardGroupKey.RewardBuilder() = when(this) {
    RewardGroupKey.FREE -> 1
    RewardGroupKey.PRO -> 2
    RewardGroupKey.WATERMARK -> 3
}
