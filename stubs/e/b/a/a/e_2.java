package e.b.a.a;

/**
 * Stand-in for the obfuscated Apollo GraphqlFragment: a marker; each fragment's fields are
 * written by the marshaller classes that cite it.
 */
public interface e_2 {
}
