package e.b.a.a;

/**
 * Stand-in for the obfuscated Apollo InputType: a() is its marshaller.
 */
public interface i_2 {
    g_2 a();
}
