package com.dormevan.brimedex.ui.mainscreen

/**
 * A menu item of the Secret Menu.
 * @property Predefined refer to a predefined menu item, by id.
 * @property Custom refer to a custom menu item, by id.
 */
internal sealed class MenuItem2 {

    object Separator : MenuItem2()

    object Header : MenuItem2()

    object Footer : MenuItem2()

    class Predefined(val menuItemId: String) : MenuItem2()

    class Custom(val customItemId: String) : MenuItem2()
}
