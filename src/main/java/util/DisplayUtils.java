package util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Converts dp to px by the metrics' density; a null dp gives 0.
     */
    public static float dpToPx(Long dp, DisplayMetrics displayMetrics) {
        if (dp == null) {
            return 0f;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
}
