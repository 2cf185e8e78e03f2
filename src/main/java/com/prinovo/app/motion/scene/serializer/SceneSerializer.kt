/*
 * Turns a Scene into project-file XML and reads it back, writing through Android's XmlSerializer
 * and reading through an XmlPullParser. Writing goes from writeScene down through writeElement,
 * writeDecoration, writeParams and writeKeyable, each of which opens a tag, writes all its
 * attributes and then its child elements. Reading goes from readScene through readElement and the
 * other read helpers. Each reader takes its attributes while the parser is on the start tag and
 * then uses children to walk the child elements, so every branch must leave the parser on the end
 * tag of the child it handled. Absent attributes fall back to defaults, unknown child tags are
 * skipped, and nested scenes recurse through both paths.
 */
package com.prinovo.app.motion.scene.serializer

import android.net.Uri
import android.util.Xml
import app.util2.findEnumByName
import app.util2.skipSubtree
import com.prinovo.app.motion.easing.parseEasing
import com.prinovo.app.motion.scene.*
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef
import ids.IdGenerator
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import java.io.StringReader
import java.io.StringWriter

// The project file: one <scene> element holding media info, bookmarks and the layers, each layer
// with its keyed values as child elements. A keyed value is written as
//   <NAME v="VALUE"/>                                 (a constant)
//   <NAME keyed="true"><kf t="TIME" v="VALUE" e="EASING"/>...</NAME>
// Vectors, quaternions and colours are comma-separated floats; times are fractions of the layer.

private val NS: String? = null

/** The scene as project-file text. [templateUri], if given, is stored as the template link. */
fun serializeScene(scene: Scene, pretty: Boolean = false, templateUri: String? = null): String {
    // The text builds up in memory, and the whole document is returned as one string.
    val out = StringWriter()
    val xml = Xml.newSerializer()
    xml.setOutput(out)
    // The standard XmlPull indent feature is set only for pretty output, so the default output has
    // no added whitespace.
    if (pretty) xml.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
    // Writes an XML declaration that names UTF-8 and sets standalone to yes.
    xml.startDocument("UTF-8", true)
    // A given templateUri goes into a copy of the scene, so only the written text carries it.
    // Without one, the scene's own templateLink is written, and that attribute is left out when
    // the link is null.
    writeScene(xml, if (templateUri != null) scene.copy(templateLink = templateUri) else scene)
    xml.endDocument()
    return out.toString()
}

/**
 * Reads project-file text. A layer that can't be read is left out when [skipInvalidElements],
 * else the whole read fails.
 * A project written in an older format version is upgraded to the current one.
 *
 * @throws MalformedSceneException when the text is not a scene.
 */
fun unserializeScene(text: String, skipInvalidElements: Boolean = false): Scene {
    // Any failure is reported as a MalformedSceneException, so callers need to handle only that
    // one type.
    try {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(text))
        // Skips events before the root element. Text with no start tag fails here rather than in
        // readScene.
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.eventType == XmlPullParser.END_DOCUMENT) throw MalformedSceneException("No scene in file")
        }
        // The parser is now on the root start tag, which readScene checks is <scene>.
        return readScene(parser, skipInvalidElements).upgradeIfNeeded()
    } catch (e: MalformedSceneException) {
        // Passes the exception on unchanged, so the broader catches below don't wrap it again.
        throw e
    } catch (e: XmlPullParserException) {
        // Only parser errors are marked as carrying position info.
        throw MalformedSceneException(e.message, e, hasPositionInfo = true)
    } catch (e: RuntimeException) {
        // Catches errors such as the NumberFormatException from int("width", …) on width="abc",
        // and keeps them as the cause.
        throw MalformedSceneException(e.message, e)
    } catch (e: java.io.IOException) {
        throw MalformedSceneException(e.message, e)
    }
}

/**
 * Uses the strict mode, so a single bad layer fails the whole read.
 */
fun String.unserializeScene(): Scene = unserializeScene(this)

// ---- writing ----

private fun XmlSerializer.attr(name: String, value: Any?) {
    // A null value writes no attribute at all. The readers then see null from str and use their
    // default, so for example a null templateLink reads back as null.
    if (value != null) attribute(NS, name, value.toString())
}

/**
 * A colour is written as r,g,b,a, which parseColor reads back. Every other value, vectors
 * included, is written with its toString output, and that output is what the parse functions must
 * accept.
 */
private fun formatValue(v: Any?): String = when (v) {
    is SolidColor -> "${v.r},${v.g},${v.b},${v.a}"
    else -> v.toString()
}

