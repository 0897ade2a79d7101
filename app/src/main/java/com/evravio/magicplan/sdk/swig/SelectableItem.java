/*
 * Wraps a native selectable item by address. getCPtr gives native calls that address, or 0 for a
 * null wrapper, and delete(), also called from finalize(), frees the item only when this wrapper
 * owns it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * An item of a plan that can be selected in the editor.
 */
public class SelectableItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SelectableItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SelectableItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SelectableItem(swigCPtr);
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
