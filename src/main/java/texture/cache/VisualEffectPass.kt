/*
 * Runs one shader pass of a visual effect over a layer. The pass's program is built from the
 * effect's vertex and fragment sources. render activates that program, then sets every uniform the
 * effect declares, taking each value from the parameter map or the declared default. It then adds
 * uniforms for the layer, scene, timing and transforms, and finally draws the mesh. Uniform
 * lookups go through optionalUniform, so a name the shader lacks does not stop the pass. Texture
 * parameters take GL texture units in declaration order, starting at 0.
 */
package texture.cache

import android.graphics.Matrix
import android.opengl.GLES20
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.Vector3D
import com.prinovo.app.motion.scene.getLength
import com.prinovo.app.motion.scene.invertY
import com.prinovo.app.motion.scene.loadImageFromUri
import com.prinovo.app.motion.scene.toGLMat4
import com.prinovo.app.motion.scene.toMat4
import com.prinovo.app.motion.scene.userparam.TextureSrcType
import com.prinovo.app.motion.scene.userparam.UserParameter
import com.prinovo.app.motion.scene.userparam.UserParameterValue
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.gl.ShaderSourceLoader
import app.logging2.TaggedLog
import com.prinovo.app.motion.scene.matrix

import cipher.TextCipher
/**
 * Both shaders come from the same effect, loader and groupId, and the effect id is passed on to
 * the base program.
 */
