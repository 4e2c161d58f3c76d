package app.media.util;

/**
 * One downloadable SDK resource file: its name, its type (FileTypes) and its place in a batch.
 */
public class FileSpec {
    public String name;
    public String type;
    public int priority;
    public long seq;
}
