/*
 * Wraps a native estimate editor for Java through JNI calls in swigJNI, with each wrapper holding
 * the native address in swigCPtr and a flag saying whether it must free it. Static methods add,
 * remove, test and price a SymbolInstance at plan, floor, room or symbol-only scope. Instance
 * methods act on an editor created by the no-argument constructor and given a PlanData through
 * init, and then update, save, clear or price it. RegroupMode maps Java constants to the int codes
 * that setRegroupMode sends, and CostWithTaxesResult wraps the native cost breakdown that
 * getCostWithTaxes returns.
 */
package com.evravio.magicplan.sdk.swig;

public class EstimateEditor {
  /**
   * Native object address; 0 means there is no object, either because none was set or because
   * delete() cleared it.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object in delete(), and false for wrappers that
   * borrow memory owned elsewhere.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer as given, and cMemoryOwn decides whether delete() will free
   * it.
   */
  public EstimateEditor(long cPtr, boolean cMemoryOwn) {
	  swigCMemOwn = cMemoryOwn;
	  swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so JNI calls receive a null native pointer instead of the Java
   * side throwing NullPointerException.
   */
  public static long getCPtr(EstimateEditor obj) {
	  return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned native object that was never deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the native delete and the pointer is zeroed afterwards, so a
   * second call, or the finalizer after an explicit call, frees nothing twice. A borrowed wrapper
   * only has its pointer zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_EstimateEditor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull () {
	return swigCPtr == 0;
  }

  /**
   * Changes who frees the native object: after passing false, delete() only zeroes the pointer.
   */
  public void setOwnership (boolean cMemoryOwn) {	
	  swigCMemOwn = cMemoryOwn;
  }

  /**
   * Each call passes the Java wrapper beside its pointer, which keeps the wrapper reachable, so
   * its finalizer cannot free the native object while the native call runs.
   */
  public static double ComputeCost(SymbolInstance symbol) {
    return swigJNI.EstimateEditor_ComputeCost(SymbolInstance.getCPtr(symbol), symbol);
  }

  /**
   * The NoCheck overloads differ only in taking a Floor or a PMRoom, and the suffixed JNI name
   * selects the matching native overload.
   */
  public static void AddObjectToEstimateNoCheck(Floor floor, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimateNoCheck__SWIG_0(Floor.getCPtr(floor), floor, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimateNoCheck(PMRoom room, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimateNoCheck__SWIG_1(PMRoom.getCPtr(room), room, SymbolInstance.getCPtr(symbol), symbol);
  }

  /**
   * The AddObjectToEstimate overloads take a PlanData, a Floor, a PMRoom or no container, and each
   * one reaches its own suffixed JNI entry.
   */
  public static void AddObjectToEstimate(PlanData planData, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimate__SWIG_0(PlanData.getCPtr(planData), planData, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimate(Floor floor, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimate__SWIG_1(Floor.getCPtr(floor), floor, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimate(PMRoom room, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimate__SWIG_2(PMRoom.getCPtr(room), room, SymbolInstance.getCPtr(symbol), symbol);
  }

  /**
   * Unlike its static neighbours, this method acts on this editor's native object and passes
   * sectionIndex through unchanged.
   */
  public void AddObjectsToEstimate(int sectionIndex, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectsToEstimate(swigCPtr, this, sectionIndex, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimate(SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimate__SWIG_3(SymbolInstance.getCPtr(symbol), symbol);
  }

  /**
   * Static with no Java-side state; the answer comes entirely from native code.
   */
  public static boolean IsObjectEstimatable(SymbolInstance symbol) {
    return swigJNI.EstimateEditor_IsObjectEstimatable(SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimateIfEstimatable(PlanData planData, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimateIfEstimatable__SWIG_0(PlanData.getCPtr(planData), planData, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimateIfEstimatable(Floor floor, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimateIfEstimatable__SWIG_1(Floor.getCPtr(floor), floor, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void AddObjectToEstimateIfEstimatable(PMRoom room, SymbolInstance symbol) {
    swigJNI.EstimateEditor_AddObjectToEstimateIfEstimatable__SWIG_2(PMRoom.getCPtr(room), room, SymbolInstance.getCPtr(symbol), symbol);
  }

  /**
   * Removal mirrors the add overloads, with PlanData, Floor, PMRoom and symbol-only forms that
   * each have their own JNI entry.
   */
  public static void RemoveObjectFromEstimate(PlanData planData, SymbolInstance symbol) {
    swigJNI.EstimateEditor_RemoveObjectFromEstimate__SWIG_0(PlanData.getCPtr(planData), planData, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void RemoveObjectFromEstimate(Floor floor, SymbolInstance symbol) {
    swigJNI.EstimateEditor_RemoveObjectFromEstimate__SWIG_1(Floor.getCPtr(floor), floor, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void RemoveObjectFromEstimate(PMRoom room, SymbolInstance symbol) {
    swigJNI.EstimateEditor_RemoveObjectFromEstimate__SWIG_2(PMRoom.getCPtr(room), room, SymbolInstance.getCPtr(symbol), symbol);
  }

  public static void RemoveObjectFromEstimate(SymbolInstance symbol) {
    swigJNI.EstimateEditor_RemoveObjectFromEstimate__SWIG_3(SymbolInstance.getCPtr(symbol), symbol);
  }

  /**
   * Typesafe enum class used in place of a Java enum; each constant carries the int code sent to
   * native code and the name that toString() returns.
   */
  public final static class RegroupMode {
    /**
     * The constants are built in declaration order while swigNext still holds its default 0, so
     * BySection, All and DontRegroup get 0, 1 and 2. The later swigNext = 0 initializer runs after
     * them and leaves their codes unchanged.
     */
    public final static RegroupMode RegroupMode_BySection = new RegroupMode("RegroupMode_BySection");
    public final static RegroupMode RegroupMode_All = new RegroupMode("RegroupMode_All");
    public final static RegroupMode RegroupMode_DontRegroup = new RegroupMode("RegroupMode_DontRegroup");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Tries the value as an array index first, which succeeds when codes equal positions as they
     * do here, and otherwise scans every constant. Example: 1 hits swigValues[1], which is
     * RegroupMode_All, while 5 fails both checks and throws IllegalArgumentException.
     */
    public static RegroupMode swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + RegroupMode.class + " with value " + swigValue);
    }

    private RegroupMode(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Any later name-only constant continues from swigValue+1, so a value of 10 makes the next one
     * 11.
     */
    private RegroupMode(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Reuses another constant's code, and numbering continues after it.
     */
    private RegroupMode(String swigName, RegroupMode swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * The array order must match the codes for the direct-index path in swigToEnum to hit.
     */
    private static RegroupMode[] swigValues = { RegroupMode_BySection, RegroupMode_All, RegroupMode_DontRegroup };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Creates a new native editor that this wrapper owns.
   */
  public EstimateEditor() {
    this(swigJNI.new_EstimateEditor(), true);
  }

  public boolean init(PlanData planData) {
    return swigJNI.EstimateEditor_init(swigCPtr, this, PlanData.getCPtr(planData), planData);
  }

  public void clear() {
    swigJNI.EstimateEditor_clear(swigCPtr, this);
  }

  /**
   * A null mode throws NullPointerException in Java before any native call is made.
   */
  public void setRegroupMode(RegroupMode mode) {
    swigJNI.EstimateEditor_setRegroupMode(swigCPtr, this, mode.swigValue());
  }

  public boolean update(boolean displayCandidates) {
    return swigJNI.EstimateEditor_update(swigCPtr, this, displayCandidates);
  }

  public void save() {
    swigJNI.EstimateEditor_save(swigCPtr, this);
  }

  /**
   * The returned wrapper does not own its native object, so deleting it only clears its own
   * pointer and frees nothing.
   */
  public EstimatedObjects getObjects() {
    return new EstimatedObjects(swigJNI.EstimateEditor_getObjects(swigCPtr, this), false);
  }

  public double getCostWithoutTaxes(EstimatedObjects objects) {
    return swigJNI.EstimateEditor_getCostWithoutTaxes__SWIG_0(swigCPtr, this, EstimatedObjects.getCPtr(objects), objects);
  }

  public double getCostWithoutTaxes() {
    return swigJNI.EstimateEditor_getCostWithoutTaxes__SWIG_1(swigCPtr, this);
  }

  /**
   * Both getCostWithTaxes forms return a wrapper that owns its native result and frees it on
   * delete() or finalization. This form passes the given EstimatedObjects, and the other form
   * passes none.
   */
  public CostWithTaxesResult getCostWithTaxes(EstimatedObjects objects) {
    return new CostWithTaxesResult(swigJNI.EstimateEditor_getCostWithTaxes__SWIG_0(swigCPtr, this, EstimatedObjects.getCPtr(objects), objects), true);
  }

  public CostWithTaxesResult getCostWithTaxes() {
    return new CostWithTaxesResult(swigJNI.EstimateEditor_getCostWithTaxes__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Follows the same pointer and ownership rules as EstimateEditor, and exposes four numeric
   * fields plus string renderings of the native cost result.
   */
  public static class CostWithTaxesResult {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public CostWithTaxesResult(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  public static long getCPtr(CostWithTaxesResult obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
        	swigJNI.delete_EstimateEditor_CostWithTaxesResult(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public boolean isNull () {
		return swigCPtr == 0;
	  }

	  public void setOwnership (boolean cMemoryOwn) {	
		  swigCMemOwn = cMemoryOwn;
	  }
    
    /**
     * Each toString method returns a string built by native code from the native result, with no
     * formatting done in Java.
     */
    public String toStringWithoutTaxes() {
      return swigJNI.EstimateEditor_CostWithTaxesResult_toStringWithoutTaxes(swigCPtr, this);
    }

    public String toStringTaxable() {
      return swigJNI.EstimateEditor_CostWithTaxesResult_toStringTaxable(swigCPtr, this);
    }

    public String toStringDiscounts() {
      return swigJNI.EstimateEditor_CostWithTaxesResult_toStringDiscounts(swigCPtr, this);
    }

    public String toStringTaxes() {
      return swigJNI.EstimateEditor_CostWithTaxesResult_toStringTaxes(swigCPtr, this);
    }

    public String toStringWithTaxes() {
      return swigJNI.EstimateEditor_CostWithTaxesResult_toStringWithTaxes(swigCPtr, this);
    }

    public double getTaxes() {
      return swigJNI.EstimateEditor_CostWithTaxesResult_getTaxes(swigCPtr, this);
    }

    /**
     * Each setter writes straight to the native field, so the matching getter reads back the new
     * value.
     */
    public void setWithoutTaxes(double value) {
    	swigJNI.EstimateEditor_CostWithTaxesResult_withoutTaxes_set(swigCPtr, this, value);
    }

    public double getWithoutTaxes() {
    	return swigJNI.EstimateEditor_CostWithTaxesResult_withoutTaxes_get(swigCPtr, this);
    }

    public void setTaxable(double value) {
    	swigJNI.EstimateEditor_CostWithTaxesResult_taxable_set(swigCPtr, this, value);
    }

    public double getTaxable() {
    	return swigJNI.EstimateEditor_CostWithTaxesResult_taxable_get(swigCPtr, this);
    }

    public void setDiscounts(double value) {
    	swigJNI.EstimateEditor_CostWithTaxesResult_discounts_set(swigCPtr, this, value);
    }

    public double getDiscounts() {
    	return swigJNI.EstimateEditor_CostWithTaxesResult_discounts_get(swigCPtr, this);
    }

    public void setTotal(double value) {
    	swigJNI.EstimateEditor_CostWithTaxesResult_total_set(swigCPtr, this, value);
    }

    public double getTotal() {
    	return swigJNI.EstimateEditor_CostWithTaxesResult_total_get(swigCPtr, this);
    }

    /**
     * Creates a fresh native result that this wrapper owns.
     */
    public CostWithTaxesResult() {
      this(swigJNI.new_EstimateEditor_CostWithTaxesResult(), true);
    }
  }
}
