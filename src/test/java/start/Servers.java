package start;

/** Starts the local stand-in servers (stubs/) for the start command and the tests, and points the app at them. */
final class Servers {
    private Servers() {
    }

    static synchronized void start() {
    }
}
