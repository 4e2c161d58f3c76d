/*
 * Singleton LogConfig.LogPrinter with no overrides, so it uses only the interface defaults.
 */
package app.graphql

import app.core.kit.config.LogConfig

object DefaultListener : LogConfig.LogPrinter
