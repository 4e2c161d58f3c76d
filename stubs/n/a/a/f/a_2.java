// Stand-in for the obfuscated GPU image framework's effect options (n.a.a.f.a_2): d is the effect's resource
// folder, h the style chosen inside it.
package n.a.a.f;

public class a_2 {
    public String d;
    public int h;

    public String getResourceDir() {
        return d;
    }
}
