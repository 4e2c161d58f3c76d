/*
 * Static entry points over MMFile: installing the native library loader, registering strategies
 * through StrategyRegistry, and flush. flush resolves type to its strategy's config, calls b() on
 * the bound MMFile, and returns quietly when any lookup yields null.
 */
package mmfile;

import com.mm.mmfile.MMFile;
import com.mm.mmfile.core.FileWriteConfig;

/**
 * facade pattern
 */
public class MMFileFacade {
    public static void setLibraryLoader(NativeLibLoader loader) {
        MMFile.b = loader;
    }

    public static void register(MMFileStrategy... strategies) {
        StrategyRegistry.register(strategies);
    }

    public static void flush(String type) {
        MMFileStrategy strategy = StrategyRegistry.strategies.get(type);
        if (strategy == null) {
            return;
        }
        FileWriteConfig config = strategy.config;
        MMFile.a_2 fileWrapper = MMFile.c.get(config);
        MMFile file = (fileWrapper != null) ? fileWrapper.a() : null;
        if (file != null) {
            file.b();
        }
    }
}