/**
 * The element is written in one of two forms, and readKeyable accepts both of them.
 */
private fun <T> XmlSerializer.writeKeyable(tag: String, k: Keyable<T>) {
    startTag(NS, tag)
    // The short form is used only for an unkeyed value with exactly one keyframe. That keyframe's
    // time and easing are not written, and reading places it at time 0.
    if (!k.keyed && k.keyframes.size == 1) {
        attr("v", formatValue(k.keyframes[0].value))
    } else {
        // Writes keyed="true" or keyed="false". An unkeyed value with two keyframes therefore
        // still gets the long form with keyed="false".
        attr("keyed", k.keyed)
        for (kf in k.keyframes) {
            startTag(NS, "kf")
            attr("t", kf.time)
            attr("v", formatValue(kf.value))
            // Easing is written as text and read back with parseEasing.
            attr("e", kf.easing.serializeToString())
            endTag(NS, "kf")
        }
    }
    endTag(NS, tag)
}

/**
 * Only a KeyableVector2D is written. Any other value writes nothing, so the reader leaves the knot
 * handle as OptionalKeyableVector2D.NONE.
 */
private fun XmlSerializer.writeOptional(tag: String, k: OptionalKeyableVector2D) {
    if (k is KeyableVector2D) writeKeyable(tag, k)
}

/**
 * All attributes come before the first child tag, because XmlSerializer accepts attributes only
 * directly after startTag.
 */
private fun writeScene(xml: XmlSerializer, s: Scene): XmlSerializer = with(xml) {
    startTag(NS, "scene")
    attr("title", s.title)
    attr("width", s.width)
    attr("height", s.height)
    attr("exportWidth", s.exportWidth)
    attr("exportHeight", s.exportHeight)
    // Frames per hundred seconds, so 3000 means 30 frames per second. The reader uses 3000 when
    // this attribute is absent.
    attr("fphs", s.framesPerHundredSeconds)
    attr("totalTime", s.totalTime)
    attr("bg", formatValue(s.background))
    // When this attribute is missing, readScene assumes the current format version.
    attr("formatVersion", s.formatVersion)
    attr("type", s.type.name)
    attr("retime", s.reTimingMethod.name)
    attr("retimeIn", s.reTimingInMark)
    attr("retimeOut", s.reTimingOutMark)
    attr("precompose", s.precompStyle.name)
    attr("thumbTime", s.thumbnailTime)
    attr("templateLink", s.templateLink)
    attr("modified", s.modifiedTime)
    // Entries are written in the map's iteration order. The reader keys them by uri, so a
    // duplicate uri keeps the last entry's data.
    for (m in s.mediaInfo.values) {
        startTag(NS, "media")
        attr("uri", m.uri)
        attr("filename", m.filename)
        attr("title", m.title)
        attr("mime", m.mime)
        attr("size", m.size)
        attr("sig", m.sig)
        attr("width", m.width)
        attr("height", m.height)
        attr("duration", m.duration)
        attr("fphs", m.fphs)
        attr("orientation", m.orientation)
        attr("updated", m.infoUpdated)
        endTag(NS, "media")
    }
    // Each bookmark is keyed by its time. On reading, two bookmarks at the same time collapse into
    // the later one.
    for ((time, mark) in s.bookmarks) {
        startTag(NS, "bookmark")
        attr("time", time)
        attr("label", mark.label)
        endTag(NS, "bookmark")
    }
    // Layers are written in list order, and the reader appends them in document order, so the
    // order is kept.
    for (e in s.elements) writeElement(xml, e)
    endTag(NS, "scene")
}

/**
 * Writes one layer: its attributes first, then its fixed child blocks and then any optional
 * blocks. readElement matches each tag by name, so the order of children doesn't matter when
 * reading.
 */
