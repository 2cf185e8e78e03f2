/*
 * Holds a user parameter's value on an element, with one keyable slot per kind plus plain bool,
 * int and texture fields. valueAtTime samples every keyable slot at one time and copies the
 * unkeyed fields, giving a UserParameterValue. getDefaultKeyableUserParameterValue builds each
 * parameter's starting value through the one-slot constructors, and returns null for a texture.
 * The serializer compares each slot with a default-constructed instance, so it writes and reads
 * only the slots that differ.
 */
package com.prinovo.app.motion.scene.userparam

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.KeyableQuaternion
import com.prinovo.app.motion.scene.KeyableSolidColor
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.KeyableVector3D
import com.prinovo.app.motion.scene.KeyableVector4D
import com.prinovo.app.motion.scene.Vector4D
import com.prinovo.app.motion.scene.Quaternion
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.valueAtTime

/**
 * The value a user parameter holds on an element. Each kind of parameter uses one of the slots;
 * the others keep their defaults.
 */
data class KeyableUserParameterValue(
    val floatValue: Keyable<Float> = KeyableFloat.ZERO,
    val vec2DValue: Keyable<Vector2D> = KeyableVector2D.ZERO,
    val vec3DValue: Keyable<Vector3D> = KeyableVector3D.ZERO,
    val vec4DValue: Keyable<Vector4D> = KeyableVector4D.ZERO,
    val quatValue: Keyable<Quaternion> = KeyableQuaternion.IDENTITY,
    val colorValue: Keyable<SolidColor> = KeyableSolidColor.WHITE,
    val boolValue: Boolean = false,
    val intValue: Int = 0,
    val textureValue: String? = null,
) {
    /**
     * Each constructor fills one slot, made with keyable, and leaves the rest at their defaults.
     * Overload resolution on the argument's static type chooses the slot. This is how
     * getDefaultKeyableUserParameterValue places each parameter's default in its own slot.
     */
    constructor(value: Float) : this(floatValue = keyable(value))
    constructor(value: Vector2D) : this(vec2DValue = keyable(value))
    constructor(value: Vector3D) : this(vec3DValue = keyable(value))
    constructor(value: Vector4D) : this(vec4DValue = keyable(value))
    constructor(value: Quaternion) : this(quatValue = keyable(value))
    constructor(value: SolidColor) : this(colorValue = keyable(value))
    constructor(value: Boolean) : this(boolValue = value)
    constructor(value: Int) : this(intValue = value)

    /** The values at [time]. */
    fun valueAtTime(time: Float): UserParameterValue = UserParameterValue(
        floatValue = floatValue.valueAtTime(time),
        vec2DValue = vec2DValue.valueAtTime(time),
        vec3DValue = vec3DValue.valueAtTime(time),
        vec4DValue = vec4DValue.valueAtTime(time),
        quatValue = quatValue.valueAtTime(time),
        colorValue = colorValue.valueAtTime(time),
        boolValue = boolValue,
        intValue = intValue,
        textureValue = textureValue,
    )
}

/** A user parameter's value at one time; as [KeyableUserParameterValue], one slot per kind. */
data class UserParameterValue(
    val floatValue: Float = 0f,
    val vec2DValue: Vector2D = Vector2D.ZERO,
    val vec3DValue: Vector3D = Vector3D.ZERO,
    val vec4DValue: Vector4D = Vector4D(0f, 0f, 0f, 0f),
    val quatValue: Quaternion = Quaternion.IDENTITY,
    val colorValue: SolidColor = SolidColor.WHITE,
    val boolValue: Boolean = false,
    val intValue: Int = 0,
    val textureValue: String? = null,
) {
    /**
     * Like the keyable constructors, each of these sets one slot from a plain value and leaves the
     * others at their defaults.
     */
    constructor(value: Float) : this(floatValue = value)
    constructor(value: Vector2D) : this(vec2DValue = value)
    constructor(value: Vector3D) : this(vec3DValue = value)
    constructor(value: Vector4D) : this(vec4DValue = value)
    constructor(value: Quaternion) : this(quatValue = value)
    constructor(value: SolidColor) : this(colorValue = value)
    constructor(value: Boolean) : this(boolValue = value)
    constructor(value: Int) : this(intValue = value)
}

/** A new value holding [parameter]'s default; null for a texture, which has none. */
fun getDefaultKeyableUserParameterValue(parameter: UserParameter): KeyableUserParameterValue? = when (parameter) {
    is UserParameter.Slider -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Spinner -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.FloatValue -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Angle -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Switch -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Point -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.XYZ -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Orientation -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Color -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.HueDisc -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.HueRing -> KeyableUserParameterValue(parameter.defaultValue)
    is UserParameter.Selector -> KeyableUserParameterValue(parameter.defaultChoice)
    is UserParameter.Texture -> null
}

/** A new value holding this parameter's default; null for a texture, which has none. */
@JvmName("defaultValueOf")
fun UserParameter.getDefaultKeyableUserParameterValue(): KeyableUserParameterValue? = getDefaultKeyableUserParameterValue(this)
