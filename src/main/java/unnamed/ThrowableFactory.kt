package unnamed

import java.lang.reflect.Constructor

/**
 * Builds a new throwable of the constructor's type that wraps [e].
 * [variant] selects which constructor arguments are passed; returns null if construction fails.
 */
class ThrowableFactory(private val variant: Int, private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    /**
     * Variant picks the constructor shape: 0 (message, cause), 1 (cause), 2 (message), 3 no-arg;
     * other values throw instead of returning null.
     */
    override fun invoke(e: Throwable): Throwable? {
        return when (variant) {
            0 -> runCatching { constructor.newInstance(e.message, e) as Throwable }.getOrNull()
            1 -> runCatching { constructor.newInstance(e) as Throwable }.getOrNull()
            // initCause throws if a cause is already set; runCatching turns that into null.
            2 -> runCatching { (constructor.newInstance(e.message) as Throwable).initCause(e) }.getOrNull()
            3 -> runCatching { (constructor.newInstance() as Throwable).initCause(e) }.getOrNull()
            else -> throw NullPointerException()
        }
    }
}
