// Stand-in for an obfuscated library text helper (e.m.e.d_2): a(text) tells whether the text is non-empty.
package e.m.e;

public class d_2 {
    public static boolean a(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
