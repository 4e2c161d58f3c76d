package player.event;

/**
 * 事件定义
 */
public interface PlaybackEvent {
}
