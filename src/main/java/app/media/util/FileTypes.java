package app.media.util;

/**
 * Types of FileSpec resources; zip resources are kept apart from the others (MediaUtils.getFileByType).
 */
public final class FileTypes {
    public static final String ZIP = "zip";

    public static boolean isZip(String type) {
        return ZIP.equalsIgnoreCase(type);
    }
}
