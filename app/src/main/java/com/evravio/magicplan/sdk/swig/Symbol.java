/*
 * Wraps a native catalogue symbol and reads its id, localized name, categories and type through
 * native calls. Every object it returns is a non-owning view, so the symbol must stay alive while
 * they are used.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A catalogue symbol (object, room or wall item type) with its names and categories.
 */
public class Symbol {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Symbol(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Symbol obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Symbol(swigCPtr);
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

  public String getID() {
    return swigJNI.Symbol_getID(swigCPtr, this);
  }

  public String getName(String language) {
    return swigJNI.Symbol_getName(swigCPtr, this, language);
  }

  public long getCategoryCount() {
    return swigJNI.Symbol_getCategoryCount(swigCPtr, this);
  }

  public Category getCategoryAt(long index) {
    long cPtr = swigJNI.Symbol_getCategoryAt(swigCPtr, this, index);
    // A zero address from native code yields null instead of a wrapper.
    return (cPtr == 0) ? null : new Category(cPtr, false);
  }

  public SymbolTypeOptions getType() {
    // Wrapped without ownership and without a null check.
    return new SymbolTypeOptions(swigJNI.Symbol_getType(swigCPtr, this), false);
  }

  public boolean isCompatible(SymbolInstance instance) {
    // A null instance sends address 0 through getCPtr.
    return swigJNI.Symbol_isCompatible(swigCPtr, this, SymbolInstance.getCPtr(instance), instance);
  }
}
