/*
 * Final holder pairing two byte arrays, keeping the references it is given.
 */
package app.grid;

/**
 * 字节数组对
 */
public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
