package com.prinovo.app.motion.activities.effectbrowser

import androidx.lifecycle.ViewModel

/** The effect browser's view model: the browser keeps no state beyond its pages. */
class EffectBrowserViewModel : ViewModel()
