package sdk.media.download;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.FlagMapListener;
import sdk.media.util.resource.ModelResources;

/**
 * Hands a listener the ready flags of the model resources it waits for, on the dispatcher's own
 * thread.
 */
public final class CallbackDispatcher {

    private static final CallbackDispatcher instance = new CallbackDispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "model-callback");
        t.setDaemon(true);
        return t;
    });

    public static CallbackDispatcher getInstance() {
        return instance;
    }

    /** Calls the listener with {flag: whether that flag's models are present}. */
    public void post(final FlagMapListener listener, final int flag) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Map<Integer, Boolean> flags = new HashMap<>();
                flags.put(flag, ModelResources.getInstance().isReady(flag));
                listener.onResult(flags);
            }
        });
    }
}
