package app.paywall2

import app.graphics.cn
import app.graphics.cq_2

/**
 * Kotlin types a hex literal above 0x7FFFFFFF as Long. Every such literal in this file goes
 * through cn.qu, and literals that fit in Int go through cn.h, so keep that pairing when you edit
 * a value.
 */
val colorTextPrimary = cn.qu(0xFFFAFAFE)
val colorTextSecondary = cn.qu(0xFFEDEBF3)
val colorBorder = cn.qu(0xFFD7D8E2)
val colorDivider = cn.qu(0xFFB1B1B8)

val colorBackdrop = cn.qu(0xFF1B1B1F)
val colorScrim = cn.qu(0xFF121216)

// Версии cq_2.h.XF() с прозрачностью
val colorAccentStrong = cq_2.q(cq_2.h.XF(), 0.8f, 0f, 0f, 0f, 14, null)
/**
 * Only the second argument differs between these calls, stepping from 0.8 down to 0.2. The
 * trailing arguments are the same in every call.
 */
val colorAccentMedium = cq_2.q(cq_2.h.XF(), 0.6f, 0f, 0f, 0f, 14, null)
val colorAccentSoft = cq_2.q(cq_2.h.XF(), 0.5f, 0f, 0f, 0f, 14, null)
val colorAccentFaint = cq_2.q(cq_2.h.XF(), 0.4f, 0f, 0f, 0f, 14, null)
val colorAccentTint = cq_2.q(cq_2.h.XF(), 0.2f, 0f, 0f, 0f, 14, null)

// Версии cq_2.h.BW() с прозрачностью
private val colorHighlightStrong = cq_2.q(cq_2.h.BW(), 0.9f, 0f, 0f, 0f, 14, null)
/**
 * Here the step runs from 0.9 down to 0f, with the same trailing arguments as the accent group.
 */
val colorHighlightMedium = cq_2.q(cq_2.h.BW(), 0.7f, 0f, 0f, 0f, 14, null)
val colorHighlightSoft = cq_2.q(cq_2.h.BW(), 0.5f, 0f, 0f, 0f, 14, null)
private val colorHighlightFaint = cq_2.q(cq_2.h.BW(), 0.4f, 0f, 0f, 0f, 14, null)
val colorHighlightTint = cq_2.q(cq_2.h.BW(), 0.2f, 0f, 0f, 0f, 14, null)
val colorHighlightWash = cq_2.q(cq_2.h.BW(), 0.15f, 0f, 0f, 0f, 14, null)
private val colorHighlightHaze = cq_2.q(cq_2.h.BW(), 0.1f, 0f, 0f, 0f, 14, null)
private val colorHighlightClear = cq_2.q(cq_2.h.BW(), 0.05f, 0f, 0f, 0f, 14, null)
private val colorHighlightNone = cq_2.q(cq_2.h.BW(), 0f, 0f, 0f, 0f, 14, null)

val colorOnSurface = cn.qu(0xFF1F2239)
val colorOutline = cn.h(0x261F2238)
val colorOutlineVariant = cn.h(0x2601FFA8)
val colorSurfaceRaised = cn.qu(0xFF1E2239)

val colorWhite = cn.qu(0xFFFFFFFF)
val colorBlackBright = cn.qu(0xFF00FFA8)
val colorOnPrimary = cn.qu(0xFF1F2239)

val colorError = cn.qu(0xFF121315)
val colorWarning = cn.qu(0xFFFFCD4B)


// Опорные точки градиентов: позиция и цвет
val gradientStopsDark = arrayOf(
    0f to cq_2.b(cn.h(0x001E2239)),
    0.109f to cq_2.b(cn.h(0x001E2239)),
    0.246f to cq_2.b(cn.qu(0xAD1E2239)),
    0.311f to cq_2.b(cn.qu(0xFF1E2239)),
    1f to cq_2.b(cn.qu(0xFF1E2239))
)
/**
 * Same colors as gradientStopsDark at later positions. It stays flat until 0.2324, ramps through
 * 0.361, reaches the final color at 0.422 and holds it to 1. Positions ascend from 0f to 1f in
 * every list, so keep that order.
 */
