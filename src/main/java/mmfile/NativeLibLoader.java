/*
 * Loads a native library by name; may throw UnsatisfiedLinkError.
 */
package mmfile;

/**
 * Native库加载
 */
public interface NativeLibLoader {
    boolean loadLibrary(String name) throws UnsatisfiedLinkError;
}
