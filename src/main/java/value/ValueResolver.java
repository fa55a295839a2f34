package value;

import java.util.Map;

/**
 * Named values that a ResolvableValue can refer to.
 */
public final class ValueResolver {
    private final Map<String, ?> values;

    public ValueResolver(Map<String, ?> values) {
        this.values = values;
    }

    /**
     * Returns the value held under the name, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T> T resolve(String name) {
        return (T) values.get(name);
    }
}