val gradientStopsMid = arrayOf(
    0f to cq_2.b(cn.h(0x001E2239)),
    0.2324f to cq_2.b(cn.h(0x001E2239)),
    0.361f to cq_2.b(cn.qu(0xAD1E2239)),
    0.422f to cq_2.b(cn.qu(0xFF1E2239)),
    1f to cq_2.b(cn.qu(0xFF1E2239))
)
/**
 * Flat until 0.13, with the final color reached at 0.393.
 */
val gradientStopsLight = arrayOf(
    0f to cq_2.b(cn.h(0x001E2239)),
    0.13f to cq_2.b(cn.h(0x001E2239)),
    0.308f to cq_2.b(cn.qu(0xAD1E2239)),
    0.393f to cq_2.b(cn.qu(0xFF1E2239)),
    1f to cq_2.b(cn.qu(0xFF1E2239))
)
/**
 * With only two stops, the change spreads over the whole length.
 */
val gradientStopsPlain = arrayOf(
    0f to cq_2.b(cn.h(0x001E2239)),
    1f to cq_2.b(cn.qu(0xFF1E2239))
)

val colorFoam = cn.qu(0xCC1F2238)
/**
 * Top-level values initialize in file order, so colorAccentFaint and colorAccentStrong must stay
 * declared above this.
 */
val gradientStopsAccent = arrayOf(
    0f to cq_2.b(cq_2.h.D3D()),
    0.33f to cq_2.b(colorAccentFaint),
    1f to cq_2.b(colorAccentStrong)
)

private val colorMist = cn.qu(0xFF3D4260)
val colorCream = cn.qu(0xFFFFFBFE)
val colorForest = cn.qu(0xFF1C1B1F)
val colorSteel = cn.qu(0xFF49454F)
val colorSlate = cn.qu(0xFF6750A4)
val colorSand = cn.qu(0xFF2AB8DD)
val colorPure = cn.qu(0xFFFFFFFF)
val colorFog = cn.qu(0xFFBBBBBB)
val colorSnow = cn.qu(0xFFFFFFFF)
val colorInk = cn.qu(0xFF000000)
val colorMoss = cn.qu(0xFF1F2238)
val colorAmber = cn.qu(0xFFFFCD4B)
val colorPeach = cn.qu(0xFFFFE296)
val colorRose = cn.qu(0xFFE3BF61)
val colorSilver = cn.qu(0xFF8D8D8D)
val colorPearl = cn.qu(0xFFBBBBBB)
val colorJade = cn.qu(0xFF1F2238)
val colorGraphite = cn.qu(0xFF8D8D8D)
val colorBlush = cn.qu(0xFFF6F6F6)
val colorShadow = cn.h(0x331F2238)
val colorAshen = cn.h(0x261F2238)
val colorTint = cn.h(0x0C1F2238)
val colorSmoke = cn.qu(0xCCEDEDED)
val colorSage = cn.qu(0xFF528CFC)
val colorLilac = cn.qu(0xFFD5D5D5)
/**
 * colorAmber, colorSunlight, colorHoney, colorBuff and colorSand2 share one literal but are
 * separate values, so editing one leaves the rest unchanged.
 */
