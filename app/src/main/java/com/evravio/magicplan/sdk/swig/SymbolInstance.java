/*
 * Wraps a native symbol instance. It can be built from a Symbol, reports its symbol id, reads form
 * values as non-owning views, writes them by copy, and returns its position as a freshly owned
 * Vector2d. Owner is a separate wrapper with the same address-and-flag lifecycle.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * An instance of a symbol in a plan, with its form values. Rooms, wall items, furniture and
 * points are symbol instances too.
 */
public class SymbolInstance {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolInstance(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolInstance(swigCPtr);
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

  public SymbolInstance(Symbol symbol) {
    // The new native instance is owned by this wrapper, so delete() or finalize() frees it.
    this(swigJNI.new_SymbolInstance__SWIG_1(Symbol.getCPtr(symbol), symbol), true);
  }

  public String getSymbolID() {
    return swigJNI.SymbolInstance_getSymbolID(swigCPtr, this);
  }

  /**
   * The value belongs to this instance; the wrapper does not own it.
   */
  public FormValue getValue(String fieldId, boolean useDefault) {
    // useDefault goes to native code as given; a zero result becomes null.
    long cPtr = swigJNI.SymbolInstance_getValue(swigCPtr, this, fieldId, useDefault);
    return (cPtr == 0) ? null : new FormValue(cPtr, false);
  }

  /**
   * The instance stores a copy, so value stays owned by its own wrapper.
   */
  public void setValue(String fieldId, FormValue value) {
    // A null value sends address 0 through getCPtr.
    swigJNI.SymbolInstance_setValue__SWIG_1(swigCPtr, this, fieldId, FormValue.getCPtr(value), value);
  }

  /**
   * The room, floor or plan a symbol instance belongs to.
   */
  public static class Owner {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public Owner(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(SymbolInstance.Owner obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Follows the same order as the outer delete(): the flag drops before the native free, so a
     * repeat call skips the free.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_SymbolInstance_Owner(swigCPtr);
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

  public Vector2d getObjectPosition() {
    // Unlike the other getters, ownership is true, so each call yields a position that the
    // caller's wrapper frees on delete() or finalize().
    return new Vector2d(swigJNI.SymbolInstance_getObjectPosition(swigCPtr, this), true);
  }
}
