/*
 * Callback interface that receives a map from integer keys to boolean flags.
 */
package app.callback;

import java.util.Map;

/**
 * 带Flag Map结果的回调
 */
public interface FlagMapListener {
    void onResult(Map<Integer, Boolean> flags);
}
