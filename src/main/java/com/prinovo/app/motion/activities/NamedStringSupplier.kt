package com.prinovo.app.motion.activities

import text.StringTable

internal object NamedStringSupplier : Function0<String> {
    override fun invoke(): String = StringTable.decode("", -19)
}