private fun writeElement(xml: XmlSerializer, e: SceneElement): XmlSerializer = with(xml) {
    startTag(NS, "element")
    attr("type", e.type.name)
    attr("id", e.id)
    attr("start", e.startTime)
    attr("end", e.endTime)
    attr("label", e.label)
    attr("in", e.inTime)
    attr("out", e.outTime)
    attr("loop", e.loop)
    attr("fill", e.fillType.name)
    attr("crop", e.textureCropMode.name)
    // An empty src is left out, and the reader restores Uri.EMPTY when the attribute is absent.
    if (e.src != Uri.EMPTY) attr("src", e.src)
    attr("fillImage", e.fillImage)
    attr("fillVideo", e.fillVideo)
    attr("blend", e.blendingMode.name)
    attr("hidden", e.hidden)
    attr("clippingMask", e.clippingMask)
    attr("parent", e.parent)
    attr("linkedScene", e.linkedSceneUUID)
    attr("templatePPId", e.templatePPId)
    // An empty list writes an empty attribute, and the reader's blank filter turns that back into
    // an empty list.
    attr("effectOrder", e.visualEffectOrder.joinToString(","))

    val t = e.transform
    startTag(NS, "transform")
    // Written before the keyed children because it is an attribute of <transform>.
    attr("lockAspect", t.lockAspectRatio)
    writeKeyable("location", t.location)
    writeKeyable("scale", t.scale)
    writeKeyable("rotation", t.rotation)
    writeKeyable("skew", t.skew)
    writeKeyable("pivot", t.pivot)
    writeKeyable("opacity", t.opacity)
    writeKeyable("orientation", t.orientation)
    endTag(NS, "transform")

    writeKeyable("fillColor", e.fillColor)
    writeKeyable("gain", e.gain)
    writeKeyable("speedFactor", e.speedFactor)
    writeKeyable("speedMap", e.speedMap)
    // Written under the tag name "gradient", which is the name readElement passes to
    // gradientFillFromXml.
    e.fillGradient.serialize(GradientFill.DEFAULT, NS, xml, "gradient")

    startTag(NS, "outline")
    for (c in e.outline.contours) {
        startTag(NS, "contour")
        // Set as attributes before the <knot> children are written.
        attr("closed", c.closed)
        attr("exclude", c.exclude)
        for (k in c.knots) {
            startTag(NS, "knot")
            writeKeyable("p", k.p)
            writeOptional("in", k.curveIn)
            writeOptional("out", k.curveOut)
            endTag(NS, "knot")
        }
        endTag(NS, "contour")
    }
    endTag(NS, "outline")

    // Written only when a live shape is set. A file without this block leaves the element's
    // liveShape at its default.
    if (e.liveShape != LiveShapeRef.NONE) {
        startTag(NS, "liveShape")
        attr("id", e.liveShape.id)
        writeParams(xml, e.liveShape.paramValues)
        endTag(NS, "liveShape")
    }

    startTag(NS, "text")
    attr("size", e.text.fontSize)
    attr("font", e.text.font)
    attr("align", e.text.align.name)
    attr("wrap", e.text.wrapWidth)
    // The text is written as the content of the element, and readTextContent reads it back.
    text(e.text.text)
    endTag(NS, "text")

    // The tag "stroke" is an edge decoration. Drawn strokes use "stroke2d" so the two don't
    // collide. All borders are written in order, and the reader collects them back into a list.
    writeDecoration(xml, "stroke", e.stroke)
    for (b in e.borders) writeDecoration(xml, "border", b)
    writeDecoration(xml, "shadow", e.dropShadow)

    // Each effect is keyed by its instance when read, so two effects with the same instance
    // collapse into the later one.
    for (fx in e.visualEffects.values) {
        startTag(NS, "effect")
        attr("id", fx.id)
        attr("instance", fx.instanceId)
        attr("locallyApplied", fx.locallyApplied)
        attr("expanded", fx.expanded)
        attr("hidden", fx.hidden)
        writeParams(xml, fx.parameters)
        endTag(NS, "effect")
    }

    // The camera block is written only for camera layers. The reader accepts <camera> on any
    // layer.
    if (e.type == SceneElementType.Camera) {
        val c = e.cameraProperties
        startTag(NS, "camera")
        attr("focusBlur", c.focusBlurEnabled)
        attr("fog", c.fogEnabled)
        writeKeyable("fov", c.fov)
        writeKeyable("focusDistance", c.focusDistance)
        writeKeyable("focusBlurStrength", c.focusBlurStrength)
        writeKeyable("fogNear", c.fogNearZ)
        writeKeyable("fogFar", c.fogFarZ)
        writeKeyable("fogColor", c.fogColor)
        endTag(NS, "camera")
    }

    for (st in e.drawing.strokes) {
        startTag(NS, "stroke2d")
        attr("color", formatValue(st.color))
        attr("tool", st.tool.name)
        attr("width", st.width)
        // Each point is written as x,y,pressure, with points joined by ";". For example, two
        // points give "1.0,2.0,0.5;3.0,4.0,1.0", which the reader splits on ";" and then on ",".
        attr("points", st.points.joinToString(";") { "${it.location.x},${it.location.y},${it.pressure}" })
        endTag(NS, "stroke2d")
    }

    // A nested scene is written as a complete <scene> inside the element, and readElement reads it
    // back with readScene.
    if (e.type.hasNestedScene) writeScene(xml, e.nestedScene)
    endTag(NS, "element")
}

