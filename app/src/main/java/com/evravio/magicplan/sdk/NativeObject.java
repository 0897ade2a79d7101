/*
 * Base for Java peers of native engine objects: it keeps the native address and whether this peer
 * must free it, and it counts holds. lockNative adds a hold and disposeNative removes one. When
 * the count is zero, disposeNative calls destroyNative for owned objects, or only forgets the
 * address of borrowed ones. finalize disposes peers that have no hold left, so an unlocked peer
 * that is collected frees its object.
 */
package com.evravio.magicplan.sdk;

import java.io.Serializable;

/**
 * Base of the Java peers of native objects. mNativeObject holds the native address (0 = none);
 * createNative fills it, destroyNative frees it. A peer made with the (long) constructor wraps an
 * object owned elsewhere and never frees it.
 */
public abstract class NativeObject implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Written by the native createNative of the subclasses. */
    protected long mNativeObject = 0;
    /**
     * True only for peers made by the no-argument constructor.
     */
    private boolean mOwnsNative;
    private int mLockCount = 0;

    public NativeObject()
    {
        mOwnsNative = true;
        // This runs inside the superclass constructor, before the subclass's field initializers,
        // so createNative must not rely on subclass fields.
        createNative();
    }

    public NativeObject(long cPtr)
    {
        mOwnsNative = false;
        mNativeObject = cPtr;
    }

    protected abstract void createNative();

    protected abstract void destroyNative();

    public long getNativeObject()
    {
        return mNativeObject;
    }

    /**
     * A locked peer keeps its native object until disposeNative has been called once per lock.
     */
    public synchronized void lockNative()
    {
        mLockCount++;
    }

    public synchronized void disposeNative()
    {
        // Trace with two locks: the first call goes from 2 to 1 and frees nothing, and the second
        // goes from 1 to 0 and frees in the same call. Without a lock, one call frees at once.
        if (mLockCount > 0)
        {
            mLockCount--;
        }
        if (mLockCount == 0 && mNativeObject != 0)
        {
            if (mOwnsNative)
            {
                destroyNative();
            }
            // Clearing the address makes later calls do nothing, so destroyNative runs at most
            // once.
            mNativeObject = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        // A peer that still has a hold keeps its native object even after it is collected.
        if (mLockCount == 0)
        {
            disposeNative();
        }
        super.finalize();
    }
}
