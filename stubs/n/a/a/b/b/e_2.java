// Stand-in for the obfuscated GPU image framework's pass-through (normal) filter (n.a.a.b.b.e_2).
package n.a.a.b.b;

import n.a.a.b.b_2;

public class e_2 extends b_2 {
}
