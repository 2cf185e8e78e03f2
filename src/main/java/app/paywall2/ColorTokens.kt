/*
 * Defines the app's color constants as top-level vals, built from ARGB hex literals, where the top
 * byte is alpha, or by copying Color.Black or Color.White with a new alpha. The gradient arrays
 * pair a position between 0f and 1f with a color, in ascending order. gradientStopsAccent reads
 * two faded black tokens declared above it. Many tokens repeat the same value as separate
 * literals, so editing one leaves the others with that value unchanged.
 */
package app.paywall2

import androidx.compose.ui.graphics.Color

/**
 * Kotlin types a hex literal above 0x7FFFFFFF as Long. Every such literal in this file goes
 * through Color(Long), and literals that fit in Int go through Color(Int), so keep that pairing when you edit
 * a value.
 */
val colorTextPrimary = Color(0xFFFAFAFE)
val colorTextSecondary = Color(0xFFEDEBF3)
val colorBorder = Color(0xFFD7D8E2)
val colorDivider = Color(0xFFB1B1B8)

val colorBackdrop = Color(0xFF1B1B1F)
val colorScrim = Color(0xFF121216)

// Версии Color.Black с прозрачностью
val colorAccentStrong = Color.Black.copy(alpha = 0.8f)
val colorAccentMedium = Color.Black.copy(alpha = 0.6f)
val colorAccentSoft = Color.Black.copy(alpha = 0.5f)
val colorAccentFaint = Color.Black.copy(alpha = 0.4f)
val colorAccentTint = Color.Black.copy(alpha = 0.2f)

// Версии Color.White с прозрачностью
private val colorHighlightStrong = Color.White.copy(alpha = 0.9f)
val colorHighlightMedium = Color.White.copy(alpha = 0.7f)
val colorHighlightSoft = Color.White.copy(alpha = 0.5f)
private val colorHighlightFaint = Color.White.copy(alpha = 0.4f)
val colorHighlightTint = Color.White.copy(alpha = 0.2f)
val colorHighlightWash = Color.White.copy(alpha = 0.15f)
private val colorHighlightHaze = Color.White.copy(alpha = 0.1f)
private val colorHighlightClear = Color.White.copy(alpha = 0.05f)
private val colorHighlightNone = Color.White.copy(alpha = 0f)

val colorOnSurface = Color(0xFF1F2239)
/**
 * This literal is below 0x80000000, so it is an Int. Its alpha byte 0x26 is 38 of 255, about 15%
 * opacity. Its RGB differs from colorOnSurface's only in the last byte.
 */
val colorOutline = Color(0x261F2238)
val colorOutlineVariant = Color(0x2601FFA8)
val colorSurfaceRaised = Color(0xFF1E2239)

val colorWhite = Color(0xFFFFFFFF)
/**
 * 0xFF00FFA8 is repeated as colorMint and colorLime, while colorEmerald and colorCyan hold
 * 0xFF01FFA8.
 */
val colorBlackBright = Color(0xFF00FFA8)
val colorOnPrimary = Color(0xFF1F2239)

val colorError = Color(0xFF121315)
val colorWarning = Color(0xFFFFCD4B)


// Опорные точки градиентов: позиция и цвет
val gradientStopsDark = arrayOf(
    0f to Color(0x001E2239),
    0.109f to Color(0x001E2239),
    0.246f to Color(0xAD1E2239),
    0.311f to Color(0xFF1E2239),
    1f to Color(0xFF1E2239)
)
/**
 * This is the same fade shifted later: clear until 0.2324f, then opaque from 0.422f.
 */
val gradientStopsMid = arrayOf(
    0f to Color(0x001E2239),
    0.2324f to Color(0x001E2239),
    0.361f to Color(0xAD1E2239),
    0.422f to Color(0xFF1E2239),
    1f to Color(0xFF1E2239)
)
/**
 * Clear until 0.13f, then opaque from 0.393f.
 */
val gradientStopsLight = arrayOf(
    0f to Color(0x001E2239),
    0.13f to Color(0x001E2239),
    0.308f to Color(0xAD1E2239),
    0.393f to Color(0xFF1E2239),
    1f to Color(0xFF1E2239)
)
/**
 * With only two stops, the fade from clear to opaque spans the whole 0f to 1f range.
 */
val gradientStopsPlain = arrayOf(
    0f to Color(0x001E2239),
    1f to Color(0xFF1E2239)
)

val colorFoam = Color(0xCC1F2238)
/**
 * Color.Transparent has alpha 0. The first third fades to black at 0.4 alpha, and the rest fades
 * to black at 0.8 alpha.
 */
val gradientStopsAccent = arrayOf(
    0f to Color.Transparent,
    0.33f to colorAccentFaint,
    1f to colorAccentStrong
)

