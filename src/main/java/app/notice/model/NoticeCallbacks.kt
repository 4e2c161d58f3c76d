/*
 * Marker interface with no members, used as the view type for notice callbacks.
 */
package app.notice.model

interface NoticeCallbacks
