// Stand-in for the vendor computer-vision SDK's data recycle result: a picked frame's bytes, its
// type and score.
package com.momocv.datarecycle;

public class DataRecycleInfo {
    public byte[] datum_buf_;
    public int type_;
    public float score_;
}
