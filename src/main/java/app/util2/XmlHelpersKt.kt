/*
 * Extension helpers for XmlPullParser and XmlSerializer that read an element's text while skipping
 * nested elements, and write typed attribute values as strings. readElementText relies on
 * skipSubtree leaving the parser on the matching END_TAG.
 */
package app.util2

import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer
import codec.StringCodec

/**
 * Must be called on a START_TAG. It counts nested start and end tags until depth reaches zero, so
 * <a><b/></a> goes 1→2→1→0.
 */
fun XmlPullParser.skipSubtree() {
    check(eventType == XmlPullParser.START_TAG) { StringCodec.decode("", 3363) }
    var depth = 1
    while (depth != 0) {
        when (next()) {
            XmlPullParser.START_TAG -> depth++
            XmlPullParser.END_TAG -> depth--
        }
    }
}

@Throws(IOException::class)
fun XmlSerializer.writeFloatAttribute(namespace: String?, name: String, value: Float) {
    attribute(namespace, name, String.format(Locale.ENGLISH, StringCodec.decode("", -33), value))
}

/**
 * Joins the text events up to this element's END_TAG and skips nested elements, so
 * <a>x<b>y</b>z</a> yields x, then a separator, then z.
 */
fun XmlPullParser.readElementText(): String {
    var t = ""
    while (next() != XmlPullParser.END_TAG) {
        when (eventType) {
            XmlPullParser.TEXT -> {
                // Separate consecutive text chunks once some text has been collected.
                if (t.isNotBlank()) t += StringCodec.decode("", 6)
                t += text
            }
            XmlPullParser.START_TAG -> { val before = depth; skipSubtree()
                check(eventType == XmlPullParser.END_TAG && depth == before) { StringCodec.decode("", 27) } }
        }
    }
    return t
}

@Throws(IOException::class)
fun XmlSerializer.writeIntAttribute(ns: String?, name: String, value: Int) {
    attribute(ns, name, value.toString())
}

@Throws(IOException::class)
fun XmlSerializer.writeLongAttribute(ns: String?, name: String, value: Long) {
    attribute(ns, name, value.toString())
}

@Throws(IOException::class)
fun XmlSerializer.writeBooleanAttribute(ns: String?, name: String, value: Boolean) {
    attribute(ns, name, if (value) TextLookup.StringTable.decode(4, "") else TextLookup.StringTable.decode(3, ""))
}
