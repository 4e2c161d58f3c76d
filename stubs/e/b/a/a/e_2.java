package e.b.a.a;

/**
 * Stand-in for the obfuscated Apollo GraphqlFragment.
 */
public interface e_2 {
    r a();
}
