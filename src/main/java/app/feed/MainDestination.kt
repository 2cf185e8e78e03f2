package app.feed

import com.prinovo.app.motion.R

/**
 * The main screen's destinations (its tabs): each with its route, its nav-bar icon in the normal and
 * the selected state, and its label.
 */
enum class MainDestinations(
    private val route: String,
    private val iconRes: Int,
    private val selectedIconRes: Int,
    private val labelRes: Int,
) {
    HOME("home", R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, R.string.main_tab_home),
    PROJECTS("projects", R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, R.string.main_tab_projects),
    TEMPLATES("templates", R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, R.string.main_tab_templates),
    TUTORIALS("tutorials", R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, R.string.main_tab_tutorials),
    RANKING("ranking", R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, R.string.main_tab_ranking);

    fun route(): String = route

    fun iconRes(): Int = iconRes

    fun selectedIconRes(): Int = selectedIconRes

    fun labelRes(): Int = labelRes
}