private fun writeDecoration(xml: XmlSerializer, tag: String, d: KeyableEdgeDecoration) = with(xml) {
    startTag(NS, tag)
    attr("type", d.type.name)
    attr("enabled", d.enabled)
    attr("direction", d.direction.name)
    attr("cap", d.cap.name)
    attr("join", d.join.name)
    attr("startEnd", d.strokeStart.name)
    attr("endEnd", d.strokeEnd.name)
    attr("borderId", d.borderId)
    writeKeyable("size", d.size)
    writeKeyable("color", d.color)
    writeKeyable("alpha", d.alpha)
    writeKeyable("offset", d.offset)
    endTag(NS, tag)
}

/**
 * This is the reference for leaving out slots that hold their default. The reader starts each
 * parameter from the same defaults, so a left-out slot reads back equal to its default.
 */
private val DEFAULT_PARAM = KeyableUserParameterValue()

private fun writeParams(xml: XmlSerializer, params: Map<String, KeyableUserParameterValue>) = with(xml) {
    for ((name, v) in params) {
        startTag(NS, "param")
        attr("name", name)
        // For example, a parameter that uses only its float slot writes just the name attribute
        // and a <float> child.
        if (v.boolValue != DEFAULT_PARAM.boolValue) attr("bool", v.boolValue)
        if (v.intValue != DEFAULT_PARAM.intValue) attr("int", v.intValue)
        // A null texture is left out by attr.
        attr("texture", v.textureValue)
        if (v.floatValue != DEFAULT_PARAM.floatValue) writeKeyable("float", v.floatValue)
        if (v.vec2DValue != DEFAULT_PARAM.vec2DValue) writeKeyable("vec2", v.vec2DValue)
        if (v.vec3DValue != DEFAULT_PARAM.vec3DValue) writeKeyable("vec3", v.vec3DValue)
        if (v.vec4DValue != DEFAULT_PARAM.vec4DValue) writeKeyable("vec4", v.vec4DValue)
        if (v.quatValue != DEFAULT_PARAM.quatValue) writeKeyable("quat", v.quatValue)
        if (v.colorValue != DEFAULT_PARAM.colorValue) writeKeyable("color", v.colorValue)
        endTag(NS, "param")
    }
}

// ---- reading ----

private fun XmlPullParser.str(name: String): String? = getAttributeValue(NS, name)
/**
 * A missing attribute gives the default. A malformed number throws NumberFormatException, which
 * fails the layer or the whole read.
 */
private fun XmlPullParser.int(name: String, def: Int): Int = str(name)?.toInt() ?: def
private fun XmlPullParser.long(name: String, def: Long): Long = str(name)?.toLong() ?: def
private fun XmlPullParser.float(name: String, def: Float): Float = str(name)?.toFloat() ?: def
/**
 * Only "true", in any case, reads as true. Any other text present reads as false and does not fall
 * back to the default.
 */
private fun XmlPullParser.bool(name: String, def: Boolean): Boolean = str(name)?.toBoolean() ?: def
private fun XmlPullParser.uri(name: String): Uri? = str(name)?.let { Uri.parse(it) }
/**
 * An absent attribute gives the default, but an unknown name throws instead of being ignored.
 */
private fun <T : Enum<T>> XmlPullParser.enum(name: String, values: Array<T>, def: T): T =
    str(name)?.let { values.findEnumByName(it) ?: throw MalformedSceneException("Unknown $name: $it") } ?: def

/** Calls [onChild] for each child element of the current one; [onChild] must consume the child. */
private inline fun XmlPullParser.children(onChild: (String) -> Unit) {
    // In XmlPull, a start tag and its end tag report the same depth. The loop therefore ends at
    // this element's own end tag. If a child were left unconsumed, its own children would be seen
    // here as siblings.
    val depth = depth
    while (true) {
        val ev = next()
        if (ev == XmlPullParser.END_DOCUMENT) throw MalformedSceneException("Unexpected end of file")
        if (ev == XmlPullParser.END_TAG && this.depth == depth) return
        // The parser is still on the child's start tag, so onChild can read that child's
        // attributes.
        if (ev == XmlPullParser.START_TAG) onChild(name)
    }
}

