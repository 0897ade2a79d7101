/*
 * Lets the caller of an S3 task learn how it ended.
 */
package com.evravio.magicplan.sdk.util.s3;

/**
 * Result of an S3 task: the object read or written, or the error.
 */
public interface S3CallBack
{
    void onSuccess(Object result);
    void onError(Exception e);
}
