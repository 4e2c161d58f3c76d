/*
 * Declares an empty interface that adds no members, usable only as a type tag.
 */
package e.n.b.d.emoji

interface EmojiMarker
