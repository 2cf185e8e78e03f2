package app.adjust

import com.adjust.sdk.AdjustConfig

/** The attribution tracker's environment, with the id that the Adjust SDK takes for it. */
enum class Environment(val id: String) {
    SANDBOX(AdjustConfig.ENVIRONMENT_SANDBOX),
    PRODUCTION(AdjustConfig.ENVIRONMENT_PRODUCTION)
}
