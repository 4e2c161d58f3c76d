package app.vallaria

/**
 * Object representing the application state holder.
 * @property store The application-wide store.
 */
object AppStateHolder {

    /**
     * Null until assigned; readers must handle the null case.
     */
    var store: androidx.lifecycle.LifecycleOwner? = null

}
