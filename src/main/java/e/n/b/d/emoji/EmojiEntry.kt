/*
 * Pairs an emoji's bracketed text token with the drawable resource shown in its place.
 */
package e.n.b.d.emoji

class EmojiEntry constructor(val nameChars: String, val resId: Int)
