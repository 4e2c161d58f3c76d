package e.j.a.a;

/**
 * Stand-in for the JS bridge library's reply callback (obfuscated e.j.a.a.g_2): a(data) sends the
 * answer to the other side of the bridge.
 */
public interface g_2 {
    void a(String data);
}
