/*
 * Declares an empty abstract base type for image processing, with no members.
 */
package app.image.process;

public abstract class ImageProcessBase {
}
