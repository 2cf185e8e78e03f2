package layout

import locals.LocalKey
import locals.localKeyOf

// Holds the nearest parent; no parent unless one is provided.
val BillingResult: LocalKey<ExportSettings?> = localKeyOf { null }
