package e.q.a;

import java.util.Set;

import app.resources.strings2.c_2;

/**
 * Stand-in for the album picker library's selection settings (a Matisse fork, served by no
 * registry). The one-letter fields are the obfuscated names the callers set.
 */
public final class PickerSpec {
    public Set<c_2> mimeTypes;
    public boolean mediaTypeExclusive;
    public int maxSelectable = 1;
    public float thumbnailScale = 0.5f;

    /** Countable (numbered, several) selection. */
    public boolean f;
    /** Capture with the camera from inside the grid. */
    public boolean k;
    /** Where captured photos go. */
    public e.q.a.c.a.b_2 l;
    /** Expected grid cell size in pixels. */
    public int n;
    /** Screen orientation of the picker. */
    public int e_4;
    /** Thumbnail loader. */
    public e.q.a.a.a.a_2 p;
    /** Show a single media type only. */
    public boolean c;
    /** Capture entry in the album. */
    public boolean s;
    /** Original-size option. */
    public boolean t;
}
