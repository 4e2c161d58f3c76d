/*
 * Marker interface that declares no members.
 */
package image.loader

interface ImageTarget {
}
