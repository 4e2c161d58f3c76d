// Stand-in for the obfuscated GPU image framework's base filter (n.a.a.b.b_2). Smallest form: the
// framework's drawing members are not here yet.
package n.a.a.b;

public class b_2 {
    public void destroy() {
    }
}
