/*
 * A single process-wide instance that carries an optional global image listener.
 */
package image.loader

/**
 * @Desc: 全局单例 SingletonHolder 封装
 */
class SingletonHolder private constructor() {
    var imageListener: GlobalImageListener? = null

    private object Holder {
        val instance = SingletonHolder()
    }

    companion object {
        val instance: SingletonHolder = Holder.instance
    }
}
