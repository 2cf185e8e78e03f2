package app.settings3

import com.prinovo.app.motion.scene.userparam.UserParameter

/**
 * Describes one user parameter for the exported effect doc templates.
 */
internal data class ParamInfo(
    val label: String,
    val param: UserParameter,
    val section: String,
    val control: String
)
