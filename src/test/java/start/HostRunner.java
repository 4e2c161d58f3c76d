package start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the local stand-in servers: they start before the Application is created (so
 * its environment setting points at them), and their classes are shared with the sandbox, so a
 * test sees the same server the app talks to.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Servers.start();
        // as on a device, an uncaught exception on a worker thread reaches a default handler
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
    }

    /** The device's parts that the host gives facts of (a recording writes its file, its media framework reads mp4s). */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[] {DeviceMediaRecorder.class, DeviceMedia.Muxer.class, DeviceMedia.Extractor.class, DeviceMedia.Retriever.class};
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                // a fresh sandbox for each test, as each start of the app is a new process (its
                // Application and its process-wide registries start anew)
                .doNotAcquireClass("fresh." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
