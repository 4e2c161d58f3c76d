package e.b.a.a;

/**
 * Stand-in for the obfuscated Apollo Input: a holds the value, b tells whether it was given.
 */
public final class f_2<V> {
    public final V a;
    public final boolean b;

    private f_2(V value, boolean defined) {
        this.a = value;
        this.b = defined;
    }

    /** absent */
    public static <V> f_2<V> a() {
        return new f_2<>(null, false);
    }

    /** optional */
    public static <V> f_2<V> a(V value) {
        return new f_2<>(value, true);
    }

    public static <V> f_2<V> absent() {
        return a();
    }

    public static <V> f_2<V> fromNullable(V value) {
        return a(value);
    }
}
