package image.loader

import okhttp3.OkHttpClient

/**
 * Http component related configuration
 */

class HttpConfig {

    /**
     * Stays null until assigned; nothing here creates a default client.
     */
    var httpClient: OkHttpClient? = null
}
