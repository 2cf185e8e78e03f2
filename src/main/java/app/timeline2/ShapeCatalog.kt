package app.timeline2

import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The built-in shapes offered for new shape layers ([shapes] lists them in order). Each is a
 * plain placeholder outline as SVG path data in a 100 x 100 box: regular polygons with 3 to 20
 * sides, then stars with 3 to 19 points.
 */
object ShapeCatalog {
    val firstShape = polygon(3)
    val secondShape = polygon(4)
    val thirdShape = polygon(5)
    val fourthShape = polygon(6)
    val fifthShape = polygon(7)
    val sixthShape = polygon(8)
    val seventhShape = polygon(9)
    val eighthShape = polygon(10)
    val ninthShape = polygon(11)
    val tenthShape = polygon(12)
    val eleventhShape = polygon(13)
    val twelfthShape = polygon(14)
    val thirteenthShape = polygon(15)
    val fourteenthShape = polygon(16)
    val fifteenthShape = polygon(17)
    val sixteenthShape = polygon(18)
    val seventeenthShape = polygon(19)
    val eighteenthShape = polygon(20)
    val nineteenthShape = star(3)
    val twentiethShape = star(4)
    val twentyFirstShape = star(5)
    val twentySecondShape = star(6)
    val twentyThirdShape = star(7)
    val twentyFourthShape = star(8)
    val twentyFifthShape = star(9)
    val twentySixthShape = star(10)
    val twentySeventhShape = star(11)
    val twentyEighthShape = star(12)
    val twentyNinthShape = star(13)
    val thirtiethShape = star(14)
    val thirtyFirstShape = star(15)
    val thirtySecondShape = star(16)
    val thirtyThirdShape = star(17)
    val thirtyFourthShape = star(18)
    val thirtyFifthShape = star(19)

    private fun polygon(sides: Int) = VectorAsset("polygon$sides", outline(sides, 1f))

    private fun star(points: Int) = VectorAsset("star$points", outline(points, 0.5f))

    /** A closed outline with [corners] outer corners on a circle of radius 50 about (50, 50);
     *  an inner ratio below 1 puts a corner at that fraction of the radius between each two. */
    private fun outline(corners: Int, innerRatio: Float): String {
        val steps = if (innerRatio < 1f) corners * 2 else corners
        return (0 until steps).joinToString(" ", postfix = " Z") { i ->
            val r = if (i % 2 == 1 && innerRatio < 1f) 50f * innerRatio else 50f
            val a = -PI / 2 + 2 * PI * i / steps
            String.format(Locale.US, "%s%.2f %.2f", if (i == 0) "M" else "L", 50 + r * cos(a), 50 + r * sin(a))
        }
    }
}
