// Stand-in for the vendor caching proxy's preload task info.
package com.dorviria.proxy;

public interface ITaskInfo {
    int getPriority();
}
