package j$.util.function;

/**
 * Wrapper class used to convert instances of {@code java.util.function.UnaryOperator} to instances
 * of {@code j$.util.function.UnaryOperator}.
 */
public final class UnaryOperator$VivifiedWrapper<T> implements UnaryOperator<T> {
    public final java.util.function.UnaryOperator<T> wrappedValue;

    private UnaryOperator$VivifiedWrapper(java.util.function.UnaryOperator<T> wrappedValue) {
        this.wrappedValue = wrappedValue;
    }

    public static <T> UnaryOperator<T> convert(java.util.function.UnaryOperator<T> wrappedValue) {
        // Null maps to null rather than a wrapper, so wrappedValue is never null and the other
        // methods can dereference it.
        return (wrappedValue == null) ? null : new UnaryOperator$VivifiedWrapper<T>(wrappedValue);
    }

    @Override
    public final T apply(T t) {
        return wrappedValue.apply(t);
    }

    @Override
    public final boolean equals(Object obj) {
        // Unwrap obj if it is also a VivifiedWrapper
        Object unwrappedObj = obj instanceof UnaryOperator$VivifiedWrapper<?>
                ? ((UnaryOperator$VivifiedWrapper<?>) obj).wrappedValue
                : obj;
        // Delegate to wrapped value's equals
        return wrappedValue.equals(unwrappedObj);
    }

    @Override
    public final int hashCode() {
        // Matches the wrapped value's hash, keeping hashCode consistent with equals, which unwraps
        // wrappers before comparing.
        return wrappedValue.hashCode();
    }
}
