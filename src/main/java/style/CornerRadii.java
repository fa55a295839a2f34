/*
 * Resolves a corner radius value, converts it from dp to pixels and puts that one value into every
 * slot.
 */
package style;

import model.CornersStyle;

import android.util.DisplayMetrics;

import util.DisplayUtils;
import value.ResolvableValue;
import value.ValueResolver;

public final class CornerRadii {
    public static float[] toRadiusArray(CornersStyle corners, DisplayMetrics displayMetrics, ValueResolver resolver) {
        return computeRadiusArray(corners, displayMetrics, resolver);
    }

    private static float[] computeRadiusArray(CornersStyle corners, DisplayMetrics displayMetrics, ValueResolver resolver) {
        ResolvableValue<Long> radius = corners.radius;
        // A missing radius reference yields null, which is still passed on to dpToPx.
        Long cornerRadius = radius != null ? radius.resolve(resolver) : null;
        float px = DisplayUtils.dpToPx(cornerRadius, displayMetrics);
        // Eight identical entries, all set to the same pixel value.
        return new float[]{px, px, px, px, px, px, px, px};
    }
}
