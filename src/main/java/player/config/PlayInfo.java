/*
 * Holds four mutable text fields that start empty rather than null.
 */
package player.config;

public final class PlayInfo {
    public String url = "";
    public String title = "";
    public String coverUrl = "";
    public String description = "";
}
