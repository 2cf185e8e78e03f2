package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$setupTopBar$10$onShowColorPalette$1$IOException`
import com.prinovo.app.motion.scene.SceneElement

import kotlin.jvm.internal.PropertyReference1Impl

import codec.StringCodec
/**
 * Property reference for retrieving the fill color from a SceneElement.
 */
internal object FillColorProperty : PropertyReference1Impl(
    SceneElement::class.java,
    StringCodec.Primary.decode("", -100),
    StringCodec.Primary.decode("", -48),
    0
) { override fun get(receiver: Any?): Any? = try { (receiver as SceneElement).fillColor } catch (e: `TextEditFragment$setupTopBar$10$onShowColorPalette$1$IOException`) { null } }