/**
 * Each part is trimmed before parsing. "1, 2" gives [1, 2], and with n = 3 that input throws. A
 * part that isn't a number throws NumberFormatException.
 */
private fun floats(s: String, n: Int): List<Float> {
    val parts = s.split(',').map { it.trim().toFloat() }
    if (parts.size != n) throw MalformedSceneException("Expected $n numbers: $s")
    return parts
}

private fun parseFloat(s: String) = s.trim().toFloat()
private fun parseVector2D(s: String) = floats(s, 2).let { Vector2D(it[0], it[1]) }
private fun parseVector3D(s: String) = floats(s, 3).let { Vector3D(it[0], it[1], it[2]) }
private fun parseVector4D(s: String) = floats(s, 4).let { Vector4D(it[0], it[1], it[2], it[3]) }
private fun parseQuaternion(s: String) = floats(s, 4).let { Quaternion(it[0], it[1], it[2], it[3]) }
private fun parseColor(s: String) = floats(s, 4).let { SolidColor(it[0], it[1], it[2], it[3]) }

/** Reads the current keyed-value element into [empty]'s kind. */
private fun <T, K : Keyable<T>> XmlPullParser.readKeyable(empty: K, parse: (String) -> T): K {
    val constant = str("v")
    val keyed = bool("keyed", false)
    val kfs = ArrayList<Keyframe<T>>()
    children {
        if (it == "kf") {
            // A keyframe without a time is placed at 0. The "e" easing is passed on even when it
            // is absent.
            kfs += Keyframe(float("t", 0f), parse(str("v") ?: throw MalformedSceneException("Keyframe without value")), parseEasing(str("e")))
        }
        // Consumes every child, kf or not, as children requires.
        skipSubtree()
    }
    // A constant value becomes a keyframe at time 0. If an element has both forms, the constant
    // comes first after the stable sort, ahead of a keyframe also at time 0.
    if (constant != null) kfs.add(0, Keyframe(0f, parse(constant)))
    if (kfs.isEmpty()) throw MalformedSceneException("Keyed value without keyframes")
    // The cast relies on copyWith returning the same kind as empty.
    @Suppress("UNCHECKED_CAST")
    return empty.copyWith(kfs.sortedBy { it.time }, keyed, emptyList()) as K
}

/**
 * Each empty instance only chooses the Keyable kind that readKeyable copies into.
 */
private fun XmlPullParser.readFloat() = readKeyable(KeyableFloat.ZERO, ::parseFloat)
private fun XmlPullParser.readVector2D() = readKeyable(KeyableVector2D.ZERO, ::parseVector2D)
private fun XmlPullParser.readVector3D() = readKeyable(KeyableVector3D.ZERO, ::parseVector3D)
private fun XmlPullParser.readQuaternion() = readKeyable(KeyableQuaternion.IDENTITY, ::parseQuaternion)
private fun XmlPullParser.readColor() = readKeyable(KeyableSolidColor.WHITE, ::parseColor)

/**
 * Requires the parser to be on a start tag. This is also called for nested scenes found inside an
 * element.
 */
