package com.prinovo.app.motion.scene.visualeffect

import android.net.Uri
import app.strings.LocalizedStrings
import com.prinovo.app.motion.scene.userparam.UserParameter
import java.util.concurrent.atomic.AtomicLong

enum class EffectType { SHADER }

/**
 * An effect that can be applied to a layer: its id, shown name, where its files are ([uri]),
 * the settings it offers, and flags for the browser. [warpsPixels] marks effects that move
 * pixels, which need a fixed-resolution nested scene. [iterParam] names the parameter, if any,
 * that repeats the effect's passes.
 */
data class VisualEffect(
    val id: String,
    val name: String,
    val uri: Uri = Uri.EMPTY,
    val parameters: List<UserParameter> = emptyList(),
    val thumbnail: String? = null,
    val localizedStrings: LocalizedStrings = LocalizedStrings(emptyMap(), false),
    val type: EffectType = EffectType.SHADER,
    val internal: Boolean = false,
    val experimental: Boolean = false,
    val deprecated: Boolean = false,
    val warpsPixels: Boolean = false,
    val iterParam: String? = null,
    /** The effect browser's category this effect is listed under. */
    val categoryId: String = "",
    /** The shader passes that render the effect, by group. */
    val shaderGroups: List<ShaderGroup> = emptyList(),
    /** Scripts that compute the effect instead of, or beside, its shaders. */
    val scripts: List<String> = emptyList(),
)

/** A named set of shader passes of a [VisualEffect]. */
data class ShaderGroup(val id: String)

/** True for effects that move pixels rather than recolour them. */
val VisualEffect.hasWarpEffects: Boolean get() = warpsPixels

private val registry = LinkedHashMap<String, VisualEffect>()

/** Adds or replaces an effect in the set that [visualEffectById] and [getVisualEffects] serve. */
fun registerVisualEffect(effect: VisualEffect) {
    synchronized(registry) { registry[effect.id] = effect }
}

fun visualEffectById(id: String): VisualEffect? = synchronized(registry) { registry[id] }

/** Every known effect, in the order they were registered. */
fun getVisualEffects(): List<VisualEffect> = synchronized(registry) { registry.values.toList() }

private val nextInstanceId = AtomicLong(1L)

/** A process-wide increasing id for a newly applied effect. */
fun nextEffectInstanceId(): Long = nextInstanceId.getAndIncrement()

/** A fingerprint of the set of known effects: equal sets give equal signatures. */
fun getEffectSig(): String {
    val ids = synchronized(registry) { registry.keys.sorted() }
    val digest = java.security.MessageDigest.getInstance("SHA-1").digest(ids.joinToString("\n").toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}
