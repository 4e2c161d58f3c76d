package e.b.a.a;

/**
 * Stand-in for the obfuscated Apollo FragmentResponseFieldMapper: the mappers here only hold
 * their fragments' child mappers.
 */
public interface d_2<T> {
}
