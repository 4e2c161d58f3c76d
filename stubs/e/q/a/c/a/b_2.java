package e.q.a.c.a;

/**
 * Stand-in for the album picker library's capture strategy (a Matisse fork, served by no
 * registry): whether captured photos are public, the FileProvider authority and the folder.
 */
public final class b_2 {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public b_2(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
