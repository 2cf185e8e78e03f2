package card

import androidx.annotation.RawRes
import androidx.annotation.StringRes

/** One onboarding page: its video (a raw resource) and its title and subtitle (string resources). */
data class OnboardingCard(
    @RawRes val imageIndex: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
)
