/*
 * Event carrying one mutable flag, showRefresh, set when built.
 */
package lib.social.client.discover.event

class NearbyRefreshIconEvent(var showRefresh: Boolean)
