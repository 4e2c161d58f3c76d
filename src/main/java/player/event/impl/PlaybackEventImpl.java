package player.event.impl;

import player.event.PlaybackEvent;

/**
 * 事件实现
 */
public final class PlaybackEventImpl implements PlaybackEvent {
}
