package image.loader

/** The app-wide listener the image loader is given (SingletonHolder.imageListener). */
interface GlobalImageListener
