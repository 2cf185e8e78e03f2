package com.prinovo.app.motion.activities

/** Why a layer's media can't be used: the file is gone, or the app may not read it. */
enum class MissingNotSupportedState {
    MISSING,
    NOT_SUPPORTED,
}
