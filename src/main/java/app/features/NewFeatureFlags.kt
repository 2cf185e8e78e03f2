package app.features

/** Features shown with a "new" tag until first used; [key] is what [FeatureUsage] stores once used. */
enum class NewFeatureFlags {
    ALTERNATE_LIBRARY_ITEM, CLOUD_STORAGE, CROP_MODE, MEDIA_REPLACED, OPEN_PROJECT, PROJECTS, REPLACE_MEDIA, SAVE_PRESET;

    val key: String get() = name
}
