/*
 * Holds one listing entry's key, modification time and ETag; only the key can be read back.
 */
package com.evravio.magicplan.sdk.model;

/**
 * A file of an S3 bucket listing.
 */
public class CloudFile
{
    private final String mKey;
    private final long mLastModified;
    private final String mETag;

    public CloudFile(String key, long lastModified, String eTag)
    {
        mKey = key;
        mLastModified = lastModified;
        mETag = eTag;
    }

    public String getKey()
    {
        return mKey;
    }
}
