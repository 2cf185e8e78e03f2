package com.dormevan.brimedex.ui

import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.dormevan.brimedex.ui.mainscreen.BrimeDexCustomFragment
import com.dormevan.brimedex.ui.mainscreen.BrimeDexFragment
import com.prinovo.app.motion.R

/**
 * The menu's screens: the list (the top menu, or a nested one opened by its id) and an item's own
 * screen. The list's directions (MainScreenDirections) use these action ids.
 */
internal fun NavController.setMenuGraph() {
    graph = createGraph(R.id.debug_menu_graph, R.id.debug_menu_main) {
        fragment<BrimeDexFragment>(R.id.debug_menu_main) {
            argument("menuItemId") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
            action(R.id.debug_menu_open_menu) { destinationId = R.id.debug_menu_main }
            action(R.id.debug_menu_open_item) { destinationId = R.id.debug_menu_item }
        }
        fragment<BrimeDexCustomFragment>(R.id.debug_menu_item)
    }
}
