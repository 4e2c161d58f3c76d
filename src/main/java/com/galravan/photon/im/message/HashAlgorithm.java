/*
 * Hash algorithms a file's hashAlg may name; getNumber gives each constant's wire number, 0
 * meaning no hash.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.Internal;

/**
 * FileInfo.hashAlg values.
 */
public enum HashAlgorithm implements Internal.EnumLite {
    NONE(0),
    MD5(1),
    SHA1(2),
    SHA256(3);

    private final int value;

    HashAlgorithm(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
