/*
 * Each method takes the raw pointer first and, for calls on an object, the wrapper itself; the
 * delete_ methods free the native memory that the wrappers' delete() releases. As native methods
 * they throw UnsatisfiedLinkError until the library implementing them is loaded.
 */
package com.evravio.utils.swig;

/**
 * Native entry points of the utils module (string maps and string vectors). Pointers travel as long,
 * 0 standing for a null object.
 */
public class utilsJNI {
  public final static native void delete_MapStringString(long jarg1);
  public final static native boolean MapStringVectorOfStrings_has_key(long jarg1, MapStringVectorOfStrings jarg1_, String jarg2);
  public final static native long MapStringVectorOfStrings_get(long jarg1, MapStringVectorOfStrings jarg1_, String jarg2);
  public final static native void delete_MapStringVectorOfStrings(long jarg1);
  public final static native long VectorOfStrings_size(long jarg1, VectorOfStrings jarg1_);
  public final static native String VectorOfStrings_get(long jarg1, VectorOfStrings jarg1_, int jarg2);
  public final static native void delete_VectorOfStrings(long jarg1);
}
