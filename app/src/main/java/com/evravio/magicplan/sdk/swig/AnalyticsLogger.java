/*
 * Lets Java code act as the native analytics logger. The no-argument constructor creates a native
 * object and connects it back to this Java instance, so native calls to logEvent and
 * logEventWithProperties can reach Java overrides. The static Get and Set read and replace a
 * shared logger. EventWithProperties carries an event name and a string-to-string property map for
 * logEventWithProperties.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;

public class AnalyticsLogger {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public AnalyticsLogger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AnalyticsLogger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_AnalyticsLogger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the delete that follows only zeroes the pointer and does not
   * free the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods update the Java flag and the native side together, which keeps the two
   * in step.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    swigJNI.AnalyticsLogger_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    swigJNI.AnalyticsLogger_change_ownership(this, swigCPtr, true);
  }

  public boolean isNull() {
    return swigCPtr == 0;
  }

  public void setOwnership(boolean swigOwnObject) {
    swigCMemOwn = swigOwnObject;
  }

  /**
   * Each call builds a new wrapper that is marked as owning the returned pointer.
   */
  public static AnalyticsLogger Get() {
    return new AnalyticsLogger(swigJNI.AnalyticsLogger_Get(), true);
  }

  public static void Set(AnalyticsLogger analyticsLogger) {
    // A null logger is passed to the native side as pointer 0.
    swigJNI.AnalyticsLogger_Set(getCPtr(analyticsLogger), analyticsLogger);
  }

  public AnalyticsLogger() {
    this(swigJNI.new_AnalyticsLogger(), true);
    // This connect call must come after the delegating constructor because it needs swigCPtr to be
    // set already.
    swigJNI.AnalyticsLogger_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void logEvent(String event) {
    // An exact AnalyticsLogger uses normal native dispatch. For a subclass, the explicit variant
    // calls the base native implementation directly, so a super.logEvent call inside an override
    // does not loop back into Java.
    if (getClass() == AnalyticsLogger.class) swigJNI.AnalyticsLogger_logEvent(swigCPtr, this, event); else swigJNI.AnalyticsLogger_logEventSwigExplicitAnalyticsLogger(swigCPtr, this, event);
  }

  public void logEventWithProperties(AnalyticsLogger.EventWithProperties eventWithProperties) {
    if (getClass() == AnalyticsLogger.class) swigJNI.AnalyticsLogger_logEventWithProperties(swigCPtr, this, AnalyticsLogger.EventWithProperties.getCPtr(eventWithProperties), eventWithProperties); else swigJNI.AnalyticsLogger_logEventWithPropertiesSwigExplicitAnalyticsLogger(swigCPtr, this, AnalyticsLogger.EventWithProperties.getCPtr(eventWithProperties), eventWithProperties);
  }

  public static class EventWithProperties {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public EventWithProperties(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(AnalyticsLogger.EventWithProperties obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_AnalyticsLogger_EventWithProperties(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public boolean isNull() {
      return swigCPtr == 0;
    }

    public void setOwnership(boolean swigOwnObject) {
      swigCMemOwn = swigOwnObject;
    }

    public void setEventName(String value) {
      swigJNI.AnalyticsLogger_EventWithProperties_eventName_set(swigCPtr, this, value);
    }

    public String getEventName() {
      return swigJNI.AnalyticsLogger_EventWithProperties_eventName_get(swigCPtr, this);
    }

    public void setProperties(MapStringString value) {
      swigJNI.AnalyticsLogger_EventWithProperties_properties_set(swigCPtr, this, MapStringString.getCPtr(value), value);
    }

    public MapStringString getProperties() {
      // A pointer of 0 gives null; any other pointer is wrapped with ownership false, so the map
      // wrapper does not own the native map.
      long cPtr = swigJNI.AnalyticsLogger_EventWithProperties_properties_get(swigCPtr, this);
      return (cPtr == 0) ? null : new MapStringString(cPtr, false);
    }

    public EventWithProperties() {
      this(swigJNI.new_AnalyticsLogger_EventWithProperties(), true);
    }

  }

}
