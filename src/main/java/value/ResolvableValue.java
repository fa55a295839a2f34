package value;

/**
 * A value given as itself, or as the name of one that a ValueResolver holds.
 */
public final class ResolvableValue<T> {
    private final T value;
    private final String name;

    private ResolvableValue(T value, String name) {
        this.value = value;
        this.name = name;
    }

    public static <T> ResolvableValue<T> of(T value) {
        return new ResolvableValue<>(value, null);
    }

    public static <T> ResolvableValue<T> named(String name) {
        return new ResolvableValue<>(null, name);
    }

    public T resolve(ValueResolver resolver) {
        return name == null ? value : resolver.resolve(name);
    }
}
