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
import components.ItemList
import app.brimedex.ui.ScreenContent
import compose.createComposeView
import config.MenuConfig
import kotlinx.coroutines.launch
import registry.ItemRegistry

class BrimeDexFragment : Fragment() {
    private val args: MenuItemFragmentArgs by navArgs()
    private fun findNavController(): NavController =
        requireActivity().supportFragmentManager.let {
            (it.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewModel by viewModels<MainScreenViewModel> {
            MainScreenViewModel.create(
                BrimeDexState.instance!!.isEnabled,
                MenuConfig.get(),
                ItemRegistry(requireContext().applicationContext),
                args.menuItemId
            )
        }
        val events = viewModel.events
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is Event.OpenMenu -> {
                            findNavController().navigate(MainScreenDirections.openMenu(event.id))
                        }
                        is Event.OpenItem -> {
                            findNavController().navigate(MainScreenDirections.openItem(event.id))
                        }
                        Event.Back -> findNavController().jc()
                        Event.Close -> requireActivity().finish()
                        Event.Exit ->
                            ExitActivity.start(requireActivity().application.applicationContext)
                    }
                }
            }
        }
        return createComposeView {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            ScreenContent(
                header = uiState.header,
                onBack = { viewModel.onBackPressed() },
                onClose = { viewModel.onCloseRequested() }
            ) {
                ItemList(
                    items = uiState.items,
                    onItemClicked = { viewModel.onItemClicked(it) }
                )
            }
        }
    }
}
