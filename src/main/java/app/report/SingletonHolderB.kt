/*
 * Same pattern: only the companion can construct, so instance is the sole object.
 */
package app.report

class SingletonHolderB private constructor() {

    companion object {
        val instance = SingletonHolderB()
    }
}
