package e.k.b.d.i;

/**
 * Stand-in for the Maps SDK's OnMapReadyCallback (play-services-maps, not served) under the obfuscated name the
 * app implements: a(map) is called once the map is ready.
 */
public interface d_2 {
    void a(b_2 map);
}
