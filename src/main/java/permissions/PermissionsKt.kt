/*
 * Reports whether every name in the group satisfies predicate, so an empty group yields true.
 */
package permissions

fun Permissions.allMatch(predicate: (permission: String) -> Boolean): Boolean = permissions.all(predicate)
