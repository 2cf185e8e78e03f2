package analytics

import app.export2.AdEvent

/** The analytics events of the template picker, as the events the event listener takes. */
object TemplatePickerEvent {
    val OnDismiss: AdEvent = AdEvent.Dismissed
    val OnImport: AdEvent = AdEvent.Requested
    val Resumed: AdEvent = AdEvent.Resumed
}
