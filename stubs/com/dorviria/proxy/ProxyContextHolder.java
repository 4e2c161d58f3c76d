// Stand-in for the vendor caching proxy's context holder.
package com.dorviria.proxy;

import android.content.Context;

public class ProxyContextHolder {
    public static Context sContext;
}