private fun readScene(p: XmlPullParser, skipInvalid: Boolean): Scene {
    if (p.name != "scene") throw MalformedSceneException("Expected <scene>, found <${p.name}>")
    var s = Scene(
        title = p.str("title") ?: "",
        width = p.int("width", 1280),
        height = p.int("height", 720),
        framesPerHundredSeconds = p.int("fphs", 3000),
        totalTime = p.int("totalTime", 0),
        background = p.str("bg")?.let(::parseColor) ?: SolidColor.BLACK,
        formatVersion = p.int("formatVersion", Scene.CURRENT_FORMAT_VERSION),
        type = p.enum("type", SceneType.values(), SceneType.SCENE),
        reTimingMethod = p.enum("retime", ReTimingMethod.values(), ReTimingMethod.OFF),
        reTimingInMark = p.int("retimeIn", 0),
        reTimingOutMark = p.int("retimeOut", 0),
        precompStyle = p.enum("precompose", PrecomposeType.values(), PrecomposeType.DYNAMIC),
        thumbnailTime = p.int("thumbTime", 0),
        templateLink = p.str("templateLink"),
        modifiedTime = p.long("modified", 0L),
    )
    // This is a second step because the export size falls back to the scene size, which must be
    // read first. For example, width="1920" with no exportWidth gives an exportWidth of 1920.
    s = s.copy(exportWidth = p.int("exportWidth", s.width), exportHeight = p.int("exportHeight", s.height))
    val media = LinkedHashMap<Uri, MediaUriInfo>()
    val bookmarks = LinkedHashMap<Int, SceneBookmark>()
    val elements = ArrayList<SceneElement>()
    p.children { tag ->
        when (tag) {
            "media" -> {
                // A media entry without a uri makes the scene unreadable, even when skipInvalid is
                // set.
                val uri = p.uri("uri") ?: throw MalformedSceneException("Media info without uri")
                // A LinkedHashMap keeps the first position of a repeated uri but stores the last
                // entry's data.
                media[uri] = MediaUriInfo(
                    uri = uri, filename = p.str("filename"), title = p.str("title"), mime = p.str("mime"),
                    size = p.long("size", -1L), sig = p.str("sig"), width = p.int("width", -1), height = p.int("height", -1),
                    duration = p.int("duration", -1), fphs = p.int("fphs", -1), orientation = p.int("orientation", -1),
                    infoUpdated = p.long("updated", 0L),
                )
                // The attributes are read first because skipping moves the parser past the start
                // tag.
                p.skipSubtree()
            }
            "bookmark" -> {
                bookmarks[p.int("time", 0)] = SceneBookmark(p.str("label") ?: "")
                p.skipSubtree()
            }
            "element" -> {
                // Records the element's depth so that recovery can find its end tag.
                val depth = p.depth
                try {
                    // skipInvalid is passed down, so bad layers are also skipped inside nested
                    // scenes.
                    elements += readElement(p, skipInvalid)
                } catch (e: Exception) {
                    // In strict mode the error goes to unserializeScene. Otherwise the loop below
                    // leaves the parser on this element's end tag, and children then moves on to
                    // the next sibling.
                    if (!skipInvalid) throw e
                    // Leave the rest of the bad layer unread and go on with the next one.
                    while (!(p.eventType == XmlPullParser.END_TAG && p.depth == depth)) p.next()
                }
            }
            else -> p.skipSubtree()
        }
    }
    // The maps keep the order found in the file.
    return s.copy(elements = elements, mediaInfo = media, bookmarks = bookmarks)
}

/**
 * Builds the layer from its attributes, then replaces parts of it one child tag at a time with
 * copy.
 */
