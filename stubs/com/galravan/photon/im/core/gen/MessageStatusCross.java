package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's message status (photon_im_jni is absent). */
public enum MessageStatusCross {
    DEFAULT, RECALL, SENDING, SENDFAILED, SENT, SENTREAD, RECVREAD
}
