/*
 * Wraps a native event that holds a name and string key/value parameters, and adds static
 * accessors for tag and attribute names supplied by native code. Lifetime follows the same
 * swigCPtr and swigCMemOwn rules as the other wrappers.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;

public class Event {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Event(long cPtr, boolean cMemoryOwn) {
	  swigCMemOwn = cMemoryOwn;
	  swigCPtr = cPtr;
  }

  public static long getCPtr(Event obj) {
	  return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Event(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull () {
	return swigCPtr == 0;
  }

  public void setOwnership (boolean cMemoryOwn) {	
	  swigCMemOwn = cMemoryOwn;
  }

  public static String Tag() {
    return swigJNI.Event_Tag();
  }

  public static String ParamTag() {
    return swigJNI.Event_ParamTag();
  }

  public static String NameAttributeName() {
    return swigJNI.Event_NameAttributeName();
  }

  public Event() {
    this(swigJNI.new_Event__SWIG_0(), true);
  }

  /**
   * Creates a new native object from the given event, and this wrapper owns it.
   */
  public Event(Event event) {
    this(swigJNI.new_Event__SWIG_1(Event.getCPtr(event), event), true);
  }

  /**
   * Overloads Object.equals rather than overriding it, so collections and code typed as Object
   * still use identity equality.
   */
  public boolean equals(Event event) {
    return swigJNI.Event_equals(swigCPtr, this, Event.getCPtr(event), event);
  }

  public void clear() {
    swigJNI.Event_clear(swigCPtr, this);
  }

  public void setName(String name) {
    swigJNI.Event_setName(swigCPtr, this, name);
  }

  public String getName() {
    return swigJNI.Event_getName(swigCPtr, this);
  }

  public void setParam(String key, String value) {
    swigJNI.Event_setParam(swigCPtr, this, key, value);
  }

  public String getParam(String key) {
    return swigJNI.Event_getParam(swigCPtr, this, key);
  }

  /**
   * The map wrapper does not own its native memory, so deleting it frees nothing.
   */
  public MapStringString getParams() {
    return new MapStringString(swigJNI.Event_getParams(swigCPtr, this), false);
  }
}