private fun readElement(p: XmlPullParser, skipInvalid: Boolean): SceneElement {
    val type = p.enum("type", SceneElementType.values(), SceneElementType.Shape)
    // engineState takes a new id from IdGenerator on each read and is not stored in the file. An
    // absent out attribute means Int.MAX_VALUE, and an absent parent means null.
    var e = SceneElement(
        type = type,
        startTime = p.int("start", 0),
        endTime = p.int("end", 0),
        id = p.long("id", 0L),
        engineState = EngineState(IdGenerator.nextId()),
        label = p.str("label") ?: "",
        inTime = p.int("in", 0),
        outTime = p.int("out", Int.MAX_VALUE),
        loop = p.bool("loop", false),
        fillType = p.enum("fill", FillType.values(), FillType.NONE),
        textureCropMode = p.enum("crop", TextureCropMode.values(), TextureCropMode.FILL),
        src = p.uri("src") ?: Uri.EMPTY,
        fillImage = p.uri("fillImage"),
        fillVideo = p.uri("fillVideo"),
        blendingMode = p.enum("blend", BlendingMode.values(), BlendingMode.NORMAL),
        hidden = p.bool("hidden", false),
        clippingMask = p.bool("clippingMask", false),
        parent = p.str("parent")?.toLong(),
        linkedSceneUUID = p.str("linkedScene"),
        templatePPId = p.str("templatePPId"),
        visualEffectOrder = p.str("effectOrder")?.split(',')?.filter { it.isNotBlank() }?.map { it.trim().toLong() } ?: emptyList(),
    )
    // These are collected across all child tags and set once at the end. A repeated single-valued
    // tag such as "gain" keeps only its last occurrence.
    val borders = ArrayList<KeyableEdgeDecoration>()
    val effects = LinkedHashMap<Long, KeyableVisualEffectRef>()
    val strokes = ArrayList<Stroke>()
    p.children { tag ->
        when (tag) {
            "transform" -> e = e.copy(transform = readTransform(p))
            "fillColor" -> e = e.copy(fillColor = p.readColor())
            "gain" -> e = e.copy(gain = p.readFloat())
            "speedFactor" -> e = e.copy(speedFactor = p.readFloat())
            "speedMap" -> e = e.copy(speedMap = p.readFloat())
            "gradient" -> e = e.copy(fillGradient = gradientFillFromXml(NS, p))
            "outline" -> e = e.copy(outline = readOutline(p))
            "liveShape" -> {
                // A live shape without an id is kept with an empty id.
                val id = p.str("id") ?: ""
                e = e.copy(liveShape = LiveShapeRef(id, readParams(p)))
            }
            "text" -> {
                // All attributes are read before readTextContent, because it moves the parser to
                // the element's end tag.
                val size = p.float("size", 18f)
                val font = p.str("font") ?: ""
                val align = p.enum("align", StyledTextAlign.values(), StyledTextAlign.LEFT)
                val wrap = p.float("wrap", 0f)
                e = e.copy(text = StyledText(p.readTextContent(), size, font, align, wrap))
            }
            "stroke" -> e = e.copy(stroke = readDecoration(p))
            "border" -> borders += readDecoration(p)
            "shadow" -> e = e.copy(dropShadow = readDecoration(p))
            "effect" -> {
                // The attributes are read before readParams consumes the element. A missing
                // instance is taken as 0.
                val id = p.str("id") ?: throw MalformedSceneException("Effect without id")
                val instance = p.long("instance", 0L)
                val locallyApplied = p.bool("locallyApplied", false)
                val expanded = p.bool("expanded", false)
                val hidden = p.bool("hidden", false)
                effects[instance] = KeyableVisualEffectRef(id, instance, readParams(p), locallyApplied, expanded, hidden)
            }
            "camera" -> e = e.copy(cameraProperties = readCamera(p))
            "stroke2d" -> {
                // Blank parts are dropped, so a missing or empty attribute gives a stroke with no
                // points. Each remaining part must have exactly three numbers.
                val points = (p.str("points") ?: "").split(';').filter { it.isNotBlank() }.map {
                    floats(it, 3).let { f -> StrokePoint(Vector2D(f[0], f[1]), f[2]) }
                }
                strokes += Stroke(points, p.str("color")?.let(::parseColor) ?: SolidColor.WHITE,
                    p.enum("tool", DrawingTool.values(), DrawingTool.PEN), p.float("width", 10f))
                // The attributes are all read, so the rest of the element is skipped.
                p.skipSubtree()
            }
            "scene" -> e = e.copy(nestedScene = readScene(p, skipInvalid))
            else -> p.skipSubtree()
        }
    }
    // These fields are always replaced, so a layer without borders, effects or drawn strokes ends
    // up with empty ones.
    return e.copy(borders = borders, visualEffects = effects, drawing = Drawing(strokes))
}

/** The text inside the current element, which is consumed; child elements are skipped. */
private fun XmlPullParser.readTextContent(): String {
    // Only text that is a direct child is kept, because nested elements are skipped whole. Pieces
    // of text on either side of a skipped child are joined.
    val sb = StringBuilder()
    val depth = depth
    while (true) {
        when (next()) {
            XmlPullParser.TEXT -> sb.append(text)
            XmlPullParser.START_TAG -> skipSubtree()
            XmlPullParser.END_TAG -> if (this.depth == depth) return sb.toString()
            XmlPullParser.END_DOCUMENT -> throw MalformedSceneException("Unexpected end of file")
        }
    }
}

/**
 * A missing lockAspect means true. A part without a child element stays at the KeyableTransform
 * default.
 */
private fun readTransform(p: XmlPullParser): KeyableTransform {
    var t = KeyableTransform(lockAspectRatio = p.bool("lockAspect", true))
    p.children { tag ->
        when (tag) {
            "location" -> t = t.copy(location = p.readVector3D())
            "scale" -> t = t.copy(scale = p.readVector2D())
            "rotation" -> t = t.copy(rotation = p.readFloat())
            "skew" -> t = t.copy(skew = p.readVector2D())
            "pivot" -> t = t.copy(pivot = p.readVector2D())
            "opacity" -> t = t.copy(opacity = p.readFloat())
            "orientation" -> t = t.copy(orientation = p.readQuaternion())
            else -> p.skipSubtree()
        }
    }
    return t
}

/**
 * Only contour elements, and within them only knot elements, are read. Anything else is skipped.
 */
