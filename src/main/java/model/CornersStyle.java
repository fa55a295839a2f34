package model;

import value.ResolvableValue;

public final class CornersStyle {
    /**
     * The corner radius in dp; null when the style has none.
     */
    public final ResolvableValue<Long> radius;

    public CornersStyle(ResolvableValue<Long> radius) {
        this.radius = radius;
    }
}
