package mx.com.lormetro.eventtoapp.data.network

interface Configs {
    companion object {
        const val IS_APP_WINDOW_TRANSLUCENT: Boolean = true
        const val SHOW_GUEST_USER: Boolean = false
        const val SHOW_EVENT_ACTIVITY: Boolean = false
        const val SHOW_IMAGE_HEADER: Boolean = false
        const val GUEST_USER: String = "guest@app.example"
        const val GUEST_PASSWORD: String = "GUEST_PASSWORD_PLACEHOLDER"
        /**
         * Only API is public, so callers always get the base URL with the api path.
         */
        private const val BASE_URL: String = "https://admin.app.example"
        /** The host is read on each use from the JVM system property eventto.api.host, default BASE_URL. */
        val API: String get() = System.getProperty("eventto.api.host", BASE_URL) + "/bcdme/api"
    }
}
