package app.core.kit.config

import image.loader.GlobalImageListener

/** The Application's image listener. */
class ConfigFactory : GlobalImageListener
