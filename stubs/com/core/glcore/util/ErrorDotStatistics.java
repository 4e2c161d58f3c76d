// Stand-in for the vendor GL core library's error statistics (com.core.glcore.util.ErrorDotStatistics):
// keeps the error entries the media code adds, newest last, up to a fixed count.
package com.core.glcore.util;

import java.util.ArrayList;
import java.util.List;

public class ErrorDotStatistics {
    private static final int MAX_ENTRIES = 100;
    private static final ErrorDotStatistics INSTANCE = new ErrorDotStatistics();

    private final List<String> entries = new ArrayList<>();

    public static ErrorDotStatistics getInstance() {
        return INSTANCE;
    }

    public synchronized void addErrInfo(String info) {
        if (entries.size() >= MAX_ENTRIES) {
            entries.remove(0);
        }
        entries.add(info);
    }

    public synchronized List<String> getErrInfo() {
        return new ArrayList<>(entries);
    }
}
