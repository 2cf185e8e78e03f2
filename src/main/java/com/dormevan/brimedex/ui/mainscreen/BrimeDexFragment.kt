/*
 * Shows a Compose screen driven by a view model's UI state and turns the view model's events into
 * navigation or activity actions. The view model is built from the navigation argument and
 * app-wide objects. The screen's clicks go back to the view model, and the events it emits are
 * collected only while the view is started.
 */
package com.dormevan.brimedex.ui.mainscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import ui.brimedex.args.MenuItemFragmentArgs
import com.prinovo.app.motion.R
import com.dormevan.brimedex.ui.items.exit.ExitActivity
import app.brimedex.ui.ItemListContent
import app.evsatia.AppVersionProvider
import app.menu.MenuItemRegistryApi
import app.brimedex.ui.ScreenContent
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.launch

class BrimeDexFragment : Fragment() {
    private val args: MenuItemFragmentArgs by navArgs()
    /**
     * Finds the controller through the activity's fragment manager. The cast throws if no
     * NavHostFragment has the id nav_host_fragment.
     */
    private fun findNavController(): NavController =
        requireActivity().supportFragmentManager.let {
            (it.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The factory runs only when no view model of this type exists yet for this fragment. It
        // is first read at the events line below. The non-null assertion throws if getInstance
        // returns null.
        val viewModel by viewModels<MainScreenViewModel> {
            MainScreenViewModel.create(
                BrimeDexState.getInstance()!!.showDeveloperOptions,
                MenuItemRegistryApi.registry(),
                AppVersionProvider(requireContext().applicationContext),
                args.menuItemId
            )
        }
        val events = viewModel.events
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on each restart, so
            // events are not handled while the view is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is MenuItem2.Predefined -> {
                            // The non-null assertion throws if the direction builder returns null.
                            findNavController().navigate(MainScreenDirections.createMenuItem(event.menuItemId)!!)
                        }
                        is MenuItem2.Custom -> {
                            findNavController().navigate(MainScreenDirections.createCustomItem(event.customItemId))
                        }
                        MenuItem2.Header -> findNavController().navigateUp()
                        // Footer finishes the host activity, while Separator starts ExitActivity
                        // with the application context.
                        MenuItem2.Footer -> requireActivity().finish()
                        MenuItem2.Separator ->
                            ExitActivity.start(requireActivity().application.applicationContext)
                    }
                }
            }
        }
        return ComposeView(requireContext()).apply { setContent {
            // Collection is lifecycle-aware, and each new state recomposes the header and the item
            // list.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            ScreenContent(
                header = uiState.header,
                onBackClick = { viewModel.onBackPressed() },
                onCloseClick = { viewModel.onCloseRequested() }
            ) {
                ItemListContent(
                    items = uiState.sections,
                    onClick = { viewModel.onItemClicked(it) }
                )
            }
        } }
    }
}