private fun readOutline(p: XmlPullParser): KeyableCompoundCubicBSpline {
    val contours = ArrayList<KeyableCubicBSpline>()
    p.children { tag ->
        if (tag != "contour") { p.skipSubtree(); return@children }
        // A missing "closed" attribute means closed.
        val closed = p.bool("closed", true)
        val exclude = p.bool("exclude", false)
        val knots = ArrayList<KeyableCBKnot>()
        p.children { k ->
            if (k != "knot") { p.skipSubtree(); return@children }
            // A knot without <p> sits at the zero vector, and a missing handle stays NONE.
            var point: Keyable<Vector2D> = KeyableVector2D.ZERO
            var curveIn: OptionalKeyableVector2D = OptionalKeyableVector2D.NONE
            var curveOut: OptionalKeyableVector2D = OptionalKeyableVector2D.NONE
            p.children { part ->
                when (part) {
                    "p" -> point = p.readVector2D()
                    "in" -> curveIn = p.readVector2D()
                    "out" -> curveOut = p.readVector2D()
                    else -> p.skipSubtree()
                }
            }
            knots += KeyableCBKnot(point, curveIn, curveOut)
        }
        contours += KeyableCubicBSpline(knots, closed, exclude)
    }
    // An outline with no contours uses the shared EMPTY value.
    return if (contours.isEmpty()) KeyableCompoundCubicBSpline.EMPTY else KeyableCompoundCubicBSpline(contours)
}

/**
 * Every attribute has a default, so an empty element gives a disabled, centered border decoration.
 */
private fun readDecoration(p: XmlPullParser): KeyableEdgeDecoration {
    var d = KeyableEdgeDecoration(
        type = p.enum("type", EdgeDecorationType.values(), EdgeDecorationType.BORDER),
        enabled = p.bool("enabled", false),
        direction = p.enum("direction", EdgeDecorationDirection.values(), EdgeDecorationDirection.CENTERED),
        cap = p.enum("cap", StrokeCap.values(), StrokeCap.BUTT),
        join = p.enum("join", StrokeJoin.values(), StrokeJoin.MITER),
        strokeStart = p.enum("startEnd", StrokeEnd.values(), StrokeEnd.NONE),
        strokeEnd = p.enum("endEnd", StrokeEnd.values(), StrokeEnd.NONE),
        borderId = p.int("borderId", 0),
    )
    p.children { tag ->
        when (tag) {
            "size" -> d = d.copy(size = p.readFloat())
            "color" -> d = d.copy(color = p.readColor())
            "alpha" -> d = d.copy(alpha = p.readFloat())
            "offset" -> d = d.copy(offset = p.readVector2D())
            else -> p.skipSubtree()
        }
    }
    return d
}

private fun readCamera(p: XmlPullParser): CameraProperties {
    // Both flags are read before the children, because they are attributes.
    var c = CameraProperties(focusBlurEnabled = p.bool("focusBlur", false), fogEnabled = p.bool("fog", false))
    p.children { tag ->
        when (tag) {
            "fov" -> c = c.copy(fov = p.readFloat())
            "focusDistance" -> c = c.copy(focusDistance = p.readFloat())
            "focusBlurStrength" -> c = c.copy(focusBlurStrength = p.readFloat())
            "fogNear" -> c = c.copy(fogNearZ = p.readFloat())
            "fogFar" -> c = c.copy(fogFarZ = p.readFloat())
            "fogColor" -> c = c.copy(fogColor = p.readColor())
            else -> p.skipSubtree()
        }
    }
    return c
}

/**
 * A repeated name keeps the last value but the position of its first entry. A param without a name
 * fails its layer.
 */
private fun readParams(p: XmlPullParser): Map<String, KeyableUserParameterValue> {
    val params = LinkedHashMap<String, KeyableUserParameterValue>()
    p.children { tag ->
        if (tag != "param") { p.skipSubtree(); return@children }
        val name = p.str("name") ?: throw MalformedSceneException("Parameter without name")
        // These defaults match DEFAULT_PARAM, so a slot left out by writeParams reads back as the
        // default.
        var v = KeyableUserParameterValue(
            boolValue = p.bool("bool", false),
            intValue = p.int("int", 0),
            textureValue = p.str("texture"),
        )
        p.children { slot ->
            when (slot) {
                "float" -> v = v.copy(floatValue = p.readFloat())
                "vec2" -> v = v.copy(vec2DValue = p.readVector2D())
                "vec3" -> v = v.copy(vec3DValue = p.readVector3D())
                "vec4" -> v = v.copy(vec4DValue = p.readKeyable(KeyableVector4D.ZERO, ::parseVector4D))
                "quat" -> v = v.copy(quatValue = p.readQuaternion())
                "color" -> v = v.copy(colorValue = p.readColor())
                else -> p.skipSubtree()
            }
        }
        params[name] = v
    }
    return params
}
