package com.galravan.photon.im.message;

import e.k.f.aa;

/**
 * ClientVersionMap and its Builder both implement this; added methods must go in both.
 */
public interface ClientVersionMapOrBuilder extends aa {
}
