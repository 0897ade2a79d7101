/*
 * Wraps native furniture as a SymbolInstance: the constructor hands the base class an upcast
 * address while keeping the furniture address here, and width and depth are read through native
 * code.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A piece of furniture placed in a room.
 */
public class Furniture extends SymbolInstance {
  private transient long swigCPtr;

  public Furniture(long cPtr, boolean cMemoryOwn) {
    // The base wrapper gets the address converted to the symbol-instance type; swigCMemOwn is the
    // inherited field, so base and subclass share one ownership flag.
    super(swigJNI.Furniture_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Furniture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before delete_Furniture runs, so super.delete then only zeroes the base
    // address and the object is freed once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Furniture(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  /**
   * Whether a piece of furniture is snapped to a wall, and to which.
   */
  public static class SnappedState {
    /**
     * SnappedState keeps its own address and ownership, separate from the enclosing furniture.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public SnappedState(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Furniture.SnappedState obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_Furniture_SnappedState(swigCPtr);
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

  public double getWidth() {
    return swigJNI.Furniture_getWidth(swigCPtr, this);
  }

  public double getDepth() {
    return swigJNI.Furniture_getDepth(swigCPtr, this);
  }
}
