/*
 * Frees the receiver's in-memory image cache when Android asks the process to trim memory at
 * background level or above. The configuration and low-memory callbacks do nothing.
 */
package com.galravan.photon.push;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallbacks implements ComponentCallbacks2{
	
	public PushMessageReceiver receiver;
	

	public MemoryTrimCallbacks(PushMessageReceiver receiver){
		this.receiver = receiver;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onLowMemory() {
		
	}
	
	/*
    * 内存紧张的时候释放图片资源，减少占用内存
    */
	@Override
	public void onTrimMemory(int level) {
		//若应用进程已进入后台 则释放Image资源
		if(level >= TRIM_MEMORY_BACKGROUND){
			// Lower levels, such as TRIM_MEMORY_UI_HIDDEN or TRIM_MEMORY_RUNNING_LOW, keep the
			// cache. Higher ones, such as TRIM_MEMORY_COMPLETE, clear it. This relies on
			// receiver.imageLoader being non-null.
			receiver.imageLoader.clearMemoryCache();
		}
	}
}
