/*
 * Wraps a native form field definition. getID and the value accessors read it through swigCPtr,
 * getValueAt and getFilteredValues wrap their results without ownership, and delete releases the
 * field only when this wrapper owns it.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * A form field as the symbol catalogue defines it: id, values and how they may be filtered.
 */
public class Field {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public Field(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Field obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Field(swigCPtr);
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
    return swigJNI.Field_getID(swigCPtr, this);
  }

  public long getValueCount() {
    return swigJNI.Field_getValueCount(swigCPtr, this);
  }

  public FieldValue getValueAt(long index) {
    long cPtr = swigJNI.Field_getValueAt(swigCPtr, this, index);
    // Address 0 yields null. Otherwise the value wrapper does not own the value, so deleting that
    // wrapper releases nothing.
    return (cPtr == 0) ? null : new FieldValue(cPtr, false);
  }

  /**
   * Values allowed for the given app-mode mask; currentValue is kept even when filtered out.
   */
  public FieldValueVector getFilteredValues(int appModeMask, String currentValue) {
    long cPtr = swigJNI.Field_getFilteredValues__SWIG_1(swigCPtr, this, appModeMask, currentValue);
    // Built with ownership false, so neither delete nor finalize on the returned vector releases
    // it.
    return (cPtr == 0) ? null : new FieldValueVector(cPtr, false);
  }

  public boolean valuesHaveImagesOrDescriptions() {
    // Answers in one native call, without walking the values from Java.
    return swigJNI.Field_valuesHaveImagesOrDescriptions(swigCPtr, this);
  }
}