class VisualEffectPass(sourceLoader: ShaderSourceLoader, val visualEffect: VisualEffect, groupId: Int) :
    ShaderProgram(
        buildVertexShader(visualEffect, sourceLoader, groupId),
        buildFragmentShader(visualEffect, sourceLoader, groupId),
        visualEffect.id
) {

    fun render(
            geometry: TexturedMesh,
            content: CachedFrame,
            contentResolver: UriStreamOpener,
            gctx: Renderer,
            layerBounds: Rectangle,
            layerTransform: Transform,
            layerPrevTransform: Transform,
            sceneSize: Vector2D,
            projectSize: Vector2D,
            viewSize: Vector2D,
            passIndex: Int,
            parameters: Map<String, UserParameterValue>,
            buffers: Map<String, CachedFrame>,
            compBuf: CachedFrame?,
            showEffectGuides: Boolean,
            transMatrix: Matrix
    ) {
        checkError()

        // useProgram comes before any glUniform call, since glUniform writes to the program
        // currently in use.
        useProgram()

        checkError()

        val layerPos = layerTransform.location
        val layerSize = layerBounds.size
        val layerPivot = layerTransform.pivot
        val curLocation = layerTransform.location
        val prevLocation = layerPrevTransform.location
        // Motion since the previous frame. Only x and y of this delta reach the shader, after
        // invertY.
        val deltaTranslate = Vector3D(
            curLocation.x - prevLocation.x,
            curLocation.y - prevLocation.y,
            curLocation.z - prevLocation.z
        )
        val deltaTranslateInv = invertY(Vector2D(deltaTranslate.x, deltaTranslate.y))
        val deltaRotate = layerTransform.rotation - layerPrevTransform.rotation
        val layerScale = layerTransform.scale
        val prevScale = layerPrevTransform.scale
        // Change in the length of the layer's scaled diagonal. For example, a 100x50 layer going
        // from scale (1,1) to (2,2) gives length(200,100) - length(100,50) ≈ 223.6 - 111.8 =
        // 111.8.
        val deltaScale = getLength(Vector2D(layerSize.x * layerScale.x, layerSize.y * layerScale.y)) -
            getLength(Vector2D(layerSize.x * prevScale.x, prevScale.y * layerSize.y))

        // Counts Texture parameters only, so the third Texture parameter gets unit 2 (GL_TEXTURE2)
        // even if other parameter kinds come between them.
        var textureUnit = 0
        for(param in visualEffect.parameters) {
            when(param) {
                is UserParameter.Texture -> {
                    // Bind texture
                    val textureId = when(textureUnit) {
                        // Only units 0 to 7 are mapped, so an effect with more than eight Texture
                        // parameters throws at the ninth.
                        0-> GLES20.GL_TEXTURE0
                        1-> GLES20.GL_TEXTURE1
                        2-> GLES20.GL_TEXTURE2
                        3-> GLES20.GL_TEXTURE3
                        4-> GLES20.GL_TEXTURE4
                        5-> GLES20.GL_TEXTURE5
                        6-> GLES20.GL_TEXTURE6
                        7-> GLES20.GL_TEXTURE7
                        else -> throw RuntimeException(TextCipher.Decoder.decode("", 6))
                    }

                    GLES20.glActiveTexture(textureId); checkError()

                    // A missing buffer, a null composition buffer or a failed image load all leave
                    // src null. In that case nothing is bound and the size uniform below gets
                    // (0,0).
                    val src = when(param.srcType) {
                        TextureSrcType.CONTENT -> content
                        TextureSrcType.BUFFER -> buffers[param.name]
                        TextureSrcType.COMPOSITION -> compBuf
                        TextureSrcType.IMAGE -> {
                            // The image path is the effect's uri with param.src appended; src must
                            // be non-null here, or the !! throws.
                            loadImageFromUri(contentResolver, visualEffect.uri.buildUpon().appendPath(param.src!!).build(), true)?.let { bmp ->
                                gctx.createBitmapTexture(bmp, WrapMode.CLAMP, textureId)
                            }
                        }
                        else -> {
                            // Any source type not listed above stops the pass with the type
                            // appended to the message.
                            throw NotImplementedError(TextCipher.Decoder.decode("", 1107)+param.srcType)
                        }
                    }

                    // The unit is selected again before the bind, so the bind lands on this
                    // parameter's unit even if loading the source changed the active unit.
                    GLES20.glActiveTexture(textureId);  checkError()
                    src?.let {
                        // The source's frameCount is used as the GL_TEXTURE_2D name.
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, it.frameCount)
                    }; checkError()

                    // The sampler uniform takes the unit index (for example 2), not the
                    // GL_TEXTURE2 enum.
                    GLES20.glUniform1i(optionalUniform("${param.name}${TextCipher.Decoder.decode("", 6)}"), textureUnit); checkError()
                    GLES20.glUniform2f(optionalUniform("${param.name}${TextCipher.Decoder.decode("", 55)}"),
                        src?.width?.toFloat() ?: 0f,
                        src?.height?.toFloat() ?: 0f
                    )
                    checkError()
                    textureUnit++
                }
                is UserParameter.Selector -> {
                    // For this and every value kind below, a value in the parameter map wins, and
                    // the parameter's own default is used only when the entry or its typed value
                    // is null.
                    val v = parameters[param.name]
                    GLES20.glUniform1i(optionalUniform(param.name), v?.intValue ?: param.defaultChoice)
                    checkError()
                }
                is UserParameter.Switch -> {
                    val v = parameters[param.name]
                    GLES20.glUniform1i(optionalUniform(param.name), if(v?.boolValue ?: param.defaultValue) 1 else 0)
                    checkError()
                }
                is UserParameter.Slider -> {
                    val v = parameters[param.name]
                    GLES20.glUniform1f(optionalUniform(param.name), v?.floatValue ?: param.defaultValue)
                    checkError()
                }
                is UserParameter.Spinner -> {
                    val v = parameters[param.name]
                    GLES20.glUniform1f(optionalUniform(param.name), v?.floatValue ?: param.defaultValue)
                    checkError()
                }
                is UserParameter.HueRing -> {
                    val v = parameters[param.name]
                    GLES20.glUniform1f(optionalUniform(param.name), v?.floatValue ?: param.defaultValue)
                    checkError()
                }
                is UserParameter.Point -> {
                    val v = parameters[param.name]?.vec2DValue ?: param.defaultValue
                    GLES20.glUniform2f(optionalUniform(param.name), v.x, v.y)
                    checkError()
                }
                is UserParameter.XYZ -> {
                    val v = parameters[param.name]?.vec3DValue ?: param.defaultValue
                    GLES20.glUniform3f(optionalUniform(param.name), v.x, v.y, v.z)
                    checkError()
                }
                is UserParameter.Orientation -> {
                    val v = parameters[param.name]?.quatValue ?: param.defaultValue
                    // The quaternion is expanded to a 4x4 matrix, because the shader receives
                    // orientation as a mat4.
                    GLES20.glUniformMatrix4fv(optionalUniform(param.name), 1, false, v.toMat4(), 0)
                    checkError()
                }
                is UserParameter.HueDisc -> {
                    val v = parameters[param.name]?.vec3DValue ?: param.defaultValue
                    GLES20.glUniform3f(optionalUniform(param.name), v.x, v.y, v.z)
                    checkError()
                }
                is UserParameter.Color -> {
                    val v = parameters[param.name]?.colorValue ?: param.defaultValue
                    GLES20.glUniform4f(optionalUniform(param.name), v.r, v.g, v.b, v.a)
                    checkError()
                }
                is UserParameter.FloatValue -> {
                    // FloatValue never reads the parameter map and always sends its default.
                    GLES20.glUniform1f(optionalUniform(param.name), param.defaultValue)
                    checkError()
                }
                else -> Unit
            }
        }
        checkError()

        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 2)), viewSize.x, viewSize.y)
        checkError()

        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 79)), projectSize.x, projectSize.y)
        checkError()
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 2)), sceneSize.x, sceneSize.y)
        checkError()
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 1295)), layerPos.x, layerPos.y)
        checkError()
        // Layer position as a fraction of the scene, with y flipped. For example, position
        // (480,270) in a 1920x1080 scene gives (0.25, 0.75).
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 155)), layerPos.x / sceneSize.x, (sceneSize.y - layerPos.y) / sceneSize.y)
        checkError()
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 111)), layerPivot.x, layerPivot.y)
        checkError()
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 6)), layerSize.x, layerSize.y)
        checkError()
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 5)), layerTransform.scale.x, layerTransform.scale.y)
        checkError()
        // Layer size as a fraction of the scene, so a 960-wide layer in a 1920-wide scene gives
        // 0.5.
        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 5)), layerSize.x / sceneSize.x, layerSize.y / sceneSize.y)
        checkError()

        // The current frame time, then its start and end times, are each read from gctx through a
        // separate getFrameTime call.
        GLES20.glUniform1f(optionalUniform(TextCipher.Decoder.decode("", 851)), gctx.getFrameTime().time)
        checkError()
        GLES20.glUniform1f(optionalUniform(TextCipher.Decoder.decode("", 141)), gctx.getFrameTime().startTime)
        checkError()
        GLES20.glUniform1f(optionalUniform(TextCipher.Decoder.decode("", 202)), gctx.getFrameTime().endTime)
        checkError()
        GLES20.glUniform1i(optionalUniform(TextCipher.Decoder.decode("", 95)), passIndex)
        checkError()

        GLES20.glUniform2f(optionalUniform(TextCipher.Decoder.decode("", 6)),
            deltaTranslateInv.x,
            deltaTranslateInv.y)
        checkError()
        GLES20.glUniform1f(optionalUniform(TextCipher.Decoder.decode("", 6)), deltaRotate)
        checkError()
        GLES20.glUniform1f(optionalUniform(TextCipher.Decoder.decode("", 6)), deltaScale)
        checkError()
        GLES20.glUniform1i(optionalUniform(TextCipher.Decoder.decode("", 1215)), if(showEffectGuides) 1 else 0)
        checkError()

        // The summary object is passed in, not a string, so its text is built only if the log call
        // invokes it.
        TaggedLog.logDebugObject(this, ParamTypeSummary(parameters, this))

        // The iteration uniform gets the stored int only when the map has this key and the effect
        // declares an iterParam. A null intValue becomes 0.
        if (parameters.containsKey(TextCipher.Decoder.decode("", 53)) && visualEffect.iterParam != null) {
            TaggedLog.logDebugObject(this, IterParamLabel(parameters))
            GLES20.glUniform1i(optionalUniform(TextCipher.Decoder.decode("", 4)), parameters[TextCipher.Decoder.decode("", 1953)]?.intValue ?: 0)
        } else {
            // -1 tells the shader there is no iteration value for this pass.
            GLES20.glUniform1i(optionalUniform(TextCipher.Decoder.decode("", -43)), -1)
        }


        run {
            // The layer transform is reduced to a 3x3 matrix before upload.
            val fs = toGLMat3(layerTransform.matrix)
            GLES20.glUniformMatrix3fv(optionalUniform(TextCipher.Decoder.decode("", 1357)),
                1, false,
                fs, 0
            )
            checkError()
        }

        run {
            val fs = buildLayerMatrix(layerTransform, sceneSize, layerBounds, viewSize, viewSize, false)
            GLES20.glUniformMatrix4fv(optionalUniform(TextCipher.Decoder.decode("", 12)),
                    1, false,
                    fs.transpose(), 0)
            checkError()
        }

        run {
            // Built from the same inputs as the matrix above, with viewSize passed for both size
            // arguments, but through buildTransformMatrix.
            val fs = buildTransformMatrix(layerTransform, sceneSize, layerBounds, viewSize, viewSize, false)
            GLES20.glUniformMatrix4fv(optionalUniform(TextCipher.Decoder.decode("", 72)),
                    1, false,
                    fs.transpose(), 0)
            checkError()
        }

        // The caller's Android Matrix is expanded to a 4x4 for the shader.
        GLES20.glUniformMatrix4fv(optionalUniform(TextCipher.Decoder.decode("", 35)),
            1, false,
            transMatrix.toGLMat4(), 0)
        checkError()

        val iMatrix = Matrix()
        // When transMatrix cannot be inverted, Matrix.invert leaves iMatrix as the identity it was
        // created as.
        transMatrix.invert(iMatrix)

        GLES20.glUniformMatrix4fv(optionalUniform(TextCipher.Decoder.decode("", 3)),
            1, false,
            iMatrix.toGLMat4(), 0)


        // The first attribute location is looked up with attrib and the second with
        // optionalAttrib. The shader may omit the second, but the draw depends on the first.
        geometry.draw(attrib(TextCipher.Decoder.decode("", 6)), optionalAttrib(TextCipher.Decoder.decode("", 4)), visualEffect.id)
        checkError()
    }
}
