/*
 * Displays a dialog inside a ComposeView and reports a result to the calling fragment when the
 * view model asks to close. onCreateView hosts the composition, renderContent observes the view
 * model's state and picks the message and link text, clicks go back to the view model, and a Close
 * event from the view model triggers setFragmentResult.
 */
package com.prinovo.priteza.ui

import com.prinovo.app.motion.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.viewmodel.CollectEvents
import app.systembars.ApplySystemBarsIcons as SystemBarsColorEffect
import app.systembars.ApplySystemBarsStyle as SystemBarsEffect
import java.text.DateFormat
import java.text.SimpleDateFormat

/** Fragment that shows the PRITEZA screen. */
class PritezaFragment : InjectableFragment() {

  companion object {
    val stringPairs: Map<String, String> = mapOf(
      util.StringDecoder.h("", 6) to util.StringDecoder.h("", 475),
      util.StringDecoder.h("", 170) to util.StringDecoder.h("", -101),
    )
  }

  /**
   * Scoped to this fragment, so the same view model survives configuration changes.
   */
  private val viewModel by viewModels<PRITEZAViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val context = requireContext()
    return ComposeView(context).apply {
      // Ties the composition to the fragment's view lifecycle rather than to window detachment.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent { renderContent(viewModel) }
    }
  }

  @Composable
  private fun renderContent(viewModel: PRITEZAViewModel) {
    // observeAsState yields null until the LiveData emits, so nothing is drawn before the first
    // value.
    val pritezaViewState by viewModel.state.observeAsState()
    val state = pritezaViewState

    // Null or any non-Loaded state renders nothing, including no system bar styling.
    if (state is ViewState.Loaded) {
      val systemUiController = rememberSystemUiController()
      SystemBarsEffect(systemUiController, false)
      SystemBarsColorEffect(systemUiController)

      // Each branch of the when assigns both values before they are used.
      val message: String?
      val link: String?
      when (state.type) {
        PRITEZAType.Loaded -> {
          message = stringResource(R.string.priteza_message_now)
          link = stringResource(R.string.priteza_see_more_link)
        }
        PRITEZAType.Empty -> {
          // SimpleDateFormat.parse throws ParseException if the text does not match the pattern,
          // and this runs again on every recomposition of this branch.
          val date = SimpleDateFormat(util.StringDecoder.h(4, "")).parse(util.StringDecoder.h(4, ""))
          // Formats the date in the device's default locale using the long style.
          val formattedDate = DateFormat.getDateInstance(DateFormat.LONG).format(date)
          message = stringResource(R.string.priteza_message_soon, formattedDate)
          link = stringResource(R.string.priteza_see_more_link_soon)
        }
      }

      SettingsDialog(
        message = message,
        linkText = link,
        onLinkClicked = { context, url -> viewModel.openUrl(context, url) },
        onAcceptButtonClicked = {
          viewModel.onAcceptButtonClicked()
        },
      )

      // Reports the result to the caller once the view model signals it is done.
      CollectEvents(viewModel) { event ->
        if (event == ViewAction.Close) {
          // The bundle carries true under its key; the caller reads it through a listener
          // registered for the same request key.
          setFragmentResult(util.StringDecoder.h(105, ""), bundleOf(util.StringDecoder.h(425, "") to true))
        }
      }
    }
  }
}
