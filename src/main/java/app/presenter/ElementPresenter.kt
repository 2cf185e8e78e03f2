package app.presenter

/** The editor's presenter that is handed to each parameter panel (TabbedToolbarFragment.presenter). */
class ElementPresenter
