/*
 * Holds start and end Long values, both 0 until set, and nothing here orders them.
 */
package user.profile

class TimeWindow {
    var start: Long = 0

    var end: Long = 0
}
