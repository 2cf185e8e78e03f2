/*
 * Maps fixed numeric codes to decoded message strings, which Java code reaches through the
 * ErrorMessages class.
 */
@file:JvmName("ErrorMessages")

package com.prinovo.app.motion.activities.main

import text.StringTable

/**
 * The keys run from 1000 to 60000 with gaps, and looking up any other code returns null. Every
 * string is decoded once, when the map is first initialized.
 */
val messages: Map<Int, String> = mapOf(
    1000 to StringTable.decode("", -23),
    2000 to StringTable.decode("", 6),
    3000 to StringTable.decode("", -19),
    4000 to StringTable.decode("", 56),
    5000 to StringTable.decode("", 305),
    6000 to StringTable.decode("", 4),
    7000 to StringTable.decode("", 27),
    8000 to StringTable.decode("", 104),
    9000 to StringTable.decode("", 3),
    10000 to StringTable.decode("", -22),
    15000 to StringTable.decode("", 66),
    20000 to StringTable.decode("", 1591),
    25000 to StringTable.decode("", 775),
    30000 to StringTable.decode("", 147),
    45000 to StringTable.decode("", -77),
    60000 to StringTable.decode("", -78)
)
