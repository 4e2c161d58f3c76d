package com.galravan.photon.im.core.gen;

/** Stand-in for the native IM library's coordinate system (photon_im_jni is absent). */
public enum CoordSystemCross {
    COORDSYSTEM_WGS84, COORDSYSTEM_GCJ02, COORDSYSTEM_BD09
}
