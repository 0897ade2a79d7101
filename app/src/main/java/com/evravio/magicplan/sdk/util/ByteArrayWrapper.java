/*
 * Holds a byte array as one mutable object so it can travel through callbacks typed as Object.
 */
package com.evravio.magicplan.sdk.util;

/**
 * Bytes handed through the S3 callbacks, which take an Object.
 */
public class ByteArrayWrapper
{
    public byte[] bytes;

    public ByteArrayWrapper(byte[] bytes)
    {
        this.bytes = bytes;
    }
}
