/*
 * Wraps a native symbol proxy held as a raw address. It can be built empty, from another proxy,
 * from a Symbol or from an ID string, and it hands out its Symbol through get or lock. Only a
 * wrapper created with ownership true frees the native object, exactly once, through delete,
 * whether called directly or from finalize. Wrappers made with ownership false never free what
 * they point to.
 */
package com.evravio.magicplan.sdk.swig;

public class SymbolProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SymbolProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SymbolProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the address is zeroed after it, so a later
   * call, such as the one from finalize, frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_SymbolProxy(swigCPtr);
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

  public SymbolProxy() {
    this(swigJNI.new_SymbolProxy__SWIG_0(), true);
  }

  public SymbolProxy(SymbolProxy proxy) {
    this(swigJNI.new_SymbolProxy__SWIG_1(SymbolProxy.getCPtr(proxy), proxy), true);
  }

  public SymbolProxy assign(SymbolProxy proxy) {
    // The result is built with ownership false, so deleting it never frees the object it points
    // to.
    return new SymbolProxy(swigJNI.SymbolProxy_assign(swigCPtr, this, SymbolProxy.getCPtr(proxy), proxy), false);
  }

  public SymbolProxy(Symbol object) {
    this(swigJNI.new_SymbolProxy__SWIG_3(Symbol.getCPtr(object), object), true);
  }

  public SymbolProxy(String objectID) {
    this(swigJNI.new_SymbolProxy__SWIG_4(objectID), true);
  }

  /**
   * A zero native result becomes null. Otherwise the returned Symbol owns its address and will
   * free it when deleted or finalized.
   */
  public Symbol get() {
    long cPtr = swigJNI.SymbolProxy_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Symbol(cPtr, true);
  }

  public Symbol lock() {
    long cPtr = swigJNI.SymbolProxy_lock(swigCPtr, this);
    return (cPtr == 0) ? null : new Symbol(cPtr, true);
  }

  public String getID() {
    return swigJNI.SymbolProxy_getID(swigCPtr, this);
  }

  public void setID(String pID) {
    swigJNI.SymbolProxy_setID(swigCPtr, this, pID);
  }

}
