package com.google.atap.tango.ux;

/**
 * Stand-in for the Tango UX library (see TangoUx).
 */
public interface UxExceptionEventListener
{
    void onUxExceptionEvent(UxExceptionEvent event);
}
