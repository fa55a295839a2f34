/*
 * Checks CornerRadii.toRadiusArray: a radius given directly or by a name the resolver holds
 * becomes eight equal pixel radii, and a null or unresolved radius gives eight zeros.
 */
package style

import android.util.DisplayMetrics
import model.CornersStyle
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import value.ResolvableValue
import value.ValueResolver

@RunWith(RobolectricTestRunner::class)
class CornerRadiiTest {
    private val metrics = DisplayMetrics().apply { density = 2f }
    private val resolver = ValueResolver(mapOf("card" to 8L))

    private fun radii(radius: ResolvableValue<Long>?) = CornerRadii.toRadiusArray(CornersStyle(radius), metrics, resolver)

    @Test
    fun radiusGivenOrNamedBecomesEightEqualPixelRadii() {
        // 8 dp at density 2 gives 16 px for each of the eight entries.
        assertArrayEquals(FloatArray(8) { 16f }, radii(ResolvableValue.of(8L)), 0f)
        assertArrayEquals(FloatArray(8) { 16f }, radii(ResolvableValue.named("card")), 0f)
    }

    @Test
    fun missingRadiusGivesZeros() {
        assertArrayEquals(FloatArray(8), radii(null), 0f)
        assertArrayEquals(FloatArray(8), radii(ResolvableValue.named("none")), 0f)
    }
}
