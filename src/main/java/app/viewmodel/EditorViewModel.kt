package app.viewmodel

/** The editor's view model that is handed to each parameter panel (TabbedToolbarFragment.scene). */
class EditorViewModel
