// Stand-in for the obfuscated GPU image framework's camera preview input (n.a.a.d.c_2, NV21 frames).
package n.a.a.d;

public class c_2 extends b_2 {
}
