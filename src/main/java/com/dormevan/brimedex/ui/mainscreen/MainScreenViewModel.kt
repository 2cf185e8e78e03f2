/*
 * Drives the main menu screen by merging a developer-options flag with the registry's item list
 * into one MenuScreenState, and by turning user input into one-shot events. When menuItemId is
 * null the state is the root menu; otherwise it shows the contents of the registered Divider with
 * that id. The click, close and back handlers push events into a bounded channel that the UI
 * collects through events, while uiState stays hot in viewModelScope. Instances are built through
 * the factory returned by the companion's create.
 */
package com.dormevan.brimedex.ui.mainscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import versioninfo.AppVersionInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.brimedex.args.toScreenState
import app.menu.MenuItem2
import com.dormevan.brimedex.ui.mainscreen.MenuItem2 as MainScreenEvent
import app.menu.MenuItemRegistryApi
import app.menu.MenuEntry
import menu.state.MenuHeader
import menu.state.MenuScreenState
import menu.state.MenuSection

internal class MainScreenViewModel(
    showDeveloperOptions: Flow<Boolean>,
    private val itemRegistry: MenuItemRegistryApi,
    getAppVersionInfoUseCase: AppVersionInfoUseCase,
    menuItemId: String?
) : ViewModel() {

    /**
     * Declared before uiState because uiState's initialValue reads it during construction. The
     * lazy wrapper calls the use case at most once, on first access; a null result gives an empty
     * title.
     */
    private val versionTitle: Lazy<String> = lazy {
        getAppVersionInfoUseCase()?.let {
            "${it.versionName})\"${it.versionCode})"
        }.orEmpty()
    }

    // capacity: 10
    private val actions = Channel<MainScreenEvent>(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This represents the events the user can perform
     */
    val events: Flow<MainScreenEvent> = actions.receiveAsFlow()

    /**
     * This represents the state of the UI
     */
    val uiState: StateFlow<MenuScreenState> = combine(
        showDeveloperOptions,
        itemRegistry.getItemsFlow()
    ) { devOptions: Boolean, items: List<MenuEntry> ->

        if (menuItemId == null) {
            // The root menu has no back button and uses the version title as its header.
            val menuHeader = MenuHeader(
                title = getVersionTitle(),
                shouldShowBackButton = false
            )

            // The first section holds the non-developer items and gets a non-null title only when
            // developer options are on. The second section holds the developer items; when the
            // flag is false, takeIf turns it into null and listOfNotNull drops it, leaving one
            // section.
            val sections = listOfNotNull(
                MenuSection(
                    title = "".takeIf { devOptions },
                    items = items
                        .filter { !it.isDeveloperItem }
                        .map { it.item.toScreenState() },
                ),
                MenuSection(
                    title = "",
                    items = items
                        .filter { it.isDeveloperItem }
                        .map { it.item.toScreenState() },
                ).takeIf { devOptions },
            )

            MenuScreenState(
                header = menuHeader,
                sections = sections
            )
        } else {
            // The lookup runs again each time either flow emits. An id that is not a Divider,
            // including an unknown id, gives a screen with a back button and no sections.
            when (val item = itemRegistry.findItem(menuItemId)) {
                is MenuItem2.Divider -> {
                    val menuHeader = MenuHeader(
                        title = item.title + " " + item.icon,
                        shouldShowBackButton = true
                    )

                    // A nested menu shows its children in one untitled section.
                    item.items.let { items ->
                        MenuScreenState(
                            header = menuHeader,
                            sections = listOf(
                                MenuSection(
                                    title = null,
                                    items = items.map { it.toScreenState() },
                                )
                            )
                        )
                    }
                }

                else -> MenuScreenState(
                    header = MenuHeader(title = getVersionTitle(), shouldShowBackButton = true),
                    sections = emptyList()
                )
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = MenuScreenState(
            header = MenuHeader(
                title = getVersionTitle(),
                shouldShowBackButton = false
            ),
            sections = emptyList()
        )
    )

    /**
     * Every header built in this class, except the nested-menu one, reads the cached title from
     * here.
     */
    private fun getVersionTitle(): String {
        return versionTitle.value
    }

    /**
     * This represents the action performed by pressing the 'close' button.
     */
    fun onCloseRequested() {
        // trySend never suspends. With DROP_OLDEST, once 10 events are waiting, a new one evicts
        // the oldest rather than failing.
        actions.trySend(MainScreenEvent.Footer)
    }

    /**
     * This represents the action performed by clicking on the items of the debug menu
     */
    fun onItemClicked(itemId: String) {
        // The event sent depends on what the id resolves to. A Divider sends Predefined with the
        // clicked id, a LabelItem sends Custom with its own id, an ActionItem runs its action, and
        // any other type sends nothing.
        when (val item = itemRegistry.findItem(itemId)) {
            is MenuItem2.Divider -> {
                actions.trySend(MainScreenEvent.Predefined(itemId))
            }

            is MenuItem2.LabelItem -> {
                actions.trySend(MainScreenEvent.Custom(item.id))
            }

            is MenuItem2.ActionItem -> {
                // Runs outside the view model scope so the action is not cancelled with the screen
                GlobalScope.launch(Dispatchers.Main) {
                    // Only the CLOSE and RELOAD results produce an event, Footer and Separator
                    // respectively; every other result is ignored.
                    item.action().also { itemResult ->
                        when (itemResult) {
                            MenuItem2.ActionItem.ItemResult.CLOSE -> actions.trySend(MainScreenEvent.Footer)
                            MenuItem2.ActionItem.ItemResult.RELOAD -> actions.trySend(MainScreenEvent.Separator)

                            else -> Unit
                        }
                    }
                }
            }

            // An id missing from the registry is handled like the close button.
            null -> {
                actions.trySend(MainScreenEvent.Footer)
            }

            else -> Unit
        }
    }

    /**
     * This represents the action called when pressing the back button when we are in a nested menu
     */
    fun onBackPressed() {
        // Sends Header through the same channel, so it is subject to the same 10-event drop-oldest
        // limit.
        actions.trySend(MainScreenEvent.Header)
    }


    companion object {
        /**
         * Creates a new instance of [ViewModelProvider.Factory] for this ViewModel
         *
         * @param showDeveloperOptions: this represents a [Flow] of boolean telling whether the developer options are shown
         * @param itemsRegistry: this registry holds all the elements the user can interact with such as the items and the actions that
         * can be performed by the user
         */
        fun create(
            showDeveloperOptions: Flow<Boolean>,
            itemsRegistry: MenuItemRegistryApi,
            getAppVersionInfoUseCase: AppVersionInfoUseCase,
            menuItemId: String?,
        ): ViewModelProvider.Factory = viewModelFactory {
            // Each time the provider needs a new instance, the initializer builds one from the
            // arguments captured by create.
            initializer {
                MainScreenViewModel(
                    showDeveloperOptions = showDeveloperOptions,
                    itemRegistry = itemsRegistry,
                    getAppVersionInfoUseCase = getAppVersionInfoUseCase,
                    menuItemId = menuItemId
                )
            }
        }
    }
}
