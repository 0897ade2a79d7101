package com.evravio.magicplan.sdk.swig;

/**
 * JNI entry points for the native SDK wrapper classes.
 */
public class swigJNI {

  /**
   * JNI binds every method below by its exact package, class and method name. Renaming any of
   * them, the class or the package leaves the call unbound, and it throws UnsatisfiedLinkError;
   * the native library has to be loaded before the first call for the same reason. Every long that
   * stands for an object is a raw native address. Each such address argument is followed by its
   * Java wrapper so the wrapper stays reachable, and cannot be collected, while native code uses
   * the address.
   */
  public final static native void ConstFormMap_set(long jarg1, ConstFormMap jarg1_, String jarg2, long jarg3, Form jarg3_);
  public final static native long ConstFormMap_get(long jarg1, ConstFormMap jarg1_, String jarg2);
  public final static native boolean ConstFormMap_has_key(long jarg1, ConstFormMap jarg1_, String jarg2);
  public final static native void ConstFormMap_del(long jarg1, ConstFormMap jarg1_, String jarg2);
  public final static native long ConstFormMap_size(long jarg1, ConstFormMap jarg1_);
  public final static native void ConstFormMap_clear(long jarg1, ConstFormMap jarg1_);
  public final static native boolean ConstFormMap_empty(long jarg1, ConstFormMap jarg1_);
  public final static native long ConstSymbolMap_size(long jarg1, ConstSymbolMap jarg1_);
  public final static native boolean ConstSymbolMap_empty(long jarg1, ConstSymbolMap jarg1_);
  public final static native void ConstSymbolMap_clear(long jarg1, ConstSymbolMap jarg1_);
  public final static native long ConstSymbolMap_get(long jarg1, ConstSymbolMap jarg1_, String jarg2);
  public final static native void ConstSymbolMap_set(long jarg1, ConstSymbolMap jarg1_, String jarg2, long jarg3, Symbol jarg3_);
  public final static native void ConstSymbolMap_del(long jarg1, ConstSymbolMap jarg1_, String jarg2);
  public final static native boolean ConstSymbolMap_has_key(long jarg1, ConstSymbolMap jarg1_, String jarg2);
  public final static native long ConstFieldMap_size(long jarg1, ConstFieldMap jarg1_);
  public final static native boolean ConstFieldMap_empty(long jarg1, ConstFieldMap jarg1_);
  public final static native void ConstFieldMap_clear(long jarg1, ConstFieldMap jarg1_);
  public final static native long ConstFieldMap_get(long jarg1, ConstFieldMap jarg1_, String jarg2);
  public final static native void ConstFieldMap_set(long jarg1, ConstFieldMap jarg1_, String jarg2, long jarg3, Field jarg3_);
  public final static native void ConstFieldMap_del(long jarg1, ConstFieldMap jarg1_, String jarg2);
  public final static native boolean ConstFieldMap_has_key(long jarg1, ConstFieldMap jarg1_, String jarg2);
  public final static native long ConstCategoryMap_size(long jarg1, ConstCategoryMap jarg1_);
  public final static native boolean ConstCategoryMap_empty(long jarg1, ConstCategoryMap jarg1_);
  public final static native void ConstCategoryMap_clear(long jarg1, ConstCategoryMap jarg1_);
  public final static native long ConstCategoryMap_get(long jarg1, ConstCategoryMap jarg1_, String jarg2);
  public final static native void ConstCategoryMap_set(long jarg1, ConstCategoryMap jarg1_, String jarg2, long jarg3, Category jarg3_);
  public final static native void ConstCategoryMap_del(long jarg1, ConstCategoryMap jarg1_, String jarg2);
  public final static native boolean ConstCategoryMap_has_key(long jarg1, ConstCategoryMap jarg1_, String jarg2);
  /**
   * The named colours take no address and return the address of a native colour, so the caller
   * builds the wrapper.
   */
  public final static native long Color_Yellow();
  public final static native long Color_Red();
  public final static native long Color_Transparent();
  public final static native long Color_White();
  public final static native long Color_SoftGray();
  /**
   * The channels come back as double, not as bytes.
   */
  public final static native double Color_red(long jarg1, Color jarg1_);
  public final static native double Color_green(long jarg1, Color jarg1_);
  public final static native double Color_blue(long jarg1, Color jarg1_);
  public final static native double Color_alpha(long jarg1, Color jarg1_);
  /**
   * These return long rather than int. If the packed colour is 32 bits wide, a value with the top
   * bit set stays positive here: 0xFF000000 is 4278190080 as a long. Narrowing it to int gives
   * -16777216.
   */
  public final static native long Color_asARGB(long jarg1, Color jarg1_);
  public final static native long Color_asRGBA(long jarg1, Color jarg1_);
  public final static native long ConstFormPtrVector_size(long jarg1, ConstFormPtrVector jarg1_);
  public final static native long ConstFormPtrVector_capacity(long jarg1, ConstFormPtrVector jarg1_);
  public final static native void ConstFormPtrVector_reserve(long jarg1, ConstFormPtrVector jarg1_, long jarg2);
  public final static native boolean ConstFormPtrVector_isEmpty(long jarg1, ConstFormPtrVector jarg1_);
  public final static native void ConstFormPtrVector_clear(long jarg1, ConstFormPtrVector jarg1_);
  public final static native void ConstFormPtrVector_add(long jarg1, ConstFormPtrVector jarg1_, long jarg2, Form jarg2_);
  /**
   * Indices for get, set and remove are int, while size and capacity come back as long. A loop
   * from 0 to size - 1 needs the long size cast to int first. The same split applies to every
   * vector type in this file.
   */
  public final static native long ConstFormPtrVector_get(long jarg1, ConstFormPtrVector jarg1_, int jarg2);
  public final static native void ConstFormPtrVector_set(long jarg1, ConstFormPtrVector jarg1_, int jarg2, long jarg3, Form jarg3_);
  public final static native void ConstFormPtrVector_remove(long jarg1, ConstFormPtrVector jarg1_, int jarg2);
  public final static native long ConstSymbolPtrVector_size(long jarg1, ConstSymbolPtrVector jarg1_);
  public final static native long ConstSymbolPtrVector_capacity(long jarg1, ConstSymbolPtrVector jarg1_);
  public final static native void ConstSymbolPtrVector_reserve(long jarg1, ConstSymbolPtrVector jarg1_, long jarg2);
  public final static native boolean ConstSymbolPtrVector_isEmpty(long jarg1, ConstSymbolPtrVector jarg1_);
  public final static native void ConstSymbolPtrVector_clear(long jarg1, ConstSymbolPtrVector jarg1_);
  public final static native void ConstSymbolPtrVector_add(long jarg1, ConstSymbolPtrVector jarg1_, long jarg2, Symbol jarg2_);
  public final static native long ConstSymbolPtrVector_get(long jarg1, ConstSymbolPtrVector jarg1_, int jarg2);
  public final static native void ConstSymbolPtrVector_set(long jarg1, ConstSymbolPtrVector jarg1_, int jarg2, long jarg3, Symbol jarg3_);
  public final static native void ConstSymbolPtrVector_remove(long jarg1, ConstSymbolPtrVector jarg1_, int jarg2);
  public final static native long ConstFieldPtrVector_size(long jarg1, ConstFieldPtrVector jarg1_);
  public final static native long ConstFieldPtrVector_capacity(long jarg1, ConstFieldPtrVector jarg1_);
  public final static native void ConstFieldPtrVector_reserve(long jarg1, ConstFieldPtrVector jarg1_, long jarg2);
  public final static native boolean ConstFieldPtrVector_isEmpty(long jarg1, ConstFieldPtrVector jarg1_);
  public final static native void ConstFieldPtrVector_clear(long jarg1, ConstFieldPtrVector jarg1_);
  public final static native void ConstFieldPtrVector_add(long jarg1, ConstFieldPtrVector jarg1_, long jarg2, Field jarg2_);
  public final static native long ConstFieldPtrVector_get(long jarg1, ConstFieldPtrVector jarg1_, int jarg2);
  public final static native void ConstFieldPtrVector_set(long jarg1, ConstFieldPtrVector jarg1_, int jarg2, long jarg3, Field jarg3_);
  public final static native void ConstFieldPtrVector_remove(long jarg1, ConstFieldPtrVector jarg1_, int jarg2);
  public final static native long ConstCategoryPtrVector_size(long jarg1, ConstCategoryPtrVector jarg1_);
  public final static native long ConstCategoryPtrVector_capacity(long jarg1, ConstCategoryPtrVector jarg1_);
  public final static native void ConstCategoryPtrVector_reserve(long jarg1, ConstCategoryPtrVector jarg1_, long jarg2);
  public final static native boolean ConstCategoryPtrVector_isEmpty(long jarg1, ConstCategoryPtrVector jarg1_);
  public final static native void ConstCategoryPtrVector_clear(long jarg1, ConstCategoryPtrVector jarg1_);
  public final static native void ConstCategoryPtrVector_add(long jarg1, ConstCategoryPtrVector jarg1_, long jarg2, Category jarg2_);
  public final static native long ConstCategoryPtrVector_get(long jarg1, ConstCategoryPtrVector jarg1_, int jarg2);
  public final static native void ConstCategoryPtrVector_set(long jarg1, ConstCategoryPtrVector jarg1_, int jarg2, long jarg3, Category jarg3_);
  public final static native void ConstCategoryPtrVector_remove(long jarg1, ConstCategoryPtrVector jarg1_, int jarg2);
  /**
   * ConstSymbolInstanceWithId is a pair: first is a String id and second is a SymbolInstance
   * address. ConstSymbolInstancesWithIds stores these pairs, passed in by address.
   */
  public final static native void ConstSymbolInstanceWithId_first_set(long jarg1, ConstSymbolInstanceWithId jarg1_, String jarg2);
  public final static native String ConstSymbolInstanceWithId_first_get(long jarg1, ConstSymbolInstanceWithId jarg1_);
  public final static native void ConstSymbolInstanceWithId_second_set(long jarg1, ConstSymbolInstanceWithId jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native long ConstSymbolInstanceWithId_second_get(long jarg1, ConstSymbolInstanceWithId jarg1_);
  public final static native long ConstSymbolInstancesWithIds_size(long jarg1, ConstSymbolInstancesWithIds jarg1_);
  public final static native long ConstSymbolInstancesWithIds_capacity(long jarg1, ConstSymbolInstancesWithIds jarg1_);
  public final static native void ConstSymbolInstancesWithIds_reserve(long jarg1, ConstSymbolInstancesWithIds jarg1_, long jarg2);
  public final static native boolean ConstSymbolInstancesWithIds_isEmpty(long jarg1, ConstSymbolInstancesWithIds jarg1_);
  public final static native void ConstSymbolInstancesWithIds_clear(long jarg1, ConstSymbolInstancesWithIds jarg1_);
  public final static native void ConstSymbolInstancesWithIds_add(long jarg1, ConstSymbolInstancesWithIds jarg1_, long jarg2, ConstSymbolInstanceWithId jarg2_);
  public final static native long ConstSymbolInstancesWithIds_get(long jarg1, ConstSymbolInstancesWithIds jarg1_, int jarg2);
  public final static native void ConstSymbolInstancesWithIds_set(long jarg1, ConstSymbolInstancesWithIds jarg1_, int jarg2, long jarg3, ConstSymbolInstanceWithId jarg3_);
  public final static native void ConstSymbolInstancesWithIds_remove(long jarg1, ConstSymbolInstancesWithIds jarg1_, int jarg2);
  public final static native long DynamicForm_getSymbolInstance(long jarg1, DynamicForm jarg1_);
  /**
   * The DyanmicForm spelling here and on the next line is part of the native symbol and has to
   * stay exactly as written for the binding to resolve.
   */
  public final static native String DyanmicFormCategoryID_get();
  public final static native String DyanmicFormObjectSymbolID_get();
  public final static native long CustomAttributeDynamicForm_GetCustomAttributesListField(long jarg1, Symbol jarg1_);
  public final static native String DynamicForm_getExistingID(long jarg1, DynamicForm jarg1_);
  public final static native void DynamicForm_changeValue(long jarg1, DynamicForm jarg1_, long jarg2, FormSession jarg2_, String jarg3, long jarg4, FormValue jarg4_);
  public final static native void DynamicForm_setDefaultValues(long jarg1, DynamicForm jarg1_, long jarg2, FormSession jarg2_);
  public final static native void DynamicForm_save(long jarg1, DynamicForm jarg1_);
  public final static native String DynamicForm_getFormName(long jarg1, DynamicForm jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes separate overloads of one native method: _0 builds with no
   * argument and _1 with a String. A suffix and its argument list must stay paired, or the call
   * lands on the wrong native overload.
   */
  public final static native void DynamicForm_buildForm__SWIG_0(long jarg1, DynamicForm jarg1_);
  public final static native void DynamicForm_buildForm__SWIG_1(long jarg1, DynamicForm jarg1_, String jarg2);
  public final static native String CustomAttributeSymbolID_get();
  public final static native String CustomAttributeDynamicFormID_get();
  public final static native long CustomAttributeDynamicForm_getField(long jarg1, CustomAttributeDynamicForm jarg1_);
  public final static native long CustomAttributeDynamicForm_getForm(long jarg1, CustomAttributeDynamicForm jarg1_);
  /**
   * The upcast turns a CustomAttributeDynamicForm address into the address of its base-class part.
   * With C++ multiple inheritance the two addresses can differ, so a base-type wrapper must be
   * built from this result, never from the raw derived address.
   */
  public final static native long CustomAttributeDynamicForm_SWIGUpcast(long jarg1);
  /**
   * Assign takes two addresses and returns an address rather than a Java object, so the result has
   * to be wrapped before use. EstimatedObject_assign follows the same shape.
   */
  public final static native long Device_assign(long jarg1, Device jarg1_, long jarg2, Device jarg2_);
  public final static native String Device_getDeviceID(long jarg1, Device jarg1_);
  public final static native void Device_setDeviceID(long jarg1, Device jarg1_, String jarg2);
  public final static native void Device_setDeviceName(long jarg1, Device jarg1_, String jarg2);
  public final static native String Device_getDeviceName(long jarg1, Device jarg1_);
  public final static native void Device_setModel(long jarg1, Device jarg1_, String jarg2);
  public final static native String Device_getModel(long jarg1, Device jarg1_);
  public final static native void Device_setSystemName(long jarg1, Device jarg1_, String jarg2);
  public final static native String Device_getSystemName(long jarg1, Device jarg1_);
  public final static native void Device_setSystemVersion(long jarg1, Device jarg1_, String jarg2);
  public final static native String Device_getSystemVersion(long jarg1, Device jarg1_);
  public final static native String Device_getHumanRepresentation(long jarg1, Device jarg1_);
  public final static native void Device_clear(long jarg1, Device jarg1_);
  public final static native boolean Defaults_isSelectionManagerDebuggingActivated(long jarg1, Defaults jarg1_);
  /**
   * Defaults_Get and the capitalised Get*Bucket methods take no receiver. The lowercase
   * getSymbolsBucket and getPlansBucket, and their setters, act on one Defaults instance.
   * GetPlansBucket and getPlansBucket are separate entry points and not interchangeable.
   */
  public final static native long Defaults_Get();
  public final static native long Defaults_GetProdSymbolsBucket();
  public final static native long Defaults_GetDevSymbolsBucket();
  public final static native long Defaults_GetAPSymbolsBucket();
  public final static native long Defaults_GetPlansBucket();
  public final static native long Defaults_GetHardwareBucket();
  public final static native long Defaults_getSymbolsBucket(long jarg1, Defaults jarg1_);
  public final static native long Defaults_getPlansBucket(long jarg1, Defaults jarg1_);
  public final static native void Defaults_setSymbolsBucket(long jarg1, Defaults jarg1_, long jarg2, BucketSpec jarg2_);
  public final static native void Defaults_setPlansBucket(long jarg1, Defaults jarg1_, long jarg2, BucketSpec jarg2_);
  /**
   * Each of these _get calls crosses into native code and hands back a String built for that call,
   * so compare the results with equals, not ==.
   */
  public final static native String CustomerFieldName_get();
  public final static native String CustomerFieldPhone_get();
  public final static native String CustomerFieldEmail_get();
  public final static native String CustomerFieldReference_get();
  public final static native String CustomerFieldNotes_get();
  public final static native String CustomerFieldStreet_get();
  public final static native String CustomerFieldPostalCode_get();
  public final static native String CustomerFieldCity_get();
  public final static native String CustomerFieldProvince_get();
  public final static native String CustomerFieldCountry_get();
  public final static native String CustomerFieldShipmentDate_get();
  public final static native String CustomerFieldShippingStreet_get();
  public final static native String CustomerFieldShippingPostalCode_get();
  public final static native String CustomerFieldShippingCity_get();
  public final static native String CustomerFieldShippingProvince_get();
  public final static native String CustomerFieldShippingCountry_get();
  public final static native String CustomerFieldShippingPhone_get();
  public final static native String ContentTypeFloorplan_get();
  public final static native String ContentTypeEstimate_get();
  public final static native String ContentTypeWeb_get();
  public final static native String ContentTypeCSI_get();
  public final static native String ContentTypeRollCut_get();
  /**
   * Init takes the PlanData to work on. Init and update each return a boolean, and update takes a
   * boolean flag as well.
   */
  public final static native boolean EstimateEditor_init(long jarg1, EstimateEditor jarg1_, long jarg2, PlanData jarg2_);
  public final static native void EstimateEditor_clear(long jarg1, EstimateEditor jarg1_);
  public final static native boolean EstimateEditor_update(long jarg1, EstimateEditor jarg1_, boolean jarg2);
  public final static native void EstimateEditor_save(long jarg1, EstimateEditor jarg1_);
  public final static native long EstimateEditor_getObjects(long jarg1, EstimateEditor jarg1_);
  /**
   * These static entry points take no EstimateEditor address and run without an editor instance.
   * The overloads differ only in the container passed first: PlanData (_0), Floor (_1), PMRoom
   * (_2), or none (_3) for the add and remove families.
   */
  public final static native double EstimateEditor_ComputeCost(long jarg1, SymbolInstance jarg1_);
  /**
   * Only the WithoutTaxes variants return a plain double. The WithTaxes variants return the
   * address of a result object whose fields are read through the CostWithTaxesResult accessors.
   * Each comes as _0, taking an explicit EstimatedObjects list, and _1, taking none.
   */
  public final static native double EstimateEditor_getCostWithoutTaxes__SWIG_0(long jarg1, EstimateEditor jarg1_, long jarg2, EstimatedObjects jarg2_);
  public final static native double EstimateEditor_getCostWithoutTaxes__SWIG_1(long jarg1, EstimateEditor jarg1_);
  public final static native long EstimateEditor_getCostWithTaxes__SWIG_0(long jarg1, EstimateEditor jarg1_, long jarg2, EstimatedObjects jarg2_);
  public final static native long EstimateEditor_getCostWithTaxes__SWIG_1(long jarg1, EstimateEditor jarg1_);
  public final static native void EstimateEditor_AddObjectToEstimate__SWIG_0(long jarg1, PlanData jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_AddObjectToEstimate__SWIG_1(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_AddObjectToEstimate__SWIG_2(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_AddObjectToEstimate__SWIG_3(long jarg1, SymbolInstance jarg1_);
  public final static native void EstimateEditor_RemoveObjectFromEstimate__SWIG_0(long jarg1, PlanData jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_RemoveObjectFromEstimate__SWIG_1(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_RemoveObjectFromEstimate__SWIG_2(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_RemoveObjectFromEstimate__SWIG_3(long jarg1, SymbolInstance jarg1_);
  public final static native void EstimateEditor_AddObjectToEstimateIfEstimatable__SWIG_0(long jarg1, PlanData jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_AddObjectToEstimateIfEstimatable__SWIG_1(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_AddObjectToEstimateIfEstimatable__SWIG_2(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native boolean EstimateEditor_IsObjectEstimatable(long jarg1, SymbolInstance jarg1_);
  public final static native void EstimateEditor_setRegroupMode(long jarg1, EstimateEditor jarg1_, int jarg2);
  public final static native void EstimateEditor_AddObjectsToEstimate(long jarg1, EstimateEditor jarg1_, int jarg2, long jarg3, SymbolInstance jarg3_);
  /**
   * The NoCheck variants exist only for Floor and PMRoom; there is no PlanData or container-less
   * form.
   */
  public final static native void EstimateEditor_AddObjectToEstimateNoCheck__SWIG_0(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void EstimateEditor_AddObjectToEstimateNoCheck__SWIG_1(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native double EstimateEditor_CostWithTaxesResult_taxable_get(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native void EstimateEditor_CostWithTaxesResult_taxable_set(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_, double jarg2);
  public final static native double EstimateEditor_CostWithTaxesResult_discounts_get(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native void EstimateEditor_CostWithTaxesResult_discounts_set(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_, double jarg2);
  /**
   * Taxes has only a getter, while taxable, discounts, withoutTaxes and total each have a getter
   * and a setter, so the tax figure cannot be written directly.
   */
  public final static native double EstimateEditor_CostWithTaxesResult_getTaxes(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native double EstimateEditor_CostWithTaxesResult_withoutTaxes_get(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native void EstimateEditor_CostWithTaxesResult_withoutTaxes_set(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_, double jarg2);
  public final static native double EstimateEditor_CostWithTaxesResult_total_get(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native void EstimateEditor_CostWithTaxesResult_total_set(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_, double jarg2);
  public final static native String EstimateEditor_CostWithTaxesResult_toStringTaxable(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native String EstimateEditor_CostWithTaxesResult_toStringDiscounts(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native String EstimateEditor_CostWithTaxesResult_toStringTaxes(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native String EstimateEditor_CostWithTaxesResult_toStringWithTaxes(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native String EstimateEditor_CostWithTaxesResult_toStringWithoutTaxes(long jarg1, EstimateEditor.CostWithTaxesResult jarg1_);
  public final static native double EstimatedObject_getHardCodedCost(long jarg1, EstimatedObject jarg1_);
  public final static native void EstimatedObject_setHardCodedCost(long jarg1, EstimatedObject jarg1_, double jarg2);
  /**
   * This takes only the object itself, with no container or editor address.
   */
  public final static native void EstimatedObject_addOrRemoveEstimatedObject(long jarg1, EstimatedObject jarg1_);
  public final static native double EstimatedObject_getCost(long jarg1, EstimatedObject jarg1_);
  public final static native long EstimatedObject_getObject(long jarg1, EstimatedObject jarg1_);
  public final static native boolean EstimatedObject_isTax(long jarg1, EstimatedObject jarg1_);
  public final static native boolean EstimatedObject_isTaxable(long jarg1, EstimatedObject jarg1_);
  public final static native boolean EstimatedObject_hasPrice(long jarg1, EstimatedObject jarg1_);
  public final static native boolean EstimatedObject_hasPercentage(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getLabel(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getSKU(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getValue(long jarg1, EstimatedObject jarg1_);
  public final static native double EstimatedObject_getUnitPrice(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getQuantity(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getSquareFootage(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getPrice(long jarg1, EstimatedObject jarg1_);
  public final static native String EstimatedObject_getFormatedUnitPrice(long jarg1, EstimatedObject jarg1_);
  public final static native void EstimatedObject_aggregate(long jarg1, EstimatedObject jarg1_, boolean jarg2);
  /**
   * Regrouped objects and sub-objects come back as addresses of native collections, not as Java
   * lists.
   */
  public final static native long EstimatedObject_getRegroupedObjects(long jarg1, EstimatedObject jarg1_);
  public final static native boolean EstimatedObject_isEstimated(long jarg1, EstimatedObject jarg1_);
  public final static native void EstimatedObject_setEstimateOnly(long jarg1, EstimatedObject jarg1_, boolean jarg2);
  public final static native void EstimatedObject_setEditing(long jarg1, EstimatedObject jarg1_, boolean jarg2);
  public final static native boolean EstimatedObject_isEstimateOnly(long jarg1, EstimatedObject jarg1_);
  public final static native boolean EstimatedObject_isEditing(long jarg1, EstimatedObject jarg1_);
  public final static native long EstimatedObject_getSubObjects(long jarg1, EstimatedObject jarg1_);
  public final static native long EstimatedObject_assign(long jarg1, EstimatedObject jarg1_, long jarg2, EstimatedObject jarg2_);
  public final static native long EstimatedObjects_size(long jarg1, EstimatedObjects jarg1_);
  public final static native long EstimatedObjects_capacity(long jarg1, EstimatedObjects jarg1_);
  public final static native void EstimatedObjects_reserve(long jarg1, EstimatedObjects jarg1_, long jarg2);
  public final static native boolean EstimatedObjects_isEmpty(long jarg1, EstimatedObjects jarg1_);
  public final static native void EstimatedObjects_clear(long jarg1, EstimatedObjects jarg1_);
  public final static native void EstimatedObjects_add(long jarg1, EstimatedObjects jarg1_, long jarg2, EstimatedObject jarg2_);
  public final static native long EstimatedObjects_get(long jarg1, EstimatedObjects jarg1_, int jarg2);
  public final static native void EstimatedObjects_set(long jarg1, EstimatedObjects jarg1_, int jarg2, long jarg3, EstimatedObject jarg3_);
  public final static native void EstimatedObjects_remove(long jarg1, EstimatedObjects jarg1_, int jarg2);
  public final static native void Event_setName(long jarg1, Event jarg1_, String jarg2);
  public final static native String Event_getName(long jarg1, Event jarg1_);
  /**
   * Parameters are String-to-String pairs keyed by name. getParams returns the whole set as a
   * native address.
   */
  public final static native void Event_setParam(long jarg1, Event jarg1_, String jarg2, String jarg3);
  public final static native String Event_getParam(long jarg1, Event jarg1_, String jarg2);
  public final static native long Event_getParams(long jarg1, Event jarg1_);
  public final static native void Event_clear(long jarg1, Event jarg1_);
  /**
   * Equality is decided in native code from the two addresses, not by Java reference.
   */
  public final static native boolean Event_equals(long jarg1, Event jarg1_, long jarg2, Event jarg2_);
  /**
   * Tag, ParamTag and NameAttributeName take no receiver and return names from the native side.
   */
  public final static native String Event_Tag();
  public final static native String Event_ParamTag();
  public final static native String Event_NameAttributeName();
  public final static native long EventVector_size(long jarg1, EventVector jarg1_);
  public final static native long EventVector_capacity(long jarg1, EventVector jarg1_);
  public final static native void EventVector_reserve(long jarg1, EventVector jarg1_, long jarg2);
  public final static native boolean EventVector_isEmpty(long jarg1, EventVector jarg1_);
  public final static native void EventVector_clear(long jarg1, EventVector jarg1_);
  public final static native void EventVector_add(long jarg1, EventVector jarg1_, long jarg2, Event jarg2_);
  public final static native long EventVector_get(long jarg1, EventVector jarg1_, int jarg2);
  public final static native void EventVector_set(long jarg1, EventVector jarg1_, int jarg2, long jarg3, Event jarg3_);
  public final static native void EventVector_remove(long jarg1, EventVector jarg1_, int jarg2);
}
