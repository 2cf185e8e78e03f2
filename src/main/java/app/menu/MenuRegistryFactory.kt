/*
 * Function object that builds a new, separate MenuItemRegistry on each call.
 */
package app.menu

internal object MenuRegistryFactory : () -> MenuItemRegistryApi {
    override fun invoke(): MenuItemRegistry {
        return MenuItemRegistry()
    }
}
