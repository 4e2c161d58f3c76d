/*
 * Mutable holder for one count, which starts at zero.
 */
package chat.im.state

/**
 * 数量统计
 *
 */
class CounterState {
    var count = 0
}
