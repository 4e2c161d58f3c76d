package e.q.a.a.a;

/**
 * Stand-in for the album picker library's Glide thumbnail engine (a Matisse fork, served by no
 * registry). The stand-in picker shows the system's own picker, so no thumbnails are loaded here.
 */
public final class a_2 {
}
