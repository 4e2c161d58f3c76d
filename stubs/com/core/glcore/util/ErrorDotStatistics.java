// Stand-in for the vendor GL core library's error statistics (com.core.glcore.util.ErrorDotStatistics):
// the error entries the media code adds go nowhere.
package com.core.glcore.util;

public class ErrorDotStatistics {
    private static final ErrorDotStatistics INSTANCE = new ErrorDotStatistics();

    public static ErrorDotStatistics getInstance() {
        return INSTANCE;
    }

    public synchronized void addErrInfo(String info) {
    }
}
