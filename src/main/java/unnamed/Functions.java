package unnamed;

import rx.functions.Func1;

/**
 * Contains shared function singletons.
 */
public final class Functions {

    /**
     * Each enum holds one shared stateless instance, so every call returns the same object.
     */
    enum Identity implements Func1<Object, Object> {
        INSTANCE;

        @Override
        public Object call(Object x) {
            return x;
        }
    }

    /**
     * The unchecked cast holds because the function returns its argument unchanged, so the output
     * always has the input's type.
     */
    @SuppressWarnings("unchecked")
    public static <T> Func1<T, T> identity() {
        return (Func1<T, T>) Identity.INSTANCE;
    }

    /**
     * An enum singleton to return always {@code true}.
     */
    enum AlwaysTrue implements Func1<Object, Boolean> {
        INSTANCE;

        @Override
        public Boolean call(Object obj) {
            return Boolean.TRUE;
        }
    }

    /**
     * Returns a function that always returns {@code true}.
     */
    public static <T> Func1<? super T, Boolean> alwaysTrue() {
        return AlwaysTrue.INSTANCE;
    }
}
