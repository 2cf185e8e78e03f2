/*
 * An empty class with no members; EmptyHolder's accessors declare it as their nullable return
 * type.
 */
package app.empty

class Placeholder
