package app.export6

/**
 * Forwards a selected export menu entry to the fragment.
 */
internal class ExportStateRefHandler(private val receiver: ExportOptionsFragment) : (ExportMenuEntry) -> Unit {
    override operator fun invoke(s: ExportMenuEntry) {
        receiver.onExportSelected(s)
    }
}
