/*
 * Checks that ResolutionConstraints ignore the megapixel limit until enabled, then accept sizes up
 * to 12 megapixels inclusive.
 */
package camera

import device.CameraDevice
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResolutionConstraintsTest {
    @Test
    fun onlyEnabledConstraintsRejectMorePixelsThanTheLimit() {
        val constraints = CameraController.ResolutionConstraints().apply { maxMegapixels = 12 }
        assertTrue(constraints.fitsLimit(CameraDevice.Size(8000, 6000)))

        constraints.enabled = true
        assertTrue(constraints.fitsLimit(CameraDevice.Size(4000, 3000)))
        // 4000×3000 is exactly 12,000,000 pixels and fits; one more row exceeds the limit.
        assertFalse(constraints.fitsLimit(CameraDevice.Size(4000, 3001)))
    }
}
