package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;
import com.evravio.utils.swig.VectorOfStrings;

/**
 * Every native method here takes raw addresses as long, with 0 standing for a null object. Where a
 * proxy object follows its address, it is passed only to keep that proxy reachable, and so not
 * finalized, for the length of the call.
 */
public class swigJNI {
  static {
    // Runs once, when the class is first initialized, so no native entry point below is reached
    // before it. If it throws, class initialization fails and every later use of this class throws
    // NoClassDefFoundError rather than the original error.
    swig_module_init();
  }

  /**
   * Native code calls this by name and signature to reach a Java override of formatPrice, so
   * renaming it or changing its parameter types breaks the upcall at run time. The result goes
   * back unchanged, including null.
   */
  public static String SwigDirector_Locale_formatPrice(Locale jself, double price) {
    return jself.formatPrice(price);
  }

  /**
   * Vector size, capacity and reserve counts travel as long. Element indices in get, set and
   * remove travel as int, so a vector past Integer.MAX_VALUE elements cannot be indexed from Java.
   */
  public static final native long Actions_size(long jarg1, Actions jarg1_);
  public static final native long Actions_capacity(long jarg1, Actions jarg1_);
  public static final native void Actions_reserve(long jarg1, Actions jarg1_, long jarg2);
  public static final native boolean Actions_isEmpty(long jarg1, Actions jarg1_);
  public static final native void Actions_clear(long jarg1, Actions jarg1_);
  /**
   * The element is passed by address together with its proxy. The vector's storage stays on the
   * native side.
   */
  public static final native void Actions_add(long jarg1, Actions jarg1_, long jarg2, FormSession.AskForMoreInformation.Action jarg2_);
  /**
   * Returns the native address of the element, not a Java object. The caller must wrap it and must
   * not free it unless it owns it.
   */
  public static final native long Actions_get(long jarg1, Actions jarg1_, int jarg2);
  public static final native void Actions_set(long jarg1, Actions jarg1_, int jarg2, long jarg3, FormSession.AskForMoreInformation.Action jarg3_);
  public static final native void Actions_remove(long jarg1, Actions jarg1_, int jarg2);

  /**
   * Set and Get work on one logger shared by the whole process, with no receiver argument. A
   * logger set here is what later Get calls return.
   */
  public static final native void AnalyticsLogger_Set(long jarg1, AnalyticsLogger jarg1_);
  public static final native long AnalyticsLogger_Get();
  public static final native void AnalyticsLogger_logEvent(long jarg1, AnalyticsLogger jarg1_, String jarg2);
  /**
   * Upcall target for a Java override of logEvent. Its name and signature must stay as they are,
   * or the native lookup fails.
   */
  public static void SwigDirector_AnalyticsLogger_logEvent(AnalyticsLogger jself, String event) {
    jself.logEvent(event);
  }
  public static final native void AnalyticsLogger_logEventWithProperties(long jarg1, AnalyticsLogger jarg1_, long jarg2, AnalyticsLogger.EventWithProperties eventWithProperties);
  /**
   * The false flag makes the wrapper a non-owner, so Java never frees the native event. Its
   * lifetime stays with native code, so nothing here backs keeping this wrapper after the callback
   * returns.
   */
  public static void SwigDirector_AnalyticsLogger_logEventWithProperties(AnalyticsLogger jself, long eventWithProperties) {
    jself.logEventWithProperties(new AnalyticsLogger.EventWithProperties(eventWithProperties, false));
  }


