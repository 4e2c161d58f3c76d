package image.loader

/**
 * App-wide image listener kept in SingletonHolder; it declares no members.
 */
interface GlobalImageListener
