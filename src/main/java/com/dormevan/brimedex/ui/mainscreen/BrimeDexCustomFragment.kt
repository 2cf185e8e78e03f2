/*
 * Shows a Compose screen for one menu label item, found by the id in this fragment's navigation
 * arguments. The arguments are read lazily, and the registry is searched once per onCreateView.
 * The header, close and back buttons wrap the item's own content, and the item's CLOSE action also
 * ends the activity.
 */
package com.dormevan.brimedex.ui.mainscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import ui.brimedex.args.CustomItemFragmentArgs
import com.prinovo.app.motion.R
import androidx.compose.ui.platform.ComposeView
import app.menu.MenuItem2
import app.menu.MenuItemRegistryApi
import app.brimedex.ui.ScreenContent
import text.StringTable
import menu.state.MenuHeader

class BrimeDexCustomFragment : Fragment() {

    // Navigation arguments of this fragment; fails when the fragment was started without arguments.
    private val viewModel: CustomItemFragmentArgs by NavArgsLazy(CustomItemFragmentArgs::class) {
        // This is first evaluated when onCreateView reads customItemId. The error message wraps
        // this fragment's string form between two StringTable values.
        this.arguments
            ?: throw IllegalStateException(
                StringTable.xorChars(42, "") + this + StringTable.xorChars(1827, "")
            )
    }

    /**
     * The nav host is looked up again on every access, here only on back clicks; the cast throws
     * if that id holds no NavHostFragment.
     */
    private val navController
        get() = (requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val registry = MenuItemRegistryApi.registry()
        // Null when the id is unknown or the item is not a LabelItem.
        val customItem = registry.findItem(viewModel.customItemId) as? MenuItem2.LabelItem

        return ComposeView(requireContext()).apply { setContent {
            // A null item leaves the ComposeView blank, with no header or buttons.
            if (customItem != null) {
                ScreenContent(
                    header = MenuHeader("${customItem.title} ${customItem.icon}", true),
                    onCloseClick = { requireActivity().finish() },
                    onBackClick = { navController.navigateUp() },
                    content = {
                        customItem.content { buttonClickEvent ->
                            when (buttonClickEvent) {
                                // Only CLOSE is acted on; every other action is ignored.
                                MenuItem2.LabelItem.Action.CLOSE -> {
                                    requireActivity().finish()
                                }
                                else -> {}
                            }
                        }
                    }
                )
            }
        } }
    }
}
