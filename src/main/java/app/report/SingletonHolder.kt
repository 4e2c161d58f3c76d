/*
 * The private constructor leaves the companion's eagerly built instance as the only one.
 */
package app.report

class SingletonHolder private constructor() {

    companion object {
        val instance = SingletonHolder()
    }
}
