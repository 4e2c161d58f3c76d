// Stand-in for the vendor computer-vision SDK's frame: pixel format, size, row step and the bytes.
package com.momocv;

public class MMFrame {
    public int format_;
    public int width_;
    public int height_;
    public int step_;
    public byte[] data_ptr_;
    public int data_len_;
}
