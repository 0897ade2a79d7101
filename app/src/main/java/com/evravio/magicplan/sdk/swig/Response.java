/*
 * Builds or adopts a native reply object. The no-argument constructor allocates one that this
 * wrapper owns, parse() fills it from text, and getEvents() then exposes its events as a
 * non-owning view tied to this wrapper's lifetime.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A parsed reply of the web service: status, values and the analytics events it carries.
 */
public class Response {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Response(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Response obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Response(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  public Response() {
    // Ownership is true, so delete() or finalize() frees the allocated reply.
    this(swigJNI.new_Response__SWIG_0(), true);
  }

  /**
   * The length goes to native code alongside the string, and the boolean that native code gives
   * back is returned unchanged.
   */
  public boolean parse(String data, long length, String language) {
    return swigJNI.Response_parse(swigCPtr, this, data, length, language);
  }

  /**
   * The events belong to this response; the vector is invalid once it is deleted.
   */
  public EventVector getEvents() {
    return new EventVector(swigJNI.Response_getEvents(swigCPtr, this), false);
  }
}
