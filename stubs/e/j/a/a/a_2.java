package e.j.a.a;

/**
 * Stand-in for the JS bridge library's handler interface (obfuscated e.j.a.a.a_2): a native
 * handler registered on the bridge WebView under a name; a(data, callback) is called with the
 * page's data, and callback.a(reply) answers the page.
 */
public interface a_2 {
    void a(String data, g_2 callback);
}
