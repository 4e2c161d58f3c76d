package com.galravan.photon.push.msg;

import java.io.Serializable;

/**
 * Stand-in for the Photon push SDK's pass-through message (com.galravan.photon.push.msg.MoMessage).
 */
public class MoMessage implements Serializable {
    public String content;
}
