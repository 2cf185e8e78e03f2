/*
 * Exposes motion constants as Long values, nearly all copied under the same name from
 * MotionSchemeKeyTokens when this object first initializes. Each value is stored once at
 * initialization, not looked up again on each read. Three properties break the same-name pattern,
 * as noted below.
 */
package design.tokens

public object MotionTokens {

    public val shortExit: Long = MotionSchemeKeyTokens.shortExit

    public val shortEnter: Long = MotionSchemeKeyTokens.shortEnter

    public val mediumExit: Long = MotionSchemeKeyTokens.mediumExit

    public val mediumEnter: Long = MotionSchemeKeyTokens.mediumEnter

    public val longExit: Long = MotionSchemeKeyTokens.longExit

    public val longEnter: Long = MotionSchemeKeyTokens.longEnter

    public val extraLongExit: Long = MotionSchemeKeyTokens.extraLongExit

    public val extraLongEnter: Long = MotionSchemeKeyTokens.extraLongEnter

    public val emphasizedEnter: Long = MotionSchemeKeyTokens.emphasizedEnter

    public val emphasizedExit: Long = MotionSchemeKeyTokens.emphasizedExit

    public val standardEnter: Long = MotionSchemeKeyTokens.standardEnter

    public val standardExit: Long = MotionSchemeKeyTokens.standardExit

    public val decelerateEnter: Long = MotionSchemeKeyTokens.decelerateEnter

    public val decelerateExit: Long = MotionSchemeKeyTokens.decelerateExit

    public val accelerateEnter: Long = MotionSchemeKeyTokens.accelerateEnter

    public val accelerateExit: Long = MotionSchemeKeyTokens.accelerateExit

    public val springEnter: Long = MotionSchemeKeyTokens.springEnter

    public val springExit: Long = MotionSchemeKeyTokens.springExit

    public val springExit2: Long = MotionSchemeKeyTokens.springExit2

    public val pivotEnter: Long = MotionSchemeKeyTokens.pivotEnter

    public val pivotExit: Long = MotionSchemeKeyTokens.pivotExit

    /**
     * Reads a key of its own, not pivotExit, so the two values can differ.
     */
    public val pivotExitAlias: Long = MotionSchemeKeyTokens.pivotExitAlias

    public val scaleEnter: Long = MotionSchemeKeyTokens.scaleEnter

    public val scaleExit: Long = MotionSchemeKeyTokens.scaleExit

    /**
     * Takes MotionSchemeKeyTokens.shortExit rather than a fade key, so it reads the same source as
     * shortExit above.
     */
    public val fadeExit: Long = MotionSchemeKeyTokens.shortExit

    /**
     * Copies pivotEnter from this object rather than from MotionSchemeKeyTokens. This works only
     * because pivotEnter is declared earlier and is therefore already initialized.
     */
    private val fadeExitAlias: Long = pivotEnter

    public val slideEnter: Long = MotionSchemeKeyTokens.slideEnter

    public val slideExit: Long = MotionSchemeKeyTokens.slideExit

    public val rotateEnter: Long = MotionSchemeKeyTokens.rotateEnter

}
