/*
 * Empty LinkFilter implementation, held by AutoLinker as its default filter.
 */
package app.photo

import app.photo.AutoLinker.LinkFilter

class DefaultLinkFilter : LinkFilter