private val colorMist = Color(0xFF3D4260)
val colorCream = Color(0xFFFFFBFE)
val colorForest = Color(0xFF1C1B1F)
val colorSteel = Color(0xFF49454F)
val colorSlate = Color(0xFF6750A4)
val colorSand = Color(0xFF2AB8DD)
val colorPure = Color(0xFFFFFFFF)
val colorFog = Color(0xFFBBBBBB)
val colorSnow = Color(0xFFFFFFFF)
val colorInk = Color(0xFF000000)
val colorMoss = Color(0xFF1F2238)
val colorAmber = Color(0xFFFFCD4B)
val colorPeach = Color(0xFFFFE296)
val colorRose = Color(0xFFE3BF61)
val colorSilver = Color(0xFF8D8D8D)
val colorPearl = Color(0xFFBBBBBB)
val colorJade = Color(0xFF1F2238)
val colorGraphite = Color(0xFF8D8D8D)
val colorBlush = Color(0xFFF6F6F6)
val colorShadow = Color(0x331F2238)
val colorAshen = Color(0x261F2238)
val colorTint = Color(0x0C1F2238)
val colorSmoke = Color(0xCCEDEDED)
val colorSage = Color(0xFF528CFC)
val colorLilac = Color(0xFFD5D5D5)
val colorSunlight = Color(0xFFFFCD4B)
private val colorHoney = Color(0xFFFFCD4B)
val colorTeal = Color(0xFF202332)
val colorIvory = Color(0xFFFFFFFF)
val colorStone = Color(0xFF5E5E5E)
/**
 * The alpha byte 0x7F is 127 of 255, just under half, on black, while colorAccentSoft is black
 * copied at exactly 0.5f.
 */
val colorOverlay = Color(0x7F000000)
val colorCobalt = Color(0xFF292D40)
val colorNavy = Color(0xFF141620)
val colorOcean = Color(0xFF3F4361)
val colorChalk = Color(0xFFFFFFFF)
val colorMint = Color(0xFF00FFA8)
val colorLinen = Color(0xFFFFFFFF)
val colorLime = Color(0xFF00FFA8)
val colorDusk = Color(0xFFC4C4C5)
val colorPewter = Color(0xFF939396)
val colorRuby = Color(0xFF007AFF)
val colorCoral = Color(0xFFFF3B30)
val colorEmerald = Color(0xFF01FFA8)
val colorViridian = Color(0xFF00E597)
val colorIce = Color(0xFFD8DCFF)
val colorAzure = Color(0xFFA2A7D1)
val colorIndigo = Color(0xFF43486B)
val colorGreen = Color(0xFF1F2238)
val colorGrey = Color(0xFF8D8D8D)
val colorPale = Color(0xFFDDDDDD)
val colorCanvas = Color(0xFFE9ECFF)
val colorLavender = Color(0xFF43486B)
val colorWhiteAlt = Color(0xFFFFFFFF)
val colorBone = Color(0xFFE9ECFF)
val colorMauve = Color(0xFFF6F6F6)
val colorOlive = Color(0xFF1F2238)
val colorFern = Color(0xFF1F2238)
/**
 * Color.White is opaque white, the same value that colorWhite and colorPaper write as 0xFFFFFFFF.
 */
val colorSkyTint = Color.White
val colorHaze = Color(0xFFD8DCFF)
val colorPlum = Color(0xFF528CFC)
val colorDeepSky = Color.White
val colorFrost = Color(0xFFD8DCFF)
val colorSlateBlue = Color(0xFF8D8D8D)
private val colorBrand = Color(0xFF1F2239)
val colorFlax = Color(0xFFDDDDDD)
val colorBlue = Color(0xFFFFFFFF)
val colorVerdant = Color(0xFF1F2238)
val colorMulberry = Color(0xFF8D8D8D)
val colorDusty = Color(0xFFBBBBBB)
val colorPebble = Color(0xFFEF7937)
val colorPaper = Color(0xFFFFFFFF)
val colorShade = Color(0x0D1F2238)
val colorRose2 = Color(0xFFD8DCFF)
val colorTeal2 = Color(0xFF00E697)
val colorPink = Color(0xFFD8DCFF)
val colorSalmon = Color(0xFFFFDCF7)
val colorBisque = Color(0xFFDCF2FF)
/**
 * This is the same fade call as the groups above, but it starts from a Color(Long) literal.
 */
val colorSmokeDim = Color(0xFF1F2238).copy(alpha = 0.6f)
val colorGold = Color(0xFF1F2238)
val colorBuff = Color(0xFFFFCD4B)
val colorSapphire = Color(0xFF01B5BF)
val colorFlint = Color(0xFFEF7937)
val colorPurple = Color(0xFFBBBBBB)
val colorRosy = Color(0xFFEFEFEF)
val colorJungle = Color(0xFF1F2238)
val colorPeachLight = Color(0xFFF6F6F6)
val colorMilk = Color(0xFFDDDDDD)
val colorEarth = Color(0xFF1F2238)
/**
 * colorPetrol and colorViridian share 0xFF00E597, while colorTeal2 is 0xFF00E697, one step higher
 * in the green byte.
 */
val colorPetrol = Color(0xFF00E597)
val colorSlateGray = Color(0xFF8D8D8D)
val colorCyan = Color(0xFF01FFA8)
val colorSand2 = Color(0xFFFFCD4B)
/**
 * colorStoneGray, colorFlint and colorPebble each hold 0xFFEF7937 as a separate literal.
 */
val colorStoneGray = Color(0xFFEF7937)
private val colorForest2 = Color(0xFF1F2238)
val colorBluish = Color(0xFF8D8D8D)
