package com.mm.mmfile.core;

/**
 * Stand-in for the MMFile log library's event listener (com.mm.mmfile.core.IMMFileEventListener).
 */
public interface IMMFileEventListener {
    void onEvent(int fileWriteConfigId, String path);
}
