/*
 * Base for Java wrappers of native objects. It holds the native pointer and the owning director,
 * and Engine.destroy zeroes the pointer and nulls the director to detach the wrapper.
 */
package app.engine.task;

import com.dorviria.xeengine.xnative.XEDirector;

public abstract class NativeObject {
    public XEDirector director;
    public long nativePtr;

    /**
     * Throws NullPointerException for a null director or a zero pointer, so an object built this
     * way starts with both set.
     */
    public NativeObject(XEDirector director, long nativePtr) {
        if (director == null) {
            throw new NullPointerException("XEJNC init on a null director");
        } else if (0 != nativePtr) {
            this.director = director;
            this.nativePtr = nativePtr;
        } else {
            throw new NullPointerException("XEJNC init on a null native pointer");
        }
    }

    /**
     * Returns false once the director has been nulled by Engine.destroy, or while the director is
     * not running.
     */
    public boolean isReady() {
        XEDirector director = this.director;
        return director != null && director.isRunning();
    }

    /**
     * Leaves the director null, so isReady returns false until a director is assigned.
     */
    public NativeObject(long nativePtr) {
        if (0 != nativePtr) {
            this.nativePtr = nativePtr;
            return;
        }
        throw new NullPointerException("XEJNC init on a null native pointer");
    }
}
