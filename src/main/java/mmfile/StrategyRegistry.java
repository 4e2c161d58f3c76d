/*
 * Registers strategies in argument order. Each is added to the registered set, its config gets a
 * new MMFile wrapper in MMFile.c, each business key is mapped to it, and its tag is submitted to
 * the shared TagLayoutStyleable holder. A duplicate config or business key throws partway through,
 * and strategies and keys handled earlier stay registered.
 */
package mmfile;

import com.mm.mmfile.MMFile;
import com.mm.mmfile.core.FileWriteConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 策略注册表
 */
public class StrategyRegistry {
    public static Map<String/*type*/, MMFileStrategy> strategies = new HashMap<>();
    public static HashSet<MMFileStrategy> registered = new HashSet<>();

    public static void register(MMFileStrategy... strategies) {
        for (MMFileStrategy strategy : strategies) {
            // This runs before validation, so a strategy whose config is then rejected still
            // remains in this set.
            registered.add(strategy);
            FileWriteConfig config = strategy.config;
            if (MMFile.c.containsKey(config)) {
                throw new RuntimeException("fileWriteConfig is already registered");
            }
            if (config == null) {
                throw new RuntimeException("fileWriteConfig can not be null");
            }
            MMFile.c.put(config, new MMFile.a_2(config, null));
            if (strategy.businessKeys != null) {
                for (String key : strategy.businessKeys) {
                    MMFileStrategy previous = StrategyRegistry.strategies.get(key);
                    if (previous != null) {
                        throw new RuntimeException("business: " + key + " can not map multiple strategy type");
                    }
                    StrategyRegistry.strategies.put(key, strategy);
                }
            }
            TagLayoutStyleable.Holder.INSTANCE.submit(strategy.tag);
        }
    }
}
