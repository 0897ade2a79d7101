/*
 * Wraps a native cloud file by address. getCPtr turns a wrapper or null into the raw address, and
 * delete releases the file once when this wrapper owns it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A file kept in the cloud.
 */
public class CloudFile {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CloudFile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CloudFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs on collection, so an owned file that was never deleted explicitly still reaches
   * swigJNI.delete_CloudFile.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_CloudFile(swigCPtr);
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
}
