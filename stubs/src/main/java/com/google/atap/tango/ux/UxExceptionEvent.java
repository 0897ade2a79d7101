package com.google.atap.tango.ux;

/**
 * Stand-in for the Tango UX library (see TangoUx): a condition that hinders tracking, and whether
 * it began or ended. The stand-in raises none.
 */
public class UxExceptionEvent
{
    private final int mType;
    private final int mStatus;

    public UxExceptionEvent(int type, int status)
    {
        mType = type;
        mStatus = status;
    }

    public int getType()
    {
        return mType;
    }

    public int getStatus()
    {
        return mStatus;
    }
}
