package com.evravio.magicplan.sdk.swig;

/**
 * Flat table of native entry points for the Symbol classes. Each method binds by name to a C
 * function in the loaded library. Renaming a method, changing its parameter types or moving the
 * package breaks that link, and the compiler will not catch it: the call fails with
 * UnsatisfiedLinkError the first time it runs. Every method here fails the same way until the
 * native library has been loaded.
 */
@SuppressWarnings("all")
public class swigJNI {
  /**
   * Instance calls take two arguments for the target: its native address as a long and the Java
   * proxy that owns that address. The proxy is not read as data. Passing it keeps the proxy
   * reachable for the whole call, so its finalizer cannot free the native object while native code
   * is still using the address. Keep both in step when adding a binding.
   */
  public final static native void SymbolInstancesPtr_set(long jarg1, SymbolInstancesPtr jarg1_, int jarg2, long jarg3, SymbolInstance jarg3_);
  /**
   * Sizes and capacities come back as long, but indices go in as int. A size above
   * Integer.MAX_VALUE cannot be indexed from Java, so loops over these vectors must narrow the
   * size explicitly.
   */
  public final static native long SymbolInstancesPtr_size(long jarg1, SymbolInstancesPtr jarg1_);
  public final static native void SymbolInstancesWithIds_add(long jarg1, SymbolInstancesWithIds jarg1_, long jarg2, SymbolInstanceWithId jarg2_);
  public final static native long SymbolInstancesWithIds_capacity(long jarg1, SymbolInstancesWithIds jarg1_);
  public final static native void SymbolInstancesWithIds_clear(long jarg1, SymbolInstancesWithIds jarg1_);
  /**
   * The long returned here is a native address. It only becomes usable once the caller wraps it in
   * the element's proxy type.
   */
  public final static native long SymbolInstancesWithIds_get(long jarg1, SymbolInstancesWithIds jarg1_, int jarg2);
  public final static native boolean SymbolInstancesWithIds_isEmpty(long jarg1, SymbolInstancesWithIds jarg1_);
  public final static native void SymbolInstancesWithIds_remove(long jarg1, SymbolInstancesWithIds jarg1_, int jarg2);
  /**
   * reserve changes capacity only. After reserving 10 on an empty vector, size is still 0 and
   * there is still no element at index 0.
   */
  public final static native void SymbolInstancesWithIds_reserve(long jarg1, SymbolInstancesWithIds jarg1_, long jarg2);
  public final static native void SymbolInstancesWithIds_set(long jarg1, SymbolInstancesWithIds jarg1_, int jarg2, long jarg3, SymbolInstanceWithId jarg3_);
  public final static native long SymbolInstancesWithIds_size(long jarg1, SymbolInstancesWithIds jarg1_);
  public final static native void SymbolInstances_add(long jarg1, SymbolInstances jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native long SymbolInstances_capacity(long jarg1, SymbolInstances jarg1_);
  public final static native void SymbolInstances_clear(long jarg1, SymbolInstances jarg1_);
  public final static native long SymbolInstances_get(long jarg1, SymbolInstances jarg1_, int jarg2);
  public final static native boolean SymbolInstances_isEmpty(long jarg1, SymbolInstances jarg1_);
  public final static native void SymbolInstances_remove(long jarg1, SymbolInstances jarg1_, int jarg2);
  public final static native void SymbolInstances_reserve(long jarg1, SymbolInstances jarg1_, long jarg2);
  public final static native void SymbolInstances_set(long jarg1, SymbolInstances jarg1_, int jarg2, long jarg3, SymbolInstance jarg3_);
  public final static native long SymbolInstances_size(long jarg1, SymbolInstances jarg1_);
  /**
   * Takes no instance address. It reads native state that is shared by all callers, not anything
   * owned by a Java proxy.
   */
  public final static native long SymbolManagerElementPlaceInFileReminderer_Get();
  /**
   * The __SWIG_n suffixes split one overloaded native function by argument type. These three add
   * variants differ only in whether a Category, a Symbol or a Form is passed.
   */
  public final static native void SymbolManagerElementPlaceInFileReminderer_add__SWIG_0(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, long jarg2, Category jarg2_);
  public final static native void SymbolManagerElementPlaceInFileReminderer_add__SWIG_1(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, long jarg2, Symbol jarg2_);
  public final static native void SymbolManagerElementPlaceInFileReminderer_add__SWIG_2(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, long jarg2, Form jarg2_);
  public final static native long SymbolManagerElementPlaceInFileReminderer_categories(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_);
  public final static native String SymbolManagerElementPlaceInFileReminderer_fileName(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_);
  public final static native long SymbolManagerElementPlaceInFileReminderer_forms(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_);
  public final static native void SymbolManagerElementPlaceInFileReminderer_read(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, String jarg2);
  public final static native void SymbolManagerElementPlaceInFileReminderer_setEnable(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, boolean jarg2);
  /**
   * The vector is passed by address and changed in place. The caller creates and owns it before
   * the call.
   */
  public final static native void SymbolManagerElementPlaceInFileReminderer_sort(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, long jarg2, ConstSymbolPtrVector jarg2_);
  public final static native long SymbolManagerElementPlaceInFileReminderer_symbols(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_);
  public final static native void SymbolManagerElementPlaceInFileReminderer_write(long jarg1, SymbolManagerElementPlaceInFileReminderer jarg1_, String jarg2);
  /**
   * These get and set the members of a native struct directly on the object at that address. Any
   * proxy holding the same address sees the change.
   */
  public final static native boolean SymbolManager_SymbolDataStatus_mHasContent_get(long jarg1, SymbolManager.SymbolDataStatus jarg1_);
  public final static native void SymbolManager_SymbolDataStatus_mHasContent_set(long jarg1, SymbolManager.SymbolDataStatus jarg1_, boolean jarg2);
  public final static native boolean SymbolManager_SymbolDataStatus_mSuccess_get(long jarg1, SymbolManager.SymbolDataStatus jarg1_);
  public final static native void SymbolManager_SymbolDataStatus_mSuccess_set(long jarg1, SymbolManager.SymbolDataStatus jarg1_, boolean jarg2);
  public final static native void SymbolManager_addField(long jarg1, SymbolManager jarg1_, long jarg2, Field jarg2_);
  /**
   * __SWIG_1 drops the trailing boolean and lets native code supply that argument's default. Both
   * variants reach the same native function, so they differ only in that flag.
   */
  public final static native long SymbolManager_duplicateCategory__SWIG_0(long jarg1, SymbolManager jarg1_, String jarg2, boolean jarg3);
  public final static native long SymbolManager_duplicateCategory__SWIG_1(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native long SymbolManager_duplicateSymbol__SWIG_0(long jarg1, SymbolManager jarg1_, String jarg2, boolean jarg3);
  public final static native long SymbolManager_duplicateSymbol__SWIG_1(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native void SymbolManager_emptyTrash(long jarg1, SymbolManager jarg1_);
  public final static native boolean SymbolManager_equals(long jarg1, SymbolManager jarg1_, long jarg2, SymbolManager jarg2_);
  /**
   * Results go into the vector passed in. The caller owns that vector and must create it before
   * the call.
   */
  public final static native void SymbolManager_fillAllSymbols(long jarg1, SymbolManager jarg1_, long jarg2, ConstSymbolPtrVector jarg2_);
  public final static native void SymbolManager_fixParenting(long jarg1, SymbolManager jarg1_);
  /**
   * Static, with no instance address. The returned long still needs wrapping before any other call
   * in this table can use it.
   */
  public final static native long SymbolManager_get();
  public final static native long SymbolManager_getCategory(long jarg1, SymbolManager jarg1_, String jarg2);
  /**
   * Static String queries take no manager address. They can be called before any manager object
   * has been obtained.
   */
  public final static native String SymbolManager_getCustomObjectPrefix();
  public final static native String SymbolManager_getCustomSymbolFilename(long jarg1, SymbolManager jarg1_);
  public final static native String SymbolManager_getCustomSymbolPath(long jarg1, SymbolManager jarg1_);
  public final static native long SymbolManager_getField(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native long SymbolManager_getFieldForClass(long jarg1, SymbolManager jarg1_, long jarg2, Symbol jarg2_, String jarg3);
  /**
   * Same default-argument split as the duplicate calls: __SWIG_1 omits the final boolean, and the
   * output vector is filled in place.
   */
  public final static native void SymbolManager_getFieldsForSymbol__SWIG_0(long jarg1, SymbolManager jarg1_, long jarg2, SymbolInstance jarg2_, long jarg3, FieldPtrVector jarg3_, boolean jarg4);
  public final static native void SymbolManager_getFieldsForSymbol__SWIG_1(long jarg1, SymbolManager jarg1_, long jarg2, SymbolInstance jarg2_, long jarg3, FieldPtrVector jarg3_);
  public final static native long SymbolManager_getForm(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native void SymbolManager_getFormsForCategory(long jarg1, SymbolManager jarg1_, long jarg2, Category jarg2_, long jarg3, FormPtrVector jarg3_);
  public final static native void SymbolManager_getFormsForSymbol(long jarg1, SymbolManager jarg1_, long jarg2, Symbol jarg2_, long jarg3, FormPtrVector jarg3_);
  public final static native long SymbolManager_getHiddenCategory(long jarg1, SymbolManager jarg1_);
  public final static native String SymbolManager_getNewUniqueCategoryId(long jarg1, SymbolManager jarg1_);
  public final static native String SymbolManager_getNewUniqueSymbolId(long jarg1, SymbolManager jarg1_);
  public final static native long SymbolManager_getRootCategory(long jarg1, SymbolManager jarg1_);
  public final static native long SymbolManager_getSymbol(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native boolean SymbolManager_hasHiddenCategoriesWithIndustry(long jarg1, SymbolManager jarg1_);
  public final static native boolean SymbolManager_hasHiddenCategoriesWithUnits(long jarg1, SymbolManager jarg1_);
  public final static native boolean SymbolManager_hasValidCustomerPrefixId();
  public final static native void SymbolManager_hideCategoriesWithIndustry(long jarg1, SymbolManager jarg1_);
  /**
   * The int is passed straight through to native code, and nothing on the Java side checks its
   * range.
   */
  public final static native void SymbolManager_hideCategoriesWithUnits(long jarg1, SymbolManager jarg1_, int jarg2);
  public final static native boolean SymbolManager_isCustom(String jarg1);
  public final static native boolean SymbolManager_isValid__SWIG_0(long jarg1, SymbolManager jarg1_, long jarg2, Symbol jarg2_);
  public final static native boolean SymbolManager_isValid__SWIG_1(long jarg1, SymbolManager jarg1_, long jarg2, Category jarg2_);
  public final static native void SymbolManager_moveUserToDefaultValues(long jarg1, SymbolManager jarg1_);
  public final static native void SymbolManager_onUploadedSymbol(long jarg1, SymbolManager jarg1_, long jarg2, Response jarg2_);
  public final static native boolean SymbolManager_removeField(long jarg1, SymbolManager jarg1_, String jarg2, String jarg3);
  public final static native boolean SymbolManager_removeForm(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native boolean SymbolManager_removeSymbol(long jarg1, SymbolManager jarg1_, String jarg2);
  public final static native boolean SymbolManager_saveCustomSymbols(long jarg1, SymbolManager jarg1_);
  public final static native void SymbolManager_setModeSynchro(long jarg1, SymbolManager jarg1_, int jarg2);
  /**
   * The single-argument overload drops the second String and leaves it to the native default.
   */
  public final static native long SymbolManager_writeToXML__SWIG_0(long jarg1, SymbolManager jarg1_, String jarg2, String jarg3);
  public final static native long SymbolManager_writeToXML__SWIG_1(long jarg1, SymbolManager jarg1_, String jarg2);
  /**
   * Map bindings use empty and has_key, where the vector bindings use isEmpty. Keys are always
   * Strings.
   */
  public final static native void SymbolMap_clear(long jarg1, SymbolMap jarg1_);
  public final static native void SymbolMap_del(long jarg1, SymbolMap jarg1_, String jarg2);
  public final static native boolean SymbolMap_empty(long jarg1, SymbolMap jarg1_);
  /**
   * Lookup by String key returns a native address for the value. has_key is the separate
   * membership test.
   */
  public final static native long SymbolMap_get(long jarg1, SymbolMap jarg1_, String jarg2);
  public final static native boolean SymbolMap_has_key(long jarg1, SymbolMap jarg1_, String jarg2);
  public final static native void SymbolMap_set(long jarg1, SymbolMap jarg1_, String jarg2, long jarg3, Symbol jarg3_);
  public final static native long SymbolMap_size(long jarg1, SymbolMap jarg1_);
  public final static native String SymbolPlan_get();
  public final static native void SymbolProxyVector_add(long jarg1, SymbolProxyVector jarg1_, long jarg2, SymbolProxy jarg2_);
  public final static native long SymbolProxyVector_capacity(long jarg1, SymbolProxyVector jarg1_);
  public final static native void SymbolProxyVector_clear(long jarg1, SymbolProxyVector jarg1_);
  public final static native long SymbolProxyVector_get(long jarg1, SymbolProxyVector jarg1_, int jarg2);
  public final static native boolean SymbolProxyVector_isEmpty(long jarg1, SymbolProxyVector jarg1_);
  public final static native void SymbolProxyVector_remove(long jarg1, SymbolProxyVector jarg1_, int jarg2);
  public final static native void SymbolProxyVector_reserve(long jarg1, SymbolProxyVector jarg1_, long jarg2);
  public final static native void SymbolProxyVector_set(long jarg1, SymbolProxyVector jarg1_, int jarg2, long jarg3, SymbolProxy jarg3_);
  public final static native long SymbolProxyVector_size(long jarg1, SymbolProxyVector jarg1_);
  /**
   * Returns an address rather than building a new Java object. Whatever wraps it must not assume
   * it owns that memory.
   */
  public final static native long SymbolProxy_assign(long jarg1, SymbolProxy jarg1_, long jarg2, SymbolProxy jarg2_);
  public final static native long SymbolProxy_get(long jarg1, SymbolProxy jarg1_);
  public final static native String SymbolProxy_getID(long jarg1, SymbolProxy jarg1_);
  public final static native long SymbolProxy_lock(long jarg1, SymbolProxy jarg1_);
  public final static native void SymbolProxy_setID(long jarg1, SymbolProxy jarg1_, String jarg2);
  public final static native void SymbolPtrVector_add(long jarg1, SymbolPtrVector jarg1_, long jarg2, Symbol jarg2_);
  public final static native long SymbolPtrVector_capacity(long jarg1, SymbolPtrVector jarg1_);
  public final static native void SymbolPtrVector_clear(long jarg1, SymbolPtrVector jarg1_);
  public final static native long SymbolPtrVector_get(long jarg1, SymbolPtrVector jarg1_, int jarg2);
  public final static native boolean SymbolPtrVector_isEmpty(long jarg1, SymbolPtrVector jarg1_);
  public final static native void SymbolPtrVector_remove(long jarg1, SymbolPtrVector jarg1_, int jarg2);
  public final static native void SymbolPtrVector_reserve(long jarg1, SymbolPtrVector jarg1_, long jarg2);
  public final static native void SymbolPtrVector_set(long jarg1, SymbolPtrVector jarg1_, int jarg2, long jarg3, Symbol jarg3_);
  public final static native long SymbolPtrVector_size(long jarg1, SymbolPtrVector jarg1_);
  public final static native String SymbolRoom_get();
  /**
   * Symbol type constants are read from native code on every call instead of being written as Java
   * literals. Java therefore always sees the values the loaded library defines. They are plain
   * ints, the form taken by addOption, hasOption, removeOption and setOption.
   */
  public final static native int SymbolTypeAll_get();
  public final static native int SymbolTypeCatalog_get();
  public final static native int SymbolTypeFloor_get();
  public final static native int SymbolTypeInternal_get();
  public final static native int SymbolTypeLandSurvey_get();
  public final static native int SymbolTypeNone_get();
  /**
   * A single option travels as an int. Combined option sets travel as a long: getValue,
   * hasOptions, hasOneOf, hasComposedOption and assign__SWIG_1 all use the long form. The two
   * widths are not interchangeable without conversion.
   */
  public final static native void SymbolTypeOptions_addOption(long jarg1, SymbolTypeOptions jarg1_, int jarg2);
  public final static native long SymbolTypeOptions_assign__SWIG_0(long jarg1, SymbolTypeOptions jarg1_, long jarg2, SymbolTypeOptions jarg2_);
  /**
   * This overload takes a raw long value with no proxy beside it, unlike __SWIG_0, whose long is
   * an object address. Mixing the two up would treat an option value as a pointer, or a pointer as
   * an option value.
   */
  public final static native long SymbolTypeOptions_assign__SWIG_1(long jarg1, SymbolTypeOptions jarg1_, long jarg2);
  public final static native boolean SymbolTypeOptions_equals(long jarg1, SymbolTypeOptions jarg1_, long jarg2, SymbolTypeOptions jarg2_);
  public final static native long SymbolTypeOptions_getValue(long jarg1, SymbolTypeOptions jarg1_);
  public final static native boolean SymbolTypeOptions_hasComposedOption(long jarg1, SymbolTypeOptions jarg1_, long jarg2);
  public final static native boolean SymbolTypeOptions_hasOneOf(long jarg1, SymbolTypeOptions jarg1_, long jarg2);
  public final static native boolean SymbolTypeOptions_hasOption(long jarg1, SymbolTypeOptions jarg1_, int jarg2);
  public final static native boolean SymbolTypeOptions_hasOptions(long jarg1, SymbolTypeOptions jarg1_, long jarg2);
  public final static native void SymbolTypeOptions_removeOption(long jarg1, SymbolTypeOptions jarg1_, int jarg2);
  /**
   * The boolean picks between setting and clearing the given option in one call, instead of
   * choosing addOption or removeOption.
   */
  public final static native void SymbolTypeOptions_setOption(long jarg1, SymbolTypeOptions jarg1_, int jarg2, boolean jarg3);
  public final static native int SymbolTypePolygon_get();
  public final static native int SymbolTypeRoll_get();
  public final static native int SymbolTypeRoom_get();
  public final static native int SymbolTypeTiles_get();
  public final static native int SymbolTypeWall_get();
  public final static native int SymbolTypeWire_get();
  public final static native String SymbolWall_get();
  /**
   * __SWIG_1 omits the trailing boolean and takes the native default for it.
   */
  public final static native void Symbol_AddCategory__SWIG_0(long jarg1, Symbol jarg1_, long jarg2, Category jarg2_, boolean jarg3);
  public final static native void Symbol_AddCategory__SWIG_1(long jarg1, Symbol jarg1_, long jarg2, Category jarg2_);
  public final static native void Symbol_addOrientation(long jarg1, Symbol jarg1_, int jarg2);
  public final static native void Symbol_appendUserDefaultValues(long jarg1, Symbol jarg1_, long jarg2, FormInstance jarg2_);
  public final static native long Symbol_assign(long jarg1, Symbol jarg1_, long jarg2, Symbol jarg2_);
  public final static native boolean Symbol_canBeAddedToPlan(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_canRotate(long jarg1, Symbol jarg1_);
  public final static native void Symbol_clearDescriptions(long jarg1, Symbol jarg1_);
  public final static native void Symbol_clearImages(long jarg1, Symbol jarg1_);
  public final static native void Symbol_clearName(long jarg1, Symbol jarg1_);
  public final static native void Symbol_clearOrientation(long jarg1, Symbol jarg1_);
  public final static native void Symbol_clearParentCategories(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_equals(long jarg1, Symbol jarg1_, long jarg2, Symbol jarg2_);
  public final static native long Symbol_fetchDescription(long jarg1, Symbol jarg1_, String jarg2);
  /**
   * The index here is a long, matching the long count returned by getCategoryCount. Unlike the
   * vector get methods, it is not an int.
   */
  public final static native long Symbol_getCategoryAt(long jarg1, Symbol jarg1_, long jarg2);
  public final static native long Symbol_getCategoryCount(long jarg1, Symbol jarg1_);
  public final static native long Symbol_getDefaultValue(long jarg1, Symbol jarg1_, String jarg2);
  public final static native long Symbol_getDefaultValues(long jarg1, Symbol jarg1_);
  public final static native String Symbol_getID(long jarg1, Symbol jarg1_);
  public final static native long Symbol_getMergeDefaultValues(long jarg1, Symbol jarg1_);
  public final static native int Symbol_getMode(long jarg1, Symbol jarg1_);
  public final static native String Symbol_getName(long jarg1, Symbol jarg1_, String jarg2);
  /**
   * The index is a long bounded by getOrientationCount. The orientation itself comes back as an
   * int.
   */
  public final static native int Symbol_getOrientationAt(long jarg1, Symbol jarg1_, long jarg2);
  public final static native long Symbol_getOrientationCount(long jarg1, Symbol jarg1_);
  public final static native String Symbol_getRef(long jarg1, Symbol jarg1_);
  public final static native long Symbol_getType(long jarg1, Symbol jarg1_);
  public final static native long Symbol_getUserDefaultValues(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_hasLocalizedDescription(long jarg1, Symbol jarg1_, String jarg2);
  public final static native boolean Symbol_hasLocalizedName(long jarg1, Symbol jarg1_, String jarg2);
  public final static native boolean Symbol_hasUserDefaultValues(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_isCatalogItem(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_isCompatible(long jarg1, Symbol jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native boolean Symbol_isDeleted(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_isDuplicatable(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_isFree(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_isInCategory(long jarg1, Symbol jarg1_, String jarg2);
  public final static native boolean Symbol_isSizeCompatible(long jarg1, Symbol jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native boolean Symbol_isValueAllowed(long jarg1, Symbol jarg1_, String jarg2, String jarg3);
  public final static native boolean Symbol_isVisible(long jarg1, Symbol jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void Symbol_moveUserToDefaultValues(long jarg1, Symbol jarg1_);
  public final static native void Symbol_recomputeCandidateAnchors(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_respectAspectRatio(long jarg1, Symbol jarg1_);
  public final static native void Symbol_setAlter(long jarg1, Symbol jarg1_, String jarg2);
  public final static native void Symbol_setCanRotate(long jarg1, Symbol jarg1_, boolean jarg2);
  public final static native void Symbol_setDefaultValues(long jarg1, Symbol jarg1_, long jarg2, FormInstance jarg2_);
  public final static native void Symbol_setDeleted(long jarg1, Symbol jarg1_, boolean jarg2);
  public final static native void Symbol_setDescription(long jarg1, Symbol jarg1_, String jarg2, String jarg3);
  public final static native void Symbol_setFree(long jarg1, Symbol jarg1_, boolean jarg2);
  public final static native void Symbol_setID(long jarg1, Symbol jarg1_, String jarg2);
  /**
   * The size arguments are Vector3d objects passed by address. The proxy rides along only to keep
   * it alive during the call.
   */
  public final static native void Symbol_setMaxSize(long jarg1, Symbol jarg1_, long jarg2, Vector3d jarg2_);
  public final static native void Symbol_setMinSize(long jarg1, Symbol jarg1_, long jarg2, Vector3d jarg2_);
  public final static native void Symbol_setMode(long jarg1, Symbol jarg1_, int jarg2);
  public final static native void Symbol_setName(long jarg1, Symbol jarg1_, String jarg2, String jarg3);
  public final static native void Symbol_setPolygon(long jarg1, Symbol jarg1_, boolean jarg2);
  public final static native void Symbol_setRespectAspectRatio(long jarg1, Symbol jarg1_, boolean jarg2);
  public final static native void Symbol_setSize(long jarg1, Symbol jarg1_, long jarg2, Vector3d jarg2_);
  public final static native void Symbol_setStopsWall(long jarg1, Symbol jarg1_, boolean jarg2);
  /**
   * Takes a SymbolTypeOptions object by address, not the long value from getValue. Pass the
   * options proxy itself.
   */
  public final static native void Symbol_setType(long jarg1, Symbol jarg1_, long jarg2, SymbolTypeOptions jarg2_);
  public final static native void Symbol_setUserDefaultValues(long jarg1, Symbol jarg1_, long jarg2, FormInstance jarg2_);
  public final static native boolean Symbol_stopsWall(long jarg1, Symbol jarg1_);
  public final static native boolean Symbol_targetsRoomType(long jarg1, Symbol jarg1_, String jarg2);
  public final static native void SymbolsCountByCategory_clear(long jarg1, SymbolsCountByCategory jarg1_);
  public final static native void SymbolsCountByCategory_del(long jarg1, SymbolsCountByCategory jarg1_, String jarg2);
  public final static native boolean SymbolsCountByCategory_empty(long jarg1, SymbolsCountByCategory jarg1_);
  public final static native long SymbolsCountByCategory_get(long jarg1, SymbolsCountByCategory jarg1_, String jarg2);
  public final static native boolean SymbolsCountByCategory_has_key(long jarg1, SymbolsCountByCategory jarg1_, String jarg2);
  /**
   * The value is a SymbolsCount passed by address, so each category key maps to a whole count map
   * rather than to a number.
   */
  public final static native void SymbolsCountByCategory_set(long jarg1, SymbolsCountByCategory jarg1_, String jarg2, long jarg3, SymbolsCount jarg3_);
  public final static native long SymbolsCountByCategory_size(long jarg1, SymbolsCountByCategory jarg1_);
  public final static native void SymbolsCountBy_add(long jarg1, SymbolsCountBy jarg1_, long jarg2, SymbolsCount jarg2_);
  public final static native long SymbolsCountBy_capacity(long jarg1, SymbolsCountBy jarg1_);
  public final static native void SymbolsCountBy_clear(long jarg1, SymbolsCountBy jarg1_);
  public final static native long SymbolsCountBy_get(long jarg1, SymbolsCountBy jarg1_, int jarg2);
  public final static native boolean SymbolsCountBy_isEmpty(long jarg1, SymbolsCountBy jarg1_);
  public final static native void SymbolsCountBy_remove(long jarg1, SymbolsCountBy jarg1_, int jarg2);
  public final static native void SymbolsCountBy_reserve(long jarg1, SymbolsCountBy jarg1_, long jarg2);
  public final static native void SymbolsCountBy_set(long jarg1, SymbolsCountBy jarg1_, int jarg2, long jarg3, SymbolsCount jarg3_);
  public final static native long SymbolsCountBy_size(long jarg1, SymbolsCountBy jarg1_);
  public final static native void SymbolsCountDetailed_add(long jarg1, SymbolsCountDetailed jarg1_, long jarg2, SymbolsCountFloor jarg2_);
  public final static native long SymbolsCountDetailed_capacity(long jarg1, SymbolsCountDetailed jarg1_);
  public final static native void SymbolsCountDetailed_clear(long jarg1, SymbolsCountDetailed jarg1_);
  public final static native long SymbolsCountDetailed_get(long jarg1, SymbolsCountDetailed jarg1_, int jarg2);
  public final static native boolean SymbolsCountDetailed_isEmpty(long jarg1, SymbolsCountDetailed jarg1_);
  public final static native void SymbolsCountDetailed_remove(long jarg1, SymbolsCountDetailed jarg1_, int jarg2);
  public final static native void SymbolsCountDetailed_reserve(long jarg1, SymbolsCountDetailed jarg1_, long jarg2);
  public final static native void SymbolsCountDetailed_set(long jarg1, SymbolsCountDetailed jarg1_, int jarg2, long jarg3, SymbolsCountFloor jarg3_);
  public final static native long SymbolsCountDetailed_size(long jarg1, SymbolsCountDetailed jarg1_);
  /**
   * getCount and getCountForRoom return a plain int. The getSymbolCountFor* calls return a long
   * instead and take the same int and String pair.
   */
  public final static native int SymbolsCountFloor_getCount(long jarg1, SymbolsCountFloor jarg1_, String jarg2);
  public final static native int SymbolsCountFloor_getCountForRoom(long jarg1, SymbolsCountFloor jarg1_, int jarg2, String jarg3);
  public final static native long SymbolsCountFloor_getSymbolCountForFloor(long jarg1, SymbolsCountFloor jarg1_, int jarg2, String jarg3);
  public final static native long SymbolsCountFloor_getSymbolCountForRoom(long jarg1, SymbolsCountFloor jarg1_, int jarg2, String jarg3);
  public final static native void SymbolsCount_clear(long jarg1, SymbolsCount jarg1_);
  public final static native void SymbolsCount_del(long jarg1, SymbolsCount jarg1_, String jarg2);
  public final static native boolean SymbolsCount_empty(long jarg1, SymbolsCount jarg1_);
  public final static native long SymbolsCount_get(long jarg1, SymbolsCount jarg1_, String jarg2);
  public final static native boolean SymbolsCount_has_key(long jarg1, SymbolsCount jarg1_, String jarg2);
  public final static native void SymbolsCount_set(long jarg1, SymbolsCount jarg1_, String jarg2, long jarg3, SymbolCount jarg3_);
}
