/*
 * Native account wrapper with the usual ownership and delete logic; its references are read per
 * customer id through getRefCount and getRefAt, both passing this wrapper along with the pointer,
 * which keeps it reachable while the native call runs.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * The account a reply of the web service is about, with its references at each export target.
 */
public class User {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public User(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(User obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_User(swigCPtr);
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

  public int getRefCount(String customerId) {
    return swigJNI.User_getRefCount(swigCPtr, this, customerId);
  }

  /**
   * The index is a long; use the same customer id that was given to getRefCount.
   */
  public String getRefAt(String customerId, long index) {
    return swigJNI.User_getRefAt(swigCPtr, this, customerId, index);
  }
}
