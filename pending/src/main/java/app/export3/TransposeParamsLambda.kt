/*
 * Function-object form of transposed, so that applyIf can take it to swap width and height.
 */
package app.export3

import com.prinovo.app.motion.scene.ExportParams

internal object TransposeParamsLambda : (ExportParams) -> ExportParams {
    override fun invoke(params: ExportParams): ExportParams {
        return params.transposed()
    }
}
