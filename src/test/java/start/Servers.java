package start;

/** Starts the local stand-in servers (stubs/) for the start command and the tests, and points the app at them. */
final class Servers {
    private Servers() {
    }

    static synchronized void start() {
        // the Application reads this setting where it picks its environment
        System.setProperty("olaa.api.url", server.ApiServer.start());
    }
}
