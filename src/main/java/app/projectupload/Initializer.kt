package app.projectupload

/** The name under which the editor's view model reads template links: the deep-link handler. */
typealias Initializer = DeepLinkHandler
