/*
 * Reaches the shared native catalogue through get() and looks up fields, symbols and categories by
 * id. Every lookup returns a non-owning wrapper, or null when native code returns address 0.
 * SymbolDataStatus is a separate wrapper with the same delete-once lifecycle.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * The symbol catalogue: symbols, fields, forms and categories known to the engine.
 */
public class SymbolManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolManager obj) {
    // Native calls take the address, so a null manager maps to 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Reached only for wrappers built with ownership true; the one from get() never gets here
        // unless setOwnership(true) is called on it.
        swigJNI.delete_SymbolManager(swigCPtr);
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

  /**
   * The shared manager. The wrapper does not own it.
   */
  public static SymbolManager get() {
    // Each call builds a new wrapper around the shared address; deleting one only zeroes that
    // wrapper's address and never frees the manager.
    return new SymbolManager(swigJNI.SymbolManager_get(), false);
  }

  /**
   * Null when no field has this id.
   */
  public Field getField(String fieldId) {
    long cPtr = swigJNI.SymbolManager_getField(swigCPtr, this, fieldId);
    // The Field is a view into the catalogue, so deleting it frees nothing.
    return (cPtr == 0) ? null : new Field(cPtr, false);
  }

  /**
   * Null when no symbol has this id.
   */
  public Symbol getSymbol(String symbolId) {
    long cPtr = swigJNI.SymbolManager_getSymbol(swigCPtr, this, symbolId);
    // Wrapped without ownership, like every lookup in this class.
    return (cPtr == 0) ? null : new Symbol(cPtr, false);
  }

  public Category getRootCategory() {
    long cPtr = swigJNI.SymbolManager_getRootCategory(swigCPtr, this);
    return (cPtr == 0) ? null : new Category(cPtr, false);
  }

  public Category getCategory(String categoryId) {
    // The native zero address is checked first, so the caller gets null, never an empty wrapper.
    long cPtr = swigJNI.SymbolManager_getCategory(swigCPtr, this, categoryId);
    return (cPtr == 0) ? null : new Category(cPtr, false);
  }

  public boolean removeSymbol(String symbolId) {
    return swigJNI.SymbolManager_removeSymbol(swigCPtr, this, symbolId);
  }

  /**
   * Outcome of loading symbol data.
   */
  public static class SymbolDataStatus {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public SymbolDataStatus(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(SymbolManager.SymbolDataStatus obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_SymbolManager_SymbolDataStatus(swigCPtr);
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
}
