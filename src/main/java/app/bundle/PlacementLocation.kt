package app.bundle

/**
 * Where a layer preset was placed, as reported with a layer preset placement event. No place in
 * the app names one yet, so the type holds no entries.
 */
enum class PlacementLocation
