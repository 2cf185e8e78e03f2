/*
 * Left alignment and the platform default typeface serve as text defaults for this package.
 */
package app.path

import android.graphics.Paint
import android.graphics.Typeface

val defaultAlign: Paint.Align = Paint.Align.LEFT
val defaultTypeface: Typeface = Typeface.DEFAULT
