package com.prinovo.monorepo.settings

/** How the paywall's checkbox reacts (checkbox_experience): plainly, or with a celebration. */
enum class CheckboxExperience { SIMPLE, CELEBRATION }