  /**
   * Calls the native base implementation without dispatching back through the director. A Java
   * override that calls super therefore does not loop back into itself. Both SwigExplicit entries
   * keep the signature of their dispatching counterpart.
   */
  public static final native void AnalyticsLogger_logEventSwigExplicitAnalyticsLogger(long jarg1, AnalyticsLogger jarg1_, String jarg2);
  public static final native void AnalyticsLogger_logEventWithPropertiesSwigExplicitAnalyticsLogger(long jarg1, AnalyticsLogger jarg1_, long jarg2, AnalyticsLogger.EventWithProperties eventWithProperties);
  /**
   * Binds a Java object to its native director so native virtual calls reach the SwigDirector
   * methods here. mem_own records whether Java owns the native object. weak_global chooses a weak
   * or a strong global reference to the Java object.
   */
  public static final native void AnalyticsLogger_director_connect(AnalyticsLogger obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership between the two sides. When take_or_release is true the Java side takes
   * ownership, and when false it releases it. Changing this without the matching native change can
   * lead to a double free or a leak.
   */
  public static final native void AnalyticsLogger_change_ownership(AnalyticsLogger obj, long cptr, boolean take_or_release);
  public static final native void AnalyticsLogger_EventWithProperties_eventName_set(long jarg1, AnalyticsLogger.EventWithProperties jarg1_, String jarg2);
  public static final native String AnalyticsLogger_EventWithProperties_eventName_get(long jarg1, AnalyticsLogger.EventWithProperties jarg1_);
  public static final native void AnalyticsLogger_EventWithProperties_properties_set(long jarg1, AnalyticsLogger.EventWithProperties jarg1_, long jarg2, MapStringString jarg2_);
  public static final native long AnalyticsLogger_EventWithProperties_properties_get(long jarg1, AnalyticsLogger.EventWithProperties jarg1_);

  /**
   * These values are read from the native library at run time rather than compiled into Java, so
   * Java code always sees whatever the loaded library defines.
   */
  public static final native int AppModeNone_get();
  public static final native int AppModeStanley_get();
  public static final native int AppModeCSI_get();
  public static final native int AppModeResidential_get();
  public static final native int AppModeCommercial_get();
  public static final native int AppModeAll_get();
  /**
   * Each first/second pair gives field access to a two-part native value. Both parts must be set
   * for the value to be complete.
   */
  public static final native void AppModeMaskActiveRead_first_set(long jarg1, AppModeMaskActiveRead jarg1_, boolean jarg2);
  public static final native boolean AppModeMaskActiveRead_first_get(long jarg1, AppModeMaskActiveRead jarg1_);
  public static final native void AppModeMaskActiveRead_second_set(long jarg1, AppModeMaskActiveRead jarg1_, long jarg2, AppModeMaskActive jarg2_);
  public static final native long AppModeMaskActiveRead_second_get(long jarg1, AppModeMaskActiveRead jarg1_);
  public static final native void AppModeMaskActive_first_set(long jarg1, AppModeMaskActive jarg1_, boolean jarg2);
  public static final native boolean AppModeMaskActive_first_get(long jarg1, AppModeMaskActive jarg1_);
  public static final native void AppModeMaskActive_second_set(long jarg1, AppModeMaskActive jarg1_, int jarg2);
  public static final native int AppModeMaskActive_second_get(long jarg1, AppModeMaskActive jarg1_);

  public static final native void BucketSpec_mBucket_set(long jarg1, BucketSpec jarg1_, String jarg2);
  public static final native String BucketSpec_mBucket_get(long jarg1, BucketSpec jarg1_);
  public static final native void BucketSpec_mEndpoint_set(long jarg1, BucketSpec jarg1_, String jarg2);
  public static final native String BucketSpec_mEndpoint_get(long jarg1, BucketSpec jarg1_);
  /**
   * Copies jarg2 into jarg1 on the native side and returns an address rather than a new proxy.
   */
  public static final native long BucketSpec_assign(long jarg1, BucketSpec jarg1_, long jarg2, BucketSpec jarg2_);
  public static final native String BucketSpec_getURL(long jarg1, BucketSpec jarg1_);
  /**
   * Static on the native side: no receiver address is passed.
   */
  public static final native String BucketSpec_GetDefaultEndpoint();

  /**
   * The Catalog_Get* entries take no receiver, so they return addresses of objects the native side
   * keeps. The caller wraps them without taking ownership.
   */
  public static final native long Catalog_Get();
  public static final native long Catalog_GetFields();
  public static final native long Catalog_GetSKUFields();
  public static final native long Catalog_GetFieldsToPropagate();
  public static final native long Catalog_GetCoherantFields();
  public static final native void Catalog_SymbolPlanUsageStatus_mInPlan_set(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_, boolean jarg2);
  public static final native boolean Catalog_SymbolPlanUsageStatus_mInPlan_get(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native void Catalog_SymbolPlanUsageStatus_mInMultipleSymbolInstances_set(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_, boolean jarg2);
  public static final native boolean Catalog_SymbolPlanUsageStatus_mInMultipleSymbolInstances_get(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native void Catalog_SymbolPlanUsageStatus_mShouldApplyCatalogChanges_set(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_, boolean jarg2);
  public static final native boolean Catalog_SymbolPlanUsageStatus_mShouldApplyCatalogChanges_get(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native boolean Catalog_SymbolPlanUsageStatus_isInMultipleFloors(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native boolean Catalog_SymbolPlanUsageStatus_isInMultipleSymbolInstances(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native boolean Catalog_SymbolPlanUsageStatus_needsToPropagate(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native boolean Catalog_SymbolPlanUsageStatus_shouldApplyCatalogChanges(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native boolean Catalog_SymbolPlanUsageStatus_isChanged(long jarg1, Catalog.SymbolPlanUsageStatus jarg1_);
  public static final native boolean Catalog_isFieldToPropagate(long jarg1, Catalog jarg1_, String jarg2);
  /**
   * The two overloads convert in opposite directions: _SWIG_0 maps a name to an int, and _SWIG_1
   * maps an int back to a name.
   */
  public static final native int Catalog_GetPricingModel__SWIG_0(String jarg1);
  public static final native String Catalog_GetPricingModel__SWIG_1(int jarg1);
  public static final native long Catalog_listItems(long jarg1, Catalog jarg1_);
  public static final native boolean Catalog_saveItem(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_, long jarg3, SymbolInstance jarg3_);
  public static final native boolean Catalog_exists__SWIG_0(long jarg1, Catalog jarg1_, String jarg2);
  public static final native boolean Catalog_exists__SWIG_1(long jarg1, Catalog jarg1_, String jarg2, String jarg3);
  public static final native void Catalog_saveCatalogFields(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_, long jarg3, SymbolInstance jarg3_);
  public static final native void Catalog_saveCoherantCatalogFields(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_, long jarg3, SymbolInstance jarg3_);
  public static final native boolean Catalog_shouldAskForReplaceAll(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_);
  public static final native void Catalog_filterCatalogValues__SWIG_0(long jarg1, Catalog jarg1_, long jarg2, SymbolInstance jarg2_);
  public static final native void Catalog_filterCatalogValues__SWIG_1(long jarg1, Catalog jarg1_, long jarg2, FormInstance jarg2_);
  public static final native void Catalog_filterSKUValues(long jarg1, Catalog jarg1_, long jarg2, SymbolInstance jarg2_);
  public static final native void Catalog_filterValues(long jarg1, Catalog jarg1_, long jarg2, FormInstance jarg2_, long jarg3, VectorOfStrings jarg3_);
  public static final native void Catalog_keepValues(long jarg1, Catalog jarg1_, long jarg2, FormInstance jarg2_, long jarg3, VectorOfStrings jarg3_);
  public static final native boolean Catalog_catalogValueChanged(long jarg1, Catalog jarg1_, long jarg2, Symbol jarg2_, long jarg3, FormSession jarg3_);
  public static final native boolean Catalog_shouldApplyCatalogChanges(long jarg1, Catalog jarg1_, long jarg2, Symbol jarg2_);
  public static final native void Catalog_applyCatalogChanges(long jarg1, Catalog jarg1_, long jarg2, SymbolInstance jarg2_, long jarg3, SymbolInstance jarg3_, long jarg4, VectorOfStrings jarg4_);
  public static final native void Catalog_fixCatalogChangesForAddedSymbolInstance__SWIG_0(long jarg1, Catalog jarg1_, long jarg2, PlanData jarg2_, long jarg3, SymbolInstance jarg3_);
  public static final native void Catalog_fixCatalogChangesForAddedSymbolInstance__SWIG_1(long jarg1, Catalog jarg1_, long jarg2, PlanData jarg2_, long jarg3, SymbolInstance jarg3_, long jarg4, SymbolInstancesPtr jarg4_);
  public static final native void Catalog_changeAll(long jarg1, Catalog jarg1_, long jarg2, PlanData jarg2_, String jarg3, String jarg4);
  public static final native boolean Catalog_didChangeFieldToPropagateOnMultipleFloors(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_);
  public static final native boolean Catalog_mayNeedToPropagate(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_, String jarg3, long jarg4, FormValue jarg4_);
  public static final native long Catalog_getSymbolWithSKU(long jarg1, Catalog jarg1_, String jarg2);
  public static final native long Catalog_getFilterValues(long jarg1, Catalog jarg1_, long jarg2, SymbolInstance jarg2_);
  /**
   * _SWIG_1 is the same call without the trailing int argument.
   */
  public static final native long Catalog_getSymbolPlanUsageStatus__SWIG_0(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_, int jarg3);
  public static final native long Catalog_getSymbolPlanUsageStatus__SWIG_1(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_);
  public static final native String Catalog_getSourceSymbolID(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_);
  public static final native String Catalog_getDestinationSymbolID(long jarg1, Catalog jarg1_, long jarg2, FormSession jarg2_);

  /**
   * The category identifiers are read from native code at run time, so any comparison must use
   * these values, not literal copies.
   */
  public static final native String CategoryOutdoorsCategories_get();
  public static final native String CategoryTrashCategories_get();
  public static final native String CategoryPlumbingCategories_get();
  public static final native String CategoryHVACCategories_get();
  public static final native String CategoryOfficeCategories_get();
  public static final native String CategoryKitchenCabinetsCategories_get();
  public static final native String CategoryAppliancesCategories_get();
  public static final native String CategoryPaintingCategories_get();
  public static final native String CategoryFlooringCategories_get();
  public static final native String CategoryFurnitureCategories_get();
  public static final native String CategoryElectricalCategories_get();
  public static final native String CategoryRestorationCategories_get();
  public static final native String CategoryEvacuationCategories_get();
  public static final native String CategoryRoofCategories_get();
  public static final native String CategorySecurityCategories_get();
  public static final native String CategoryHiddenCategories_get();
  /**
   * These counts are unsigned native values carried as long.
   */
  public static final native void Category_SubcategoriesAndSymbolsCount_mSubCategories_set(long jarg1, Category.SubcategoriesAndSymbolsCount jarg1_, long jarg2);
  public static final native long Category_SubcategoriesAndSymbolsCount_mSubCategories_get(long jarg1, Category.SubcategoriesAndSymbolsCount jarg1_);
  public static final native void Category_SubcategoriesAndSymbolsCount_mSymbols_set(long jarg1, Category.SubcategoriesAndSymbolsCount jarg1_, long jarg2);
  public static final native long Category_SubcategoriesAndSymbolsCount_mSymbols_get(long jarg1, Category.SubcategoriesAndSymbolsCount jarg1_);
  public static final native String Category_getID(long jarg1, Category jarg1_);
  public static final native long Category_getImage(long jarg1, Category jarg1_);
  public static final native long Category_getNameCount(long jarg1, Category jarg1_);
  public static final native String Category_getName(long jarg1, Category jarg1_, String jarg2);
  public static final native int Category_getPriority(long jarg1, Category jarg1_);
  public static final native boolean Category_isDeleted(long jarg1, Category jarg1_);
  public static final native boolean Category_isHidden(long jarg1, Category jarg1_);
  public static final native boolean Category_isVirtualCategory(long jarg1, Category jarg1_);
  public static final native void Category_setName(long jarg1, Category jarg1_, String jarg2, String jarg3);
  public static final native void Category_setID(long jarg1, Category jarg1_, String jarg2);
  public static final native void Category_setImage(long jarg1, Category jarg1_, long jarg2, SymbolImage jarg2_);
  public static final native void Category_setDeleted(long jarg1, Category jarg1_, boolean jarg2);
  public static final native void Category_SetHidden__SWIG_0(long jarg1, Category jarg1_, boolean jarg2);
  public static final native void Category_SetHidden__SWIG_1(long jarg1, Category jarg1_, long jarg2, Category jarg3_, boolean jarg4);
  public static final native void Category_setPriority(long jarg1, Category jarg1_, int jarg2);
  public static final native long Category_assign(long jarg1, Category jarg1_, long jarg2, Category jarg3_);
  public static final native boolean Category_equals(long jarg1, Category jarg1_, long jarg2, Category jarg3_);
  public static final native void Category_clear(long jarg1, Category jarg1_);
  public static final native void Category_queueSymbol(long jarg1, Category jarg1_, long jarg2, Symbol jarg2_, long jarg3);
  public static final native void Category_AddParentCategory(long jarg1, Category jarg1_, long jarg2, Category jarg3_, boolean jarg4);
  public static final native void Category_RemoveParentCategory(long jarg1, Category jarg1_, long jarg2, Category jarg3_);
  public static final native void Category_ClearParentCategories(long jarg1, Category jarg1_);
  /**
   * Each higher suffix drops one more trailing parameter, from eight arguments after the receiver
   * in _SWIG_0 down to four in _SWIG_4. Callers pick the overload by how many trailing options
   * they supply.
   */
  public static final native void Category_fillSubCategories__SWIG_0(long jarg1, Category jarg1_, long jarg2, ConstCategoryPtrVector jarg2_, long jarg3, long jarg4, boolean jarg5, long jarg6, SymbolInstance jarg6_, boolean jarg7, boolean jarg8);
  public static final native void Category_fillSubCategories__SWIG_1(long jarg1, Category jarg1_, long jarg2, ConstCategoryPtrVector jarg2_, long jarg3, long jarg4, boolean jarg5, long jarg6, SymbolInstance jarg6_, boolean jarg7);
  public static final native void Category_fillSubCategories__SWIG_2(long jarg1, Category jarg1_, long jarg2, ConstCategoryPtrVector jarg2_, long jarg3, long jarg4, boolean jarg5, long jarg6, SymbolInstance jarg6_);
  public static final native void Category_fillSubCategories__SWIG_3(long jarg1, Category jarg1_, long jarg2, ConstCategoryPtrVector jarg2_, long jarg3, long jarg4, boolean jarg5);
  public static final native void Category_fillSubCategories__SWIG_4(long jarg1, Category jarg1_, long jarg2, ConstCategoryPtrVector jarg2_, long jarg3, long jarg4);
  /**
   * _SWIG_0 to _SWIG_2 take the shared six leading arguments with no extra, one boolean, or one
   * SymbolInstance. _SWIG_3 to _SWIG_5 form a chain that drops one trailing argument at each step.
   */
  public static final native void Category_groupByRoom__SWIG_0(long jarg1, Category jarg1_, String jarg2, long jarg3, long jarg4, boolean jarg5, long jarg6, CategoryVector jarg6_);
  public static final native void Category_groupByRoom__SWIG_1(long jarg1, Category jarg1_, String jarg2, long jarg3, long jarg4, boolean jarg5, long jarg6, CategoryVector jarg6_, boolean jarg7);
  public static final native void Category_groupByRoom__SWIG_2(long jarg1, Category jarg1_, String jarg2, long jarg3, long jarg4, boolean jarg5, long jarg6, CategoryVector jarg6_, long jarg7, SymbolInstance jarg7_);
  public static final native void Category_groupByRoom__SWIG_3(long jarg1, Category jarg1_, String jarg2, long jarg3, long jarg4, boolean jarg5, long jarg6, CategoryVector jarg6_, boolean jarg7, long jarg8, SymbolInstance jarg8_, boolean jarg9, boolean jarg10);
  public static final native void Category_groupByRoom__SWIG_4(long jarg1, Category jarg1_, String jarg2, long jarg3, long jarg4, boolean jarg5, long jarg6, CategoryVector jarg6_, boolean jarg7, long jarg8, SymbolInstance jarg8_, boolean jarg9);
  public static final native void Category_groupByRoom__SWIG_5(long jarg1, Category jarg1_, String jarg2, long jarg3, long jarg4, boolean jarg5, long jarg6, CategoryVector jarg6_, boolean jarg7, long jarg8, SymbolInstance jarg8_);
  public static final native boolean Category_hasVisibleParentCategory(long jarg1, Category jarg1_, long jarg2, Category jarg2_);
  public static final native boolean Category_hasParentCategory(long jarg1, Category jarg1_, String jarg2);
  public static final native long Category_getParentCategoryCount(long jarg1, Category jarg1_);
  public static final native long Category_getParentCategoryAt(long jarg1, Category jarg1_, long jarg2);
  public static final native void Category_clearName(long jarg1, Category jarg1_);
  public static final native void Category_clearParentCategoriesVector(long jarg1, Category jarg1_);
  public static final native boolean Category_hasLocalizedName(long jarg1, Category jarg1_, String jarg2);
  public static final native boolean Category_isContainedInCategory(long jarg1, Category jarg1_, String jarg2);
  public static final native boolean Category_isInCategory(long jarg1, Category jarg1_, String jarg2);
  public static final native long Category_getChildCategoryCount(long jarg1, Category jarg1_);
  public static final native long Category_getChildCategoryAt(long jarg1, Category jarg1_, long jarg2);
  public static final native void Category_clearChildCategoriesVector(long jarg1, Category jarg1_);
  /**
   * Writes its results into the passed count object instead of returning them. The caller must
   * allocate that object first and read it after the call.
   */
  public static final native void Category_getNumberOfSubcategoriesAndSymbols(long jarg1, Category jarg1_, long jarg2, Category.SubcategoriesAndSymbolsCount jarg3);
  public static final native long Category_getSubCategoryForID(long jarg1, Category jarg1_, String jarg2);
  public static final native long Category_getNonDeletedSymbolCount(long jarg1, Category jarg1_);
  public static final native long Category_getSymbolCount(long jarg1, Category jarg1_);
  public static final native long Category_getSymbolAt(long jarg1, Category jarg1_, long jarg2);
  public static final native void Category_addSymbol__SWIG_0(long jarg1, Category jarg1_, long jarg2, Symbol jarg2_, boolean jarg3);
  public static final native void Category_addSymbol__SWIG_1(long jarg1, Category jarg1_, long jarg2, Symbol jarg2_);
  public static final native void Category_removeSymbol(long jarg1, Category jarg1_, long jarg2, Symbol jarg2_);
  public static final native void Category_clearSymbolVector(long jarg1, Category jarg1_);
  public static final native boolean Category_moveCustomSymbolUp(long jarg1, Category jarg1_, long jarg2, Symbol jarg2_);
  public static final native boolean Category_moveCustomSymbolDown(long jarg1, Category jarg1_, long jarg2, Symbol jarg2_);
  public static final native void Category_setAlter(long jarg1, Category jarg1_, String jarg2);

  /**
   * These maps are keyed by String. get returns an address and has_key tests presence, so callers
   * check has_key before get rather than testing the result.
   */
  public static final native void CategoryMap_clear(long jarg1, CategoryMap jarg1_);
  public static final native long CategoryMap_size(long jarg1, CategoryMap jarg1_);
  public static final native boolean CategoryMap_empty(long jarg1, CategoryMap jarg1_);
  public static final native long CategoryMap_get(long jarg1, CategoryMap jarg1_, String jarg2);
  public static final native void CategoryMap_set(long jarg1, CategoryMap jarg1_, String jarg2, long jarg3, Category jarg3_);
  public static final native void CategoryMap_del(long jarg1, CategoryMap jarg1_, String jarg2);
  public static final native boolean CategoryMap_has_key(long jarg1, CategoryMap jarg1_, String jarg2);
  public static final native long CategoryPtrVector_size(long jarg1, CategoryPtrVector jarg1_);
  public static final native long CategoryPtrVector_capacity(long jarg1, CategoryPtrVector jarg1_);
  public static final native void CategoryPtrVector_reserve(long jarg1, CategoryPtrVector jarg1_, long jarg2);
  public static final native boolean CategoryPtrVector_isEmpty(long jarg1, CategoryPtrVector jarg1_);
  public static final native void CategoryPtrVector_clear(long jarg1, CategoryPtrVector jarg1_);
  public static final native void CategoryPtrVector_add(long jarg1, CategoryPtrVector jarg1_, long jarg2, Category jarg2_);
  public static final native long CategoryPtrVector_get(long jarg1, CategoryPtrVector jarg1_, int jarg2);
  public static final native void CategoryPtrVector_set(long jarg1, CategoryPtrVector jarg1_, int jarg2, long jarg3, Category jarg3_);
  public static final native void CategoryPtrVector_remove(long jarg1, CategoryPtrVector jarg1_, int jarg2);
  public static final native long CategoryVector_size(long jarg1, CategoryVector jarg1_);
  public static final native long CategoryVector_capacity(long jarg1, CategoryVector jarg1_);
  public static final native void CategoryVector_reserve(long jarg1, CategoryVector jarg1_, long jarg2);
  public static final native boolean CategoryVector_isEmpty(long jarg1, CategoryVector jarg1_);
  public static final native void CategoryVector_clear(long jarg1, CategoryVector jarg1_);
  public static final native void CategoryVector_add(long jarg1, CategoryVector jarg1_, long jarg2, Category jarg2_);
  public static final native long CategoryVector_get(long jarg1, CategoryVector jarg1_, int jarg2);
  public static final native void CategoryVector_set(long jarg1, CategoryVector jarg1_, int jarg2, long jarg3, Category jarg3_);
  public static final native void CategoryVector_remove(long jarg1, CategoryVector jarg1_, int jarg2);

  /**
   * Each colour call returns a native address, not a Java value. The caller wraps it before use.
   */
  public static final native long Color_Invalid();
  public static final native long Color_Black();
  public static final native long Color_Blue();
  public static final native long Color_DarkBlue();
  public static final native long Color_DarkGray();
  public static final native long Color_Gray();
  public static final native long Color_Green();
  public static final native long Color_Orange();
  public static final native long Color_DarkRed();
  public static final native void CloudFile_mName_set(long jarg1, CloudFile jarg1_, String jarg2);
  public static final native String CloudFile_mName_get(long jarg1, CloudFile jarg1_);
  public static final native void CloudFile_mUrl_set(long jarg1, CloudFile jarg1_, String jarg2);
  public static final native String CloudFile_mUrl_get(long jarg1, CloudFile jarg1_);
  public static final native void CloudFile_mType_set(long jarg1, CloudFile jarg1_, String jarg2);
  public static final native String CloudFile_mType_get(long jarg1, CloudFile jarg1_);
  /**
   * On CloudFile the modification date is a double, while CloudSymbol below carries its date as a
   * String. Values cannot be passed between the two without conversion.
   */
  public static final native void CloudFile_mLastModificationDate_set(long jarg1, CloudFile jarg1_, double jarg2);
  public static final native double CloudFile_mLastModificationDate_get(long jarg1, CloudFile jarg1_);
  public static final native void CloudFile_mLocalUrl_set(long jarg1, CloudFile jarg1_, String jarg2);
  public static final native String CloudFile_mLocalUrl_get(long jarg1, CloudFile jarg1_);
  public static final native void CloudFile_mMD5_set(long jarg1, CloudFile jarg1_, String jarg2);
  public static final native String CloudFile_mMD5_get(long jarg1, CloudFile jarg1_);

  public static final native void CloudFiles_clear(long jarg1, CloudFiles jarg1_);
  public static final native long CloudFiles_size(long jarg1, CloudFiles jarg1_);
  public static final native boolean CloudFiles_empty(long jarg1, CloudFiles jarg1_);
  public static final native long CloudFiles_get(long jarg1, CloudFiles jarg1_, String jarg2);
  public static final native void CloudFiles_set(long jarg1, CloudFiles jarg1_, String jarg2, long jarg3, CloudFile jarg3_);
  public static final native void CloudFiles_del(long jarg1, CloudFiles jarg1_, String jarg2);
  public static final native boolean CloudFiles_has_key(long jarg1, CloudFiles jarg1_, String jarg2);
  public static final native void CloudSymbolMap_clear(long jarg1, CloudSymbolMap jarg1_);
  public static final native long CloudSymbolMap_size(long jarg1, CloudSymbolMap jarg1_);
  public static final native boolean CloudSymbolMap_empty(long jarg1, CloudSymbolMap jarg1_);
  public static final native long CloudSymbolMap_get(long jarg1, CloudSymbolMap jarg1_, String jarg2);
  public static final native void CloudSymbolMap_set(long jarg1, CloudSymbolMap jarg1_, String jarg2, long jarg3, CloudSymbol jarg3_);
  public static final native void CloudSymbolMap_del(long jarg1, CloudSymbolMap jarg1_, String jarg2);
  public static final native boolean CloudSymbolMap_has_key(long jarg1, CloudSymbolMap jarg1_, String jarg2);

  public static final native void CloudSymbol_setDate(long jarg1, CloudSymbol jarg1_, String jarg2);
  public static final native String CloudSymbol_getDate(long jarg1, CloudSymbol jarg1_);
  public static final native void CloudSymbol_setPath(long jarg1, CloudSymbol jarg1_, String jarg2);
  public static final native String CloudSymbol_getPath(long jarg1, CloudSymbol jarg1_);

}
