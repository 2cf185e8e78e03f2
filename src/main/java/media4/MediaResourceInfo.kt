package media4

/** What a media probe found about a resource, under the name that its loaders use. */
typealias MediaResourceInfo = FMMediaResourceInfo
