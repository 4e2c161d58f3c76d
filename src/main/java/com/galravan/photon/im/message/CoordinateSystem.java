/*
 * getNumber returns the number given to each constant, for example GCJ02 gives 1, not its ordinal.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.Internal;

/**
 * LocationContent.coordSys values.
 */
public enum CoordinateSystem implements Internal.EnumLite {
    WGS84(0),
    GCJ02(1),
    BD09(2);

    private final int value;

    CoordinateSystem(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
