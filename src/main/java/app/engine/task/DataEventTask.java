/*
 * Runnable that forwards a DataEvent's type and payload strings to the director's native side. The
 * call is skipped when the director's native pointer is 0, which is the state after
 * Engine.destroy.
 */
package app.engine.task;

import app.engine.event.DataEvent;

import com.dorviria.xeengine.xnative.XEDirector;

public class DataEventTask implements Runnable {
    public final DataEvent event;
    public final XEDirector director;

    public DataEventTask(final XEDirector director, final DataEvent dataEvent) {
        this.director = director;
        this.event = dataEvent;
    }

    @Override
    public void run() {
        if (this.director.nativePtr != 0) {
            this.director.nativeSendDataEvent(this.director.nativePtr, this.event.type, this.event.payload);
        }
    }
}
