/*
 * Common supertype of Chunk and Chunk.Builder; it adds no methods of its own.
 */
package com.galravan.photon.im.message;

public interface ChunkOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