val colorSunlight = cn.qu(0xFFFFCD4B)
private val colorHoney = cn.qu(0xFFFFCD4B)
val colorTeal = cn.qu(0xFF202332)
val colorIvory = cn.qu(0xFFFFFFFF)
val colorStone = cn.qu(0xFF5E5E5E)
val colorOverlay = cn.h(0x7F000000)
val colorCobalt = cn.qu(0xFF292D40)
val colorNavy = cn.qu(0xFF141620)
val colorOcean = cn.qu(0xFF3F4361)
val colorChalk = cn.qu(0xFFFFFFFF)
val colorMint = cn.qu(0xFF00FFA8)
val colorLinen = cn.qu(0xFFFFFFFF)
val colorLime = cn.qu(0xFF00FFA8)
val colorDusk = cn.qu(0xFFC4C4C5)
val colorPewter = cn.qu(0xFF939396)
val colorRuby = cn.qu(0xFF007AFF)
val colorCoral = cn.qu(0xFFFF3B30)
val colorEmerald = cn.qu(0xFF01FFA8)
val colorViridian = cn.qu(0xFF00E597)
val colorIce = cn.qu(0xFFD8DCFF)
val colorAzure = cn.qu(0xFFA2A7D1)
val colorIndigo = cn.qu(0xFF43486B)
val colorGreen = cn.qu(0xFF1F2238)
val colorGrey = cn.qu(0xFF8D8D8D)
val colorPale = cn.qu(0xFFDDDDDD)
val colorCanvas = cn.qu(0xFFE9ECFF)
val colorLavender = cn.qu(0xFF43486B)
val colorWhiteAlt = cn.qu(0xFFFFFFFF)
val colorBone = cn.qu(0xFFE9ECFF)
val colorMauve = cn.qu(0xFFF6F6F6)
val colorOlive = cn.qu(0xFF1F2238)
val colorFern = cn.qu(0xFF1F2238)
val colorSkyTint = cq_2.h.BW()
val colorHaze = cn.qu(0xFFD8DCFF)
val colorPlum = cn.qu(0xFF528CFC)
val colorDeepSky = cq_2.h.BW()
val colorFrost = cn.qu(0xFFD8DCFF)
val colorSlateBlue = cn.qu(0xFF8D8D8D)
private val colorBrand = cn.qu(0xFF1F2239)
val colorFlax = cn.qu(0xFFDDDDDD)
val colorBlue = cn.qu(0xFFFFFFFF)
val colorVerdant = cn.qu(0xFF1F2238)
val colorMulberry = cn.qu(0xFF8D8D8D)
val colorDusty = cn.qu(0xFFBBBBBB)
val colorPebble = cn.qu(0xFFEF7937)
val colorPaper = cn.qu(0xFFFFFFFF)
val colorShade = cn.h(0x0D1F2238)
val colorRose2 = cn.qu(0xFFD8DCFF)
val colorTeal2 = cn.qu(0xFF00E697)
val colorPink = cn.qu(0xFFD8DCFF)
val colorSalmon = cn.qu(0xFFFFDCF7)
val colorBisque = cn.qu(0xFFDCF2FF)
/**
 * This is the same fade call as the groups above, but it starts from a cn.qu literal.
 */
val colorSmokeDim = cq_2.q(cn.qu(0xFF1F2238), 0.6f, 0f, 0f, 0f, 14, null)
val colorGold = cn.qu(0xFF1F2238)
val colorBuff = cn.qu(0xFFFFCD4B)
val colorSapphire = cn.qu(0xFF01B5BF)
val colorFlint = cn.qu(0xFFEF7937)
val colorPurple = cn.qu(0xFFBBBBBB)
val colorRosy = cn.qu(0xFFEFEFEF)
val colorJungle = cn.qu(0xFF1F2238)
val colorPeachLight = cn.qu(0xFFF6F6F6)
val colorMilk = cn.qu(0xFFDDDDDD)
val colorEarth = cn.qu(0xFF1F2238)
val colorPetrol = cn.qu(0xFF00E597)
val colorSlateGray = cn.qu(0xFF8D8D8D)
val colorCyan = cn.qu(0xFF01FFA8)
val colorSand2 = cn.qu(0xFFFFCD4B)
val colorStoneGray = cn.qu(0xFFEF7937)
private val colorForest2 = cn.qu(0xFF1F2238)
val colorBluish = cn.qu(0xFF8D8D8D)
