// Stand-in for the obfuscated GPU image framework's second raw-frame input kind (n.a.a.d.d_2).
package n.a.a.d;

public class d_2 extends b_2 {
}
