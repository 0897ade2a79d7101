package com.evravio.magicplan.sdk.swig;

/**
 * Native JNI bindings used by the SWIG wrappers.
 * Declares the native entry points for Floors, Form, FormInstance, FormMap, FormPtrVector,
 * FormSession, FormValue, FormValueVector, Furniture, Furnitures, ImperialScales and related helpers.
 */
public class swigJNI {
  
  /**
   * Every method here is native and has no Java body, so the shared library exporting the matching
   * symbols has to be loaded before the first call. Until it is, each call throws
   * UnsatisfiedLinkError. Each JNI symbol is built from the package, this class name and the
   * method name, with every underscore written as "_1". For example, Floors_size links to
   * Java_com_evravio_magicplan_sdk_swig_swigJNI_Floors_1size. Renaming a method, this class or
   * the package therefore breaks the link at run time, even though the Java still compiles.
   */
  public final static native String GetAppStoreURL(int jarg1);
  public final static native String GetFacebookAppID(int jarg1);
  /**
   * Enum values are read from the native library on each call instead of being fixed as Java
   * literals, so they always match the loaded library. Any Java code that caches them in a static
   * field must run only after the library is loaded.
   */
  public final static native int ImageTypeNone_get();
  public final static native int ImageTypeRealistic_get();
  public final static native int ImageTypeSchematic_get();
  public final static native int ImageTypeAnchor_get();
  public final static native int ImageTypeMenu_get();
  public final static native int ImageTypeBoth_get();
  public final static native int ImageTypeMask_get();
  /**
   * Identifiers come back as new Java strings, so compare them with equals; each call may hand
   * back a distinct String instance, and == can then fail.
   */
  public final static native String GetGenericSymbolID();
  public final static native String GetCustomerSymbolID();
  public final static native String GetGenericCategoryID();
  /**
   * This returns a long while GetAppModeName and GetReadableAppModeName take an int, so a mode
   * parsed from a string has to be cast down before it is passed back. A value outside the int
   * range does not survive that cast.
   */
  public final static native long GetAppModeFromStr(String jarg1);
  public final static native String GetAppModeName(int jarg1);
  public final static native String GetReadableAppModeName(int jarg1);
  /**
   * The mask comes back as a long while GetSymbolTypeName takes an int, so the same narrowing
   * applies before a mask is passed back.
   */
  public final static native long GetSymbolTypeMaskFromString(String jarg1);
  public final static native String GetSymbolTypeName(int jarg1);
  /**
   * From here on, an object argument arrives as two parameters: the native address as a long and
   * the Java wrapper for it. Passing the wrapper keeps it reachable for the whole call. Without
   * it, the garbage collector could finalize the wrapper and release the native object while
   * native code is still using the address.
   */
  public final static native String GetSymbolTypeStr(long jarg1, SymbolTypeOptions jarg1_);
  public final static native void ImperialScales_clear(long jarg1, ImperialScales jarg1_);
  public final static native void ImperialScales_add(long jarg1, ImperialScales jarg1_, int jarg2);
  public final static native long ImperialScales_capacity(long jarg1, ImperialScales jarg1_);
  public final static native void ImperialScales_reserve(long jarg1, ImperialScales jarg1_, long jarg2);
  public final static native boolean ImperialScales_isEmpty(long jarg1, ImperialScales jarg1_);
  public final static native int ImperialScales_get(long jarg1, ImperialScales jarg1_, int jarg2);
  public final static native void ImperialScales_remove(long jarg1, ImperialScales jarg1_, int jarg2);
  public final static native void Floors_clear(long jarg1, Floors jarg1_);
  /**
   * Size and capacity come back as long, but get, set and remove take an int index. A count must
   * be narrowed before it drives an index loop, and positions past Integer.MAX_VALUE cannot be
   * reached.
   */
  public final static native long Floors_size(long jarg1, Floors jarg1_);
  public final static native long Floors_capacity(long jarg1, Floors jarg1_);
  public final static native void Floors_reserve(long jarg1, Floors jarg1_, long jarg2);
  public final static native boolean Floors_isEmpty(long jarg1, Floors jarg1_);
  /**
   * This returns a bare native address, not a Java object, and the caller has to wrap it. Holding
   * only this long does not keep the Floors wrapper reachable.
   */
  public final static native long Floors_get(long jarg1, Floors jarg1_, int jarg2);
  /**
   * Both the Floors wrapper and the Floor wrapper are passed, so neither can be collected while
   * native code copies from or stores the Floor address.
   */
  public final static native void Floors_set(long jarg1, Floors jarg1_, int jarg2, long jarg3, Floor jarg3_);
  public final static native void Floors_remove(long jarg1, Floors jarg1_, int jarg2);
  /**
   * Form kind identifiers are supplied by the native library as strings. Compare them with equals
   * rather than ==.
   */
  public final static native String FormAbstract_get();
  public final static native String FormPricing_get();
  public final static native String FormWire_get();
  public final static native String FormWall_get();
  public final static native String FormRoll_get();
  public final static native String FormTile_get();
  public final static native String FormCSI_get();
  public final static native String FormPolyline_get();
  public final static native String FormLabel_get();
  public final static native String FormNotesAndImages_get();
  public final static native String FormCustomFields_get();
  public final static native String FormResize_get();
  public final static native String FormCustomAttributesCreation_get();
  public final static native boolean FormInstance_hasAttributes(long jarg1, FormInstance jarg1_);
  public final static native boolean FormInstance_isAnnotated(long jarg1, FormInstance jarg1_);
  public final static native boolean FormInstance_hasRoomAttributes(long jarg1, FormInstance jarg1_);
  public final static native boolean FormInstance_hasPlanAttributes(long jarg1, FormInstance jarg1_);
  public final static native void FormInstance_clear(long jarg1, FormInstance jarg1_);
  public final static native void FormInstance_clearValuesWithPrefix(long jarg1, FormInstance jarg1_, String jarg2);
  public final static native void FormInstance_clearValue(long jarg1, FormInstance jarg1_, String jarg2);
  public final static native void FormInstance_setValueNoCheck(long jarg1, FormInstance jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native long FormInstance_getDefaultValue(long jarg1, FormInstance jarg1_, String jarg2);
  public final static native void FormInstance_setMissingRequiredField(long jarg1, FormInstance jarg1_, boolean jarg2);
  public final static native boolean FormInstance_isMissingRequiredField(long jarg1, FormInstance jarg1_);
  public final static native long FormInstance_getValueCount(long jarg1, FormInstance jarg1_);
  public final static native long FormInstance_assign(long jarg1, FormInstance jarg1_, long jarg2, FormInstance jarg2_);
  public final static native boolean FormInstance_equals(long jarg1, FormInstance jarg1_, long jarg2, FormInstance jarg2_);
  public final static native long FormMap_size(long jarg1, FormMap jarg1_);
  public final static native boolean FormMap_empty(long jarg1, FormMap jarg1_);
  public final static native void FormMap_clear(long jarg1, FormMap jarg1_);
  /**
   * Lookup is by String key. FormMap_has_key gives a presence test that does not depend on what
   * get does for an absent key.
   */
  public final static native long FormMap_get(long jarg1, FormMap jarg1_, String jarg2);
  public final static native void FormMap_set(long jarg1, FormMap jarg1_, String jarg2, long jarg3, Form jarg3_);
  public final static native void FormMap_del(long jarg1, FormMap jarg1_, String jarg2);
  public final static native boolean FormMap_has_key(long jarg1, FormMap jarg1_, String jarg2);
  public final static native String Form_getID(long jarg1, Form jarg1_);
  public final static native long Form_getFieldCount(long jarg1, Form jarg1_);
  /**
   * Unlike the vector getters, which take an int, this index is a long, matching the long returned
   * by Form_getFieldCount.
   */
  public final static native long Form_getFieldAt(long jarg1, Form jarg1_, long jarg2);
  public final static native void Form_addCategory(long jarg1, Form jarg1_, String jarg2);
  public final static native void Form_addSymbol(long jarg1, Form jarg1_, String jarg2);
  public final static native void Form_removeCategory(long jarg1, Form jarg1_, String jarg2);
  public final static native void Form_removeSymbol(long jarg1, Form jarg1_, String jarg2);
  public final static native void Form_clearField(long jarg1, Form jarg1_);
  public final static native long Form_getFieldForClass(long jarg1, Form jarg1_, long jarg2, Symbol jarg2_, String jarg3);
  public final static native void Form_addField(long jarg1, Form jarg1_, long jarg2, Field jarg2_);
  public final static native boolean Form_removeField(long jarg1, Form jarg1_, String jarg2);
  public final static native long Form_getFieldById(long jarg1, Form jarg1_, String jarg2);
  public final static native boolean Form_isFormApplyingToSymbol(long jarg1, Form jarg1_, long jarg2, Symbol jarg2_);
  /**
   * Overloads get distinct native names through the __SWIG_0 and __SWIG_1 suffixes, and the Java
   * wrapper picks one by argument list. The _1 form drops the trailing boolean. Both return void,
   * so any result has to come back through the FieldPtrVector argument.
   */
  public final static native void Form_getFieldsForSymbol__SWIG_0(long jarg1, Form jarg1_, long jarg2, SymbolInstance jarg2_, long jarg3, FieldPtrVector jarg3_, boolean jarg4);
  public final static native void Form_getFieldsForSymbol__SWIG_1(long jarg1, Form jarg1_, long jarg2, SymbolInstance jarg2_, long jarg3, FieldPtrVector jarg3_);
  /**
   * This returns void, so the compatible fields can only come back through the FieldPtrVector
   * argument.
   */
  public final static native void Form_getCompatibleFields(long jarg1, Form jarg1_, long jarg2, FieldPtrVector jarg2_);
  public final static native boolean Form_isFieldWithThisIdExist(long jarg1, Form jarg1_, String jarg2);
  public final static native long Form_assign(long jarg1, Form jarg1_, long jarg2, Form jarg2_);
  public final static native boolean Form_equals(long jarg1, Form jarg1_, long jarg2, Form jarg2_);
  public final static native void FormValueVector_clear(long jarg1, FormValueVector jarg1_);
  public final static native void FormValueVector_add(long jarg1, FormValueVector jarg1_, long jarg2, FormValue jarg2_);
  public final static native long FormValueVector_size(long jarg1, FormValueVector jarg1_);
  public final static native long FormValueVector_capacity(long jarg1, FormValueVector jarg1_);
  public final static native void FormValueVector_reserve(long jarg1, FormValueVector jarg1_, long jarg2);
  public final static native boolean FormValueVector_isEmpty(long jarg1, FormValueVector jarg1_);
  public final static native long FormValueVector_get(long jarg1, FormValueVector jarg1_, int jarg2);
  public final static native void FormValueVector_set(long jarg1, FormValueVector jarg1_, int jarg2, long jarg3, FormValue jarg3_);
  public final static native void FormValueVector_remove(long jarg1, FormValueVector jarg1_, int jarg2);
  /**
   * These factories take plain Java values and no wrapper, because no native object exists yet.
   * Each returns the address of a FormValue, which the caller has to wrap.
   */
  public final static native long FormValueWithString(String jarg1);
  public final static native long FormValueWithInt(int jarg1);
  public final static native long FormValueWithDouble(double jarg1);
  public final static native long FormValueWithBool(boolean jarg1);
  public final static native long FormValueWithColor(long jarg1, Color jarg1_);
  /**
   * Which conversion applies when the stored value is of another kind is decided on the native
   * side. Nothing in Java checks the kind before these calls.
   */
  public final static native int FormValue_asInt(long jarg1, FormValue jarg1_);
  public final static native double FormValue_asDouble(long jarg1, FormValue jarg1_);
  public final static native String FormValue_asString(long jarg1, FormValue jarg1_);
  public final static native boolean FormValue_asBool(long jarg1, FormValue jarg1_);
  public final static native long FormValue_asColor(long jarg1, FormValue jarg1_);
  public final static native long FormValue_asArray(long jarg1, FormValue jarg1_);
  public final static native void FormValue_setInt(long jarg1, FormValue jarg1_, int jarg2);
  public final static native void FormValue_setDouble(long jarg1, FormValue jarg1_, double jarg2);
  public final static native void FormValue_setBool(long jarg1, FormValue jarg1_, boolean jarg2);
  public final static native void FormValue_setColor(long jarg1, FormValue jarg1_, long jarg2, Color jarg2_);
  public final static native long FormValue_getIndex(long jarg1, FormValue jarg1_);
  public final static native void FormValue_setIndex(long jarg1, FormValue jarg1_, long jarg2);
  public final static native void FormValue_reset(long jarg1, FormValue jarg1_);
  public final static native boolean FormValue_isSet(long jarg1, FormValue jarg1_);
  public final static native void FormValue_set__SWIG_0(long jarg1, FormValue jarg1_, String jarg2);
  public final static native void FormValue_set__SWIG_1(long jarg1, FormValue jarg1_, String jarg2, long jarg3);
  public final static native void FormValue_set__SWIG_2(long jarg1, FormValue jarg1_, long jarg2, FormValue jarg2_, long jarg3);
  public final static native long FormValue_assign(long jarg1, FormValue jarg1_, long jarg2, FormValue jarg2_);
  public final static native boolean FormValue_equals(long jarg1, FormValue jarg1_, long jarg2, FormValue jarg2_);
  public final static native boolean FormValue_notEquals(long jarg1, FormValue jarg1_, long jarg2, FormValue jarg2_);
  public final static native boolean FormValue_isArray(long jarg1, FormValue jarg1_);
  public final static native void FormValue_addItemAt(long jarg1, FormValue jarg1_, long jarg2);
  public final static native void FormValue_removeItemAt(long jarg1, FormValue jarg1_, long jarg2);
  public final static native void FormPtrVector_clear(long jarg1, FormPtrVector jarg1_);
  public final static native void FormPtrVector_add(long jarg1, FormPtrVector jarg1_, long jarg2, Form jarg2_);
  public final static native long FormPtrVector_size(long jarg1, FormPtrVector jarg1_);
  public final static native long FormPtrVector_capacity(long jarg1, FormPtrVector jarg1_);
  public final static native void FormPtrVector_reserve(long jarg1, FormPtrVector jarg1_, long jarg2);
  public final static native boolean FormPtrVector_isEmpty(long jarg1, FormPtrVector jarg1_);
  public final static native long FormPtrVector_get(long jarg1, FormPtrVector jarg1_, int jarg2);
  public final static native void FormPtrVector_set(long jarg1, FormPtrVector jarg1_, int jarg2, long jarg3, Form jarg3_);
  public final static native void FormPtrVector_remove(long jarg1, FormPtrVector jarg1_, int jarg2);
  public final static native long FormSession_getFormInstance(long jarg1, FormSession jarg1_);
  public final static native long FormSession_getSymbolInstance(long jarg1, FormSession jarg1_);
  public final static native long FormSession_getLastInformation(long jarg1, FormSession jarg1_);
  public final static native boolean FormSession_isValid(long jarg1, FormSession jarg1_);
  public final static native int FormSession_getAppModeMask(long jarg1, FormSession jarg1_);
  /**
   * The int result is a status code. The error text is read separately through
   * FormSession_getLastSetValueError. The __SWIG_1 form omits the trailing boolean, and setValue
   * below follows the same pattern.
   */
  public final static native int FormSession_updateValue__SWIG_0(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_, boolean jarg4);
  public final static native int FormSession_updateValue__SWIG_1(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native int FormSession_setValue__SWIG_0(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_, boolean jarg4);
  public final static native int FormSession_setValue__SWIG_1(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native String FormSession_getLastSetValueError(long jarg1, FormSession jarg1_);
  public final static native void FormSession_setLastSetValueError(long jarg1, FormSession jarg1_, String jarg2);
  public final static native void FormSession_clearValue(long jarg1, FormSession jarg1_, String jarg2);
  public final static native void FormSession_removeValue(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native void FormSession_addValueAtIndex(long jarg1, FormSession jarg1_, String jarg2, long jarg3);
  public final static native void FormSession_initInjectValue(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native void FormSession_injectValue(long jarg1, FormSession jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native void FormSession_clearInjectedValues(long jarg1, FormSession jarg1_);
  public final static native void FormSession_restoreValue(long jarg1, FormSession jarg1_, String jarg2);
  /**
   * The __SWIG_0 form takes an extra long after the key, and the __SWIG_1 form takes the key
   * alone.
   */
  public final static native boolean FormSession_hasChanged__SWIG_0(long jarg1, FormSession jarg1_, String jarg2, long jarg3);
  public final static native boolean FormSession_hasChanged__SWIG_1(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getDefaultValue(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getMissingRequiredField(long jarg1, FormSession jarg1_);
  public final static native boolean FormSession_commit(long jarg1, FormSession jarg1_);
  public final static native boolean FormSession_shouldShowField(long jarg1, FormSession jarg1_, long jarg2, Field jarg2_);
  public final static native String FormSession_getFormLabel(long jarg1, FormSession jarg1_, long jarg2, Form jarg2_);
  public final static native long FormSession_canChange(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getMinValue(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getMaxValue(long jarg1, FormSession jarg1_, String jarg2);
  /**
   * This returns void, so the filled values come back only through the FormValueVector argument.
   */
  public final static native void FormSession_fillBoolValues(long jarg1, FormSession jarg1_, long jarg2, Field jarg2_, long jarg3, FormValueVector jarg3_);
  public final static native void FormSession_moveCatalogFielsToSymbolsOnCommit(long jarg1, FormSession jarg1_);
  public final static native void FormSession_resetCatalogFielsToSymbolsOnCommit(long jarg1, FormSession jarg1_);
  public final static native boolean FormSession_shouldMoveCatalogFielsToSymbolsOnCommit(long jarg1, FormSession jarg1_);
  public final static native void FormSession_recordAskForInformationCompleted(long jarg1, FormSession jarg1_, String jarg2);
  public final static native boolean FormSession_didAskForInformationCompleted(long jarg1, FormSession jarg1_, String jarg2);
  public final static native int FormSession_getSymbolInstanceEstimateStatus(long jarg1, FormSession jarg1_);
  public final static native void FormSession_setSymbolInstanceWasAddedToEstimate(long jarg1, FormSession jarg1_);
  public final static native void FormSession_setSymbolInstanceWasRemovedFromEstimate(long jarg1, FormSession jarg1_);
  public final static native void FormSession_update(long jarg1, FormSession jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void FormSession_updateAnnotationNumbering(long jarg1, FormSession jarg1_);
  public final static native long FormSession_getFields(long jarg1, FormSession jarg1_);
  public final static native long FormSession_getForms(long jarg1, FormSession jarg1_);
  public final static native boolean FormSession_canDismiss(long jarg1, FormSession jarg1_);
  public final static native int FormSession_getButtonType(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getButtonAction(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_onButtonPressed(long jarg1, FormSession jarg1_, String jarg2, String jarg3);
  public final static native long FormSession_performButtonAction(long jarg1, FormSession jarg1_, String jarg2, String jarg3);
  /**
   * Nested native classes appear here as Outer_Inner in the method name and as
   * FormSession.ButtonActionStatus in the parameter type. Moving or renaming the Java nested class
   * changes the parameter type, but not the symbol.
   */
  public final static native String FormSession_ButtonActionStatus_getTitle(long jarg1, FormSession.ButtonActionStatus jarg1_);
  public final static native String FormSession_ButtonActionStatus_getMessage(long jarg1, FormSession.ButtonActionStatus jarg1_);
  public final static native boolean FormSession_ButtonActionStatus_shouldRefreshForms(long jarg1, FormSession.ButtonActionStatus jarg1_);
  public final static native boolean FormSession_ButtonActionStatus_shouldQuit(long jarg1, FormSession.ButtonActionStatus jarg1_);
  public final static native boolean FormSession_ButtonActionStatus_isRequestingConfirmation(long jarg1, FormSession.ButtonActionStatus jarg1_);
  public final static native boolean FormSession_ButtonActionStatus_wasHandled(long jarg1, FormSession.ButtonActionStatus jarg1_);
  public final static native boolean FormSession_AskForMoreInformation_isValid(long jarg1, FormSession.AskForMoreInformation jarg1_);
  public final static native void FormSession_AskForMoreInformation_setId(long jarg1, FormSession.AskForMoreInformation jarg1_, String jarg2);
  public final static native String FormSession_AskForMoreInformation_getId(long jarg1, FormSession.AskForMoreInformation jarg1_);
  public final static native void FormSession_AskForMoreInformation_setDescription(long jarg1, FormSession.AskForMoreInformation jarg1_, String jarg2);
  public final static native String FormSession_AskForMoreInformation_getDescription(long jarg1, FormSession.AskForMoreInformation jarg1_);
  public final static native void FormSession_AskForMoreInformation_setValue(long jarg1, FormSession.AskForMoreInformation jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public final static native void FormSession_AskForMoreInformation_clear(long jarg1, FormSession.AskForMoreInformation jarg1_);
  public final static native boolean FormSession_AskForMoreInformation_Action_isValid(long jarg1, FormSession.AskForMoreInformation.Action jarg1_);
  /**
   * Both setters take a long rather than a Java value, so the id and the name arrive as native
   * addresses. getName still returns a Java String.
   */
  public final static native void FormSession_AskForMoreInformation_Action_setId(long jarg1, FormSession.AskForMoreInformation.Action jarg1_, long jarg2);
  public final static native long FormSession_AskForMoreInformation_Action_getId(long jarg1, FormSession.AskForMoreInformation.Action jarg1_);
  public final static native void FormSession_AskForMoreInformation_Action_setName(long jarg1, FormSession.AskForMoreInformation.Action jarg1_, long jarg2);
  public final static native String FormSession_AskForMoreInformation_Action_getName(long jarg1, FormSession.AskForMoreInformation.Action jarg1_);
  public final static native long FormSession_AskForMoreInformation_getActions(long jarg1, FormSession.AskForMoreInformation jarg1_);
  /**
   * The Action wrapper is passed along with its address, so it stays reachable until the call
   * returns.
   */
  public final static native void FormSession_AskForMoreInformation_completeWithAction(long jarg1, FormSession.AskForMoreInformation jarg1_, long jarg2, FormSession.AskForMoreInformation.Action jarg2_);
  public final static native boolean FormSession_AskForMoreInformation_isCompletingAction(long jarg1, FormSession.AskForMoreInformation jarg1_);
  /**
   * The PlanData and SymbolInstance wrappers are passed alongside their addresses, so both stay
   * reachable for the length of the call.
   */
  public final static native void FormSession_init(long jarg1, FormSession jarg1_, long jarg2, PlanData jarg2_, long jarg3, SymbolInstance jarg3_);
  public final static native void FormSession_prepareForms__SWIG_0(long jarg1, FormSession jarg1_);
  /**
   * The __SWIG_0 form takes only the session. The __SWIG_1 form also takes a Symbol, a Form and a
   * FieldPtrVector, each passed with its wrapper.
   */
  public final static native void FormSession_prepareForms__SWIG_1(long jarg1, FormSession jarg1_, long jarg2, Symbol jarg2_, long jarg3, Form jarg3_, long jarg4, FieldPtrVector jarg4_);
  public final static native void FormSession_updateDefaultValues(long jarg1, FormSession jarg1_);
  public final static native void FormSession_selectFormAtIndex(long jarg1, FormSession jarg1_, long jarg2);
  public final static native void FormSession_selectFormById(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getWorkingInstance(long jarg1, FormSession jarg1_);
  public final static native void FormSession_setAllowCustomAttributes(long jarg1, FormSession jarg1_, boolean jarg2);
  public final static native boolean FormSession_isCustomAttributesAllowed(long jarg1, FormSession jarg1_);
  /**
   * This is static on the native side: no FormSession address is passed, only the key string.
   */
  public final static native String FormSession_GetInjectedKey(String jarg1);
  public final static native void FormSession_clear(long jarg1, FormSession jarg1_);
  public final static native boolean FormSession_isFieldWithThisIdExistInCurrentForm(long jarg1, FormSession jarg1_, String jarg2);
  public final static native long FormSession_getFieldByIdFromCurrentForm(long jarg1, FormSession jarg1_, String jarg2);
  public final static native boolean FormSession_isEditingCustomizedObject(long jarg1, FormSession jarg1_);
  public final static native void FormSession_changeSymbol(long jarg1, FormSession jarg1_, String jarg2, long jarg3, Symbol jarg3_);
  public final static native boolean FormSession_evaluateCondition(long jarg1, FormSession jarg1_, String jarg2);
  /**
   * This converts a Furniture address into the address of its base-class part. With native
   * inheritance the base part can sit at a different address, so the Furniture long must not be
   * reused as-is for base-class calls.
   */
  public final static native long Furniture_SWIGUpcast(long jarg1);
  /**
   * Each struct member is exposed as a set/get pair operating on the SnappedState object.
   * mSnappedWall is read and written as a native address, not as a Java object.
   */
  public final static native void Furniture_SnappedState_mIsSnapped_set(long jarg1, Furniture.SnappedState jarg1_, boolean jarg2);
  public final static native boolean Furniture_SnappedState_mIsSnapped_get(long jarg1, Furniture.SnappedState jarg1_);
  public final static native void Furniture_SnappedState_mSnappedWall_set(long jarg1, Furniture.SnappedState jarg1_, long jarg2);
  public final static native long Furniture_SnappedState_mSnappedWall_get(long jarg1, Furniture.SnappedState jarg1_);
  /**
   * Assignment is overloaded on the source type: __SWIG_0 takes a Furniture and __SWIG_1 takes a
   * SymbolInstance. Each returns an address that the caller has to wrap.
   */
  public final static native long Furniture_assign__SWIG_0(long jarg1, Furniture jarg1_, long jarg2, Furniture jarg2_);
  public final static native long Furniture_assign__SWIG_1(long jarg1, Furniture jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native boolean Furniture_canResizeDepth(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getAngle(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getDepth(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getHeight(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getMaxSize(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getMinSize(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getObjectPosition(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getObjectRotation(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getObjectScaling(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getPosition(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getSize(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getSnappedDepth(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getSnappedPosition(long jarg1, Furniture jarg1_);
  public final static native long Furniture_getSnappedSize(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getSnappedWidth(long jarg1, Furniture jarg1_);
  public final static native int Furniture_getType(long jarg1, Furniture jarg1_);
  public final static native double Furniture_getWidth(long jarg1, Furniture jarg1_);
  public final static native boolean Furniture_isSizeLocked(long jarg1, Furniture jarg1_, long jarg2);
  public final static native void Furniture_mirror(long jarg1, Furniture jarg1_, int jarg2);
  public final static native boolean Furniture_respectAspectRatio(long jarg1, Furniture jarg1_);
  public final static native void Furniture_setAngle(long jarg1, Furniture jarg1_, double jarg2);
  public final static native void Furniture_setDepth(long jarg1, Furniture jarg1_, double jarg2);
  /**
   * The __SWIG_0 form passes a Vector2d with its wrapper. The __SWIG_1 form passes a long and a
   * double instead. The snapped position setters below follow the same split.
   */
  public final static native void Furniture_setPosition__SWIG_0(long jarg1, Furniture jarg1_, long jarg2, Vector2d jarg2_);
  public final static native void Furniture_setPosition__SWIG_1(long jarg1, Furniture jarg1_, long jarg2, double jarg3);
  public final static native void Furniture_setSizeLock(long jarg1, Furniture jarg1_, long jarg2, boolean jarg3);
  /**
   * The __SWIG_0 form passes a Vector3d with its wrapper. The __SWIG_1 form passes a long, a
   * double and a boolean. setSnappedSize below has the same split without the boolean.
   */
  public final static native void Furniture_setSize__SWIG_0(long jarg1, Furniture jarg1_, long jarg2, Vector3d jarg2_);
  public final static native void Furniture_setSize__SWIG_1(long jarg1, Furniture jarg1_, long jarg2, double jarg3, boolean jarg4);
  public final static native void Furniture_setSnappedDepth(long jarg1, Furniture jarg1_, double jarg2);
  public final static native void Furniture_setSnappedPosition__SWIG_0(long jarg1, Furniture jarg1_, long jarg2, Vector2d jarg2_);
  public final static native void Furniture_setSnappedPosition__SWIG_1(long jarg1, Furniture jarg1_, long jarg2, double jarg3);
  public final static native void Furniture_setSnappedSize__SWIG_0(long jarg1, Furniture jarg1_, long jarg2, Vector3d jarg2_);
  public final static native void Furniture_setSnappedSize__SWIG_1(long jarg1, Furniture jarg1_, long jarg2, double jarg3);
  public final static native void Furniture_setSnappedWidth(long jarg1, Furniture jarg1_, double jarg2);
  public final static native void Furniture_setSymbol(long jarg1, Furniture jarg1_, long jarg2, Symbol jarg2_);
  public final static native void Furniture_setType(long jarg1, Furniture jarg1_, int jarg2);
  public final static native void Furniture_setWidth(long jarg1, Furniture jarg1_, double jarg2);
  public final static native void Furniture_validateSize(long jarg1, Furniture jarg1_);
  public final static native void Furnitures_clear(long jarg1, Furnitures jarg1_);
  /**
   * The Furniture wrapper travels with its address, so it cannot be collected while the native
   * vector stores it.
   */
  public final static native void Furnitures_add(long jarg1, Furnitures jarg1_, long jarg2, Furniture jarg2_);
  public final static native long Furnitures_size(long jarg1, Furnitures jarg1_);
  public final static native long Furnitures_capacity(long jarg1, Furnitures jarg1_);
  public final static native void Furnitures_reserve(long jarg1, Furnitures jarg1_, long jarg2);
  public final static native boolean Furnitures_isEmpty(long jarg1, Furnitures jarg1_);
  public final static native long Furnitures_get(long jarg1, Furnitures jarg1_, int jarg2);
  public final static native void Furnitures_set(long jarg1, Furnitures jarg1_, int jarg2, long jarg3, Furniture jarg3_);
  public final static native void Furnitures_remove(long jarg1, Furnitures jarg1_, int jarg2);
}
