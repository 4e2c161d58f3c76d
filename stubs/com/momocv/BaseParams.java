// Stand-in for the vendor computer-vision SDK's common frame parameters: how the frame is turned
// and mirrored.
package com.momocv;

public class BaseParams {
    public int rotate_degree_;
    public int restore_degree_;
    public boolean fliped_show_;
}
