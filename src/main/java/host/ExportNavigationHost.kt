package host

/** An activity that hosts the export options screen and is told when the screen closes. */
interface ExportNavigationHost {
    fun onExportScreenClosed()
}
