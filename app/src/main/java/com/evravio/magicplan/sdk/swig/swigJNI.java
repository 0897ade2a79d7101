package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;
import com.evravio.utils.swig.VectorOfStrings;
import com.evravio.utils.swig.MapStringVectorOfStrings;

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

  /**
   * These constants are read from native code on every call rather than copied into Java, so both
   * sides always agree. Each read crosses the native boundary and yields a new String.
   */
  public final static native String ExportConfigCSI_get();
  public final static native String ExportConfigEstimate_get();
  public final static native String ExportConfigFloorplan_get();
  /**
   * Returns the address of a native object built from the string. The caller wraps it, and a
   * result of 0 means no object.
   */
  public final static native long ExportConfigResponse_ProcessExportConfigsResponse(String jarg1);
  public final static native long ExportConfigResponse_ProcessReleaseUser(String jarg1);
  /**
   * Turns the address of a derived object into the address of its base part. The two can differ,
   * so a base wrapper must be built from this result, not from the original long.
   */
  public final static native long ExportConfigResponse_SWIGUpcast(long jarg1);
  /**
   * Pattern for instance calls: the long is the address of the native object, and the wrapper
   * passed right after it stays reachable for the whole call. That way it cannot be collected,
   * freeing the native memory, while native code still uses the address. Always pass both from the
   * same wrapper.
   */
  public final static native long ExportConfigResponse_getExportConfigs(long jarg1, ExportConfigResponse jarg1_);
  public final static native String ExportConfigRollCut_get();
  public final static native String ExportConfigSendToApp_get();
  public final static native String ExportConfigShare_get();
  /**
   * size, capacity and reserve use long because native sizes are unsigned and can exceed the int
   * range. get, set and remove take an int index, which must lie from 0 to size minus 1.
   */
  public final static native void ExportConfigVector_add(long jarg1, ExportConfigVector jarg1_, long jarg2, ExportConfig jarg2_);
  public final static native long ExportConfigVector_capacity(long jarg1, ExportConfigVector jarg1_);
  public final static native void ExportConfigVector_clear(long jarg1, ExportConfigVector jarg1_);
  public final static native long ExportConfigVector_get(long jarg1, ExportConfigVector jarg1_, int jarg2);
  public final static native boolean ExportConfigVector_isEmpty(long jarg1, ExportConfigVector jarg1_);
  public final static native void ExportConfigVector_remove(long jarg1, ExportConfigVector jarg1_, int jarg2);
  public final static native void ExportConfigVector_reserve(long jarg1, ExportConfigVector jarg1_, long jarg2);
  public final static native void ExportConfigVector_set(long jarg1, ExportConfigVector jarg1_, int jarg2, long jarg3, ExportConfig jarg3_);
  public final static native long ExportConfigVector_size(long jarg1, ExportConfigVector jarg1_);
  public final static native String ExportConfigWeb_get();
  public final static native String ExportConfig_getAdmin(long jarg1, ExportConfig jarg1_);
  public final static native long ExportConfig_getAvailableFormats(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getCanSendURL(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getConfirmationURL(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getConnectURL(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getContentType(long jarg1, ExportConfig jarg1_);
  public final static native long ExportConfig_getDefaultFormats(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getDescription(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getID(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getKey(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getListURL(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getLogo(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getName(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getOutOfTokens(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getPingURL(long jarg1, ExportConfig jarg1_);
  public final static native String ExportConfig_getPolicy(long jarg1, ExportConfig jarg1_);
  public final static native int ExportConfig_getPriority(long jarg1, ExportConfig jarg1_);
  public final static native long ExportConfig_getSelectedFormats(long jarg1, ExportConfig jarg1_, long jarg2, Profile jarg2_);
  public final static native boolean ExportConfig_getSend(long jarg1, ExportConfig jarg1_);
  public final static native String ExportPolicyBusiness_get();
  public final static native String ExportPolicyNone_get();
  public final static native String ExportPolicyStandard_get();
  /**
   * first and second are the two members of a native pair. The setters write straight into native
   * memory, so every wrapper of the same address sees the change.
   */
  public final static native boolean FetchValueResult_first_get(long jarg1, FetchValueResult jarg1_);
  public final static native void FetchValueResult_first_set(long jarg1, FetchValueResult jarg1_, boolean jarg2);
  public final static native String FetchValueResult_second_get(long jarg1, FetchValueResult jarg1_);
  public final static native void FetchValueResult_second_set(long jarg1, FetchValueResult jarg1_, String jarg2);
  /**
   * Access levels are int codes fetched from native code. Compare against these values, not
   * literal numbers, so Java stays in step with the native numbering.
   */
  public final static native int FieldAccessHidden_get();
  public final static native int FieldAccessLocked_get();
  public final static native int FieldAccessNone_get();
  public final static native String FieldAddToCatalog_get();
  public final static native String FieldAdditionalMaterial_get();
  public final static native String FieldAmountValue_get();
  public final static native String FieldAnchorType_get();
  public final static native String FieldAreaTypeDisplay_get();
  public final static native String FieldAreaTypeExterior_get();
  public final static native String FieldAreaTypeInterior_get();
  public final static native String FieldAuthor_get();
  public final static native String FieldBoxCoverage_get();
  public final static native String FieldCaseNumber_get();
  public final static native String FieldCeiling_get();
  public final static native String FieldClassClosed_get();
  public final static native String FieldClassFillAlpha_get();
  public final static native String FieldClassFillColor_get();
  public final static native String FieldClassFill_get();
  public final static native String FieldClassShowDimensions_get();
  public final static native String FieldClassStrokeAlpha_get();
  public final static native String FieldClassStrokeColor_get();
  public final static native String FieldClassStrokeThickness_get();
  public final static native String FieldClassStroke_get();
  public final static native String FieldColor_get();
  public final static native String FieldContentType_get();
  public final static native String FieldCoverageValue_get();
  public final static native String FieldCustomAttributesDefaultValuePrefix_get();
  public final static native String FieldCustomAttributesDelete_get();
  public final static native String FieldCustomAttributesMaxValuePrefix_get();
  public final static native String FieldCustomAttributesMinValuePrefix_get();
  public final static native String FieldCustomAttributesName_get();
  public final static native String FieldCustomAttributesType_get();
  public final static native String FieldCustomDistance_get();
  public final static native String FieldCustomSurface_get();
  public final static native String FieldCustomWeight_get();
  public final static native String FieldDate_get();
  public final static native String FieldDeflection_get();
  public final static native String FieldDensity_get();
  public final static native String FieldDepth_get();
  public final static native String FieldDisplayLabelAbove_get();
  public final static native String FieldDisplayLabelBelow_get();
  public final static native String FieldDisplayLabelId_get();
  public final static native String FieldDisplayLabelNever_get();
  public final static native String FieldDisplayLabelOver_get();
  public final static native String FieldDisplayLabel_get();
  public final static native String FieldDistanceOf_get();
  public final static native String FieldDistanceUnit_get();
  public final static native String FieldDistanceValue_get();
  public final static native String FieldDynamicAspectRatio_get();
  public final static native String FieldDynamicCategoryID_get();
  public final static native String FieldDynamicCurrentLanguage_get();
  public final static native String FieldDynamicCurrentName_get();
  public final static native String FieldDynamicDepth_get();
  public final static native String FieldDynamicFieldID_get();
  public final static native String FieldDynamicFormDescription_get();
  public final static native String FieldDynamicFormID_get();
  public final static native String FieldDynamicFormName_get();
  public final static native String FieldDynamicHeight_get();
  public final static native String FieldDynamicInsertIsVisible_get();
  public final static native String FieldDynamicIsAKindOfAbstractValue_get();
  public final static native String FieldDynamicIsAKindOfDoorValue_get();
  public final static native String FieldDynamicIsAKindOfRegularValue_get();
  public final static native String FieldDynamicIsAKindOfRollValue_get();
  public final static native String FieldDynamicIsAKindOfTileValue_get();
  public final static native String FieldDynamicIsAKindOfWallValue_get();
  public final static native String FieldDynamicIsAKindOfWireValue_get();
  public final static native String FieldDynamicIsAKindOf_get();
  public final static native String FieldDynamicIsCustom_get();
  public final static native String FieldDynamicIsHidden_get();
  public final static native String FieldDynamicParentCategory_get();
  public final static native String FieldDynamicResizable_get();
  public final static native String FieldDynamicSVGEditionDisabled_get();
  public final static native String FieldDynamicSVG_get();
  public final static native String FieldDynamicSymbolID_get();
  public final static native String FieldDynamicWidth_get();
  public final static native String FieldElevationFontSize_get();
  public final static native String FieldElevation_get();
  public final static native String FieldEstimate_get();
  public final static native String FieldExteriorWallWidth_get();
  public final static native String FieldFloor_get();
  public final static native String FieldFontSize_get();
  public final static native String FieldGround_get();
  public final static native String FieldHeight_get();
  public final static native String FieldHorizontalAlignment_get();
  public final static native String FieldHourCount_get();
  public final static native String FieldID_get();
  public final static native String FieldImage_get();
  public final static native String FieldInteriorWallWidth_get();
  public final static native String FieldIsObject_get();
  public final static native String FieldLabel_get();
  public final static native String FieldLeftHeight_get();
  public final static native String FieldLength_get();
  public final static native String FieldLineType_get();
  public final static native String FieldLine_get();
  public final static native String FieldListing_get();
  /**
   * Map keyed by String. Test with has_key before get, because the Java side does not check
   * whether the key is present.
   */
  public final static native void FieldMap_clear(long jarg1, FieldMap jarg1_);
  public final static native void FieldMap_del(long jarg1, FieldMap jarg1_, String jarg2);
  public final static native boolean FieldMap_empty(long jarg1, FieldMap jarg1_);
  public final static native long FieldMap_get(long jarg1, FieldMap jarg1_, String jarg2);
  public final static native boolean FieldMap_has_key(long jarg1, FieldMap jarg1_, String jarg2);
  public final static native void FieldMap_set(long jarg1, FieldMap jarg1_, String jarg2, long jarg3, Field jarg3_);
  public final static native long FieldMap_size(long jarg1, FieldMap jarg1_);
  public final static native String FieldName_get();
  public final static native String FieldNewObject_get();
  public final static native String FieldNotes_get();
  public final static native String FieldObject_get();
  public final static native String FieldPercentage_get();
  public final static native String FieldPerimeter_get();
  public final static native String FieldPlankCountPerBox_get();
  public final static native String FieldPlankLenght_get();
  public final static native String FieldPlankWidth_get();
  public final static native String FieldPrice_get();
  public final static native String FieldPricingModel_get();
  public final static native void FieldPtrVector_add(long jarg1, FieldPtrVector jarg1_, long jarg2, Field jarg2_);
  public final static native long FieldPtrVector_capacity(long jarg1, FieldPtrVector jarg1_);
  public final static native void FieldPtrVector_clear(long jarg1, FieldPtrVector jarg1_);
  public final static native long FieldPtrVector_get(long jarg1, FieldPtrVector jarg1_, int jarg2);
  public final static native boolean FieldPtrVector_isEmpty(long jarg1, FieldPtrVector jarg1_);
  public final static native void FieldPtrVector_remove(long jarg1, FieldPtrVector jarg1_, int jarg2);
  public final static native void FieldPtrVector_reserve(long jarg1, FieldPtrVector jarg1_, long jarg2);
  public final static native void FieldPtrVector_set(long jarg1, FieldPtrVector jarg1_, int jarg2, long jarg3, Field jarg3_);
  public final static native long FieldPtrVector_size(long jarg1, FieldPtrVector jarg1_);
  public final static native String FieldRightHeight_get();
  public final static native String FieldRoll_get();
  public final static native String FieldRoomType_get();
  public final static native String FieldSKU_get();
  public final static native String FieldSurfaceOf_get();
  public final static native String FieldSurfaceUnit_get();
  public final static native String FieldSurfaceValue_get();
  public final static native String FieldTaxable_get();
  public final static native String FieldTextColor_get();
  public final static native String FieldThickness_get();
  /**
   * Static conversion with no object address: it maps an int code to its string.
   */
  public final static native String FieldTypeToString(int jarg1);
  public final static native String FieldUnitValue_get();
  public final static native String FieldUnits_get();
  public final static native void FieldValueVector_add(long jarg1, FieldValueVector jarg1_, long jarg2, FieldValue jarg2_);
  public final static native long FieldValueVector_capacity(long jarg1, FieldValueVector jarg1_);
  public final static native void FieldValueVector_clear(long jarg1, FieldValueVector jarg1_);
  public final static native long FieldValueVector_get(long jarg1, FieldValueVector jarg1_, int jarg2);
  public final static native boolean FieldValueVector_isEmpty(long jarg1, FieldValueVector jarg1_);
  public final static native void FieldValueVector_remove(long jarg1, FieldValueVector jarg1_, int jarg2);
  public final static native void FieldValueVector_reserve(long jarg1, FieldValueVector jarg1_, long jarg2);
  public final static native void FieldValueVector_set(long jarg1, FieldValueVector jarg1_, int jarg2, long jarg3, FieldValue jarg3_);
  public final static native long FieldValueVector_size(long jarg1, FieldValueVector jarg1_);
  public final static native void FieldValue_addName(long jarg1, FieldValue jarg1_, String jarg2, String jarg3);
  public final static native long FieldValue_assign(long jarg1, FieldValue jarg1_, long jarg2, FieldValue jarg2_);
  public final static native boolean FieldValue_equals(long jarg1, FieldValue jarg1_, long jarg2, FieldValue jarg2_);
  public final static native long FieldValue_fetchDescription(long jarg1, FieldValue jarg1_, String jarg2);
  public final static native long FieldValue_fetchName(long jarg1, FieldValue jarg1_, String jarg2);
  public final static native String FieldValue_getCondition(long jarg1, FieldValue jarg1_);
  public final static native String FieldValue_getDefaultCondition(long jarg1, FieldValue jarg1_);
  public final static native long FieldValue_getImage(long jarg1, FieldValue jarg1_);
  public final static native int FieldValue_getMode(long jarg1, FieldValue jarg1_);
  public final static native String FieldValue_getValue(long jarg1, FieldValue jarg1_);
  public final static native boolean FieldValue_hasLocalizedDescription(long jarg1, FieldValue jarg1_, String jarg2);
  public final static native boolean FieldValue_hasLocalizedName(long jarg1, FieldValue jarg1_, String jarg2);
  public final static native void FieldValue_setDescription(long jarg1, FieldValue jarg1_, String jarg2, String jarg3);
  public final static native void FieldValue_setMode(long jarg1, FieldValue jarg1_, int jarg2);
  public final static native String FieldVerticalAlignment_get();
  public final static native String FieldVolumeCoverage_get();
  public final static native String FieldVolumeUnit_get();
  public final static native String FieldWallItemDistanceToFloor_get();
  public final static native String FieldWallItemHeight_get();
  public final static native String FieldWallItemWidth_get();
  public final static native String FieldWallLength_get();
  public final static native String FieldWallsAndCeilingOps_get();
  public final static native String FieldWallsAndCeiling_get();
  public final static native String FieldWallsWithOpenings_get();
  public final static native String FieldWalls_get();
  public final static native String FieldWasteTypeProduct_get();
  public final static native String FieldWasteTypeSurface_get();
  public final static native String FieldWasteType_get();
  public final static native String FieldWaste_get();
  public final static native String FieldWeightOf_get();
  public final static native String FieldWeightUnit_get();
  public final static native String FieldWeightValue_get();
  public final static native String FieldWidth_get();
  /**
   * Static conversions between a button type's string and its int code, taking no object address.
   */
  public final static native int Field_GetButtonTypeFromString(String jarg1);
  public final static native String Field_GetStringFromButtonType(int jarg1);
  public final static native void Field_addName(long jarg1, Field jarg1_, String jarg2, String jarg3);
  public final static native void Field_addValue(long jarg1, Field jarg1_, long jarg2, FieldValue jarg2_);
  public final static native long Field_assign(long jarg1, Field jarg1_, long jarg2, Field jarg2_);
  public final static native void Field_clearValues(long jarg1, Field jarg1_);
  public final static native boolean Field_equals(long jarg1, Field jarg1_, long jarg2, Field jarg2_);
  public final static native long Field_fetchDescription(long jarg1, Field jarg1_, String jarg2);
  public final static native long Field_fetchName(long jarg1, Field jarg1_, String jarg2);
  public final static native long Field_fetchValueName(long jarg1, Field jarg1_, String jarg2, String jarg3);
  public final static native int Field_getAccess(long jarg1, Field jarg1_);
  public final static native String Field_getAction(long jarg1, Field jarg1_);
  public final static native int Field_getAnnotationDisplay(long jarg1, Field jarg1_);
  public final static native int Field_getButtonType(long jarg1, Field jarg1_);
  public final static native String Field_getCondition(long jarg1, Field jarg1_);
  public final static native long Field_getDefaultValue(long jarg1, Field jarg1_);
  public final static native int Field_getFieldAlignment(long jarg1, Field jarg1_);
  public final static native int Field_getFieldMultiplicity(long jarg1, Field jarg1_);
  /**
   * Native overloads are told apart by the numeric suffix. Here one takes a SymbolInstance and the
   * other does not.
   */
  public final static native long Field_getFilteredValues__SWIG_0(long jarg1, Field jarg1_, int jarg2, String jarg3, long jarg4, SymbolInstance jarg4_);
  public final static native long Field_getFilteredValues__SWIG_1(long jarg1, Field jarg1_, int jarg2, String jarg3);
  public final static native String Field_getID(long jarg1, Field jarg1_);
  public final static native long Field_getImage(long jarg1, Field jarg1_);
  public final static native String Field_getImageID(long jarg1, Field jarg1_);
  public final static native String Field_getLabel(long jarg1, Field jarg1_, String jarg2);
  public final static native long Field_getMaxValue(long jarg1, Field jarg1_);
  public final static native long Field_getMinValue(long jarg1, Field jarg1_);
  public final static native int Field_getMode(long jarg1, Field jarg1_);
  public final static native String Field_getRef(long jarg1, Field jarg1_);
  public final static native int Field_getType(long jarg1, Field jarg1_);
  public final static native long Field_getValue(long jarg1, Field jarg1_, String jarg2);
  public final static native long Field_getValueAt(long jarg1, Field jarg1_, long jarg2);
  public final static native long Field_getValueCount(long jarg1, Field jarg1_);
  public final static native boolean Field_hasClass(long jarg1, Field jarg1_, String jarg2);
  public final static native boolean Field_hasLocalizedDescription(long jarg1, Field jarg1_, String jarg2);
  public final static native boolean Field_hasLocalizedName(long jarg1, Field jarg1_, String jarg2);
  public final static native boolean Field_isRequired(long jarg1, Field jarg1_);
  public final static native void Field_setAction(long jarg1, Field jarg1_, String jarg2);
  public final static native void Field_setAnnotationDisplay(long jarg1, Field jarg1_, int jarg2);
  public final static native void Field_setButtonType(long jarg1, Field jarg1_, int jarg2);
  public final static native void Field_setCondition(long jarg1, Field jarg1_, String jarg2);
  public final static native void Field_setDefaultValue(long jarg1, Field jarg1_, long jarg2, FormValue jarg2_);
  public final static native void Field_setDescription(long jarg1, Field jarg1_, String jarg2, String jarg3);
  public final static native void Field_setFieldAlignment(long jarg1, Field jarg1_, int jarg2);
  public final static native void Field_setFieldMultiplicity(long jarg1, Field jarg1_, int jarg2);
  public final static native void Field_setMaxValue(long jarg1, Field jarg1_, long jarg2, FormValue jarg2_);
  public final static native void Field_setMinValue(long jarg1, Field jarg1_, long jarg2, FormValue jarg2_);
  public final static native void Field_setMode(long jarg1, Field jarg1_, int jarg2);
  public final static native void Field_setName(long jarg1, Field jarg1_, String jarg2, String jarg3);
  public final static native void Field_setRequired(long jarg1, Field jarg1_, boolean jarg2);
  public final static native void Field_setType(long jarg1, Field jarg1_, int jarg2);
  public final static native void Field_setValueName(long jarg1, Field jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native boolean Field_valuesHaveImagesOrDescriptions(long jarg1, Field jarg1_);
  /**
   * Counts are long because an unsigned native count can exceed the int range. The setters pass
   * any long straight through, with no range check on the Java side.
   */
  public final static native long FloorStats_bathrooms_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_bathrooms_set(long jarg1, FloorStats jarg1_, long jarg2);
  public final static native long FloorStats_bedrooms_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_bedrooms_set(long jarg1, FloorStats jarg1_, long jarg2);
  public final static native long FloorStats_conferences_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_conferences_set(long jarg1, FloorStats jarg1_, long jarg2);
  public final static native long FloorStats_offices_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_offices_set(long jarg1, FloorStats jarg1_, long jarg2);
  public final static native long FloorStats_rooms_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_rooms_set(long jarg1, FloorStats jarg1_, long jarg2);
  public final static native long FloorStats_toilets_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_toilets_set(long jarg1, FloorStats jarg1_, long jarg2);
  public final static native long FloorStats_windows_get(long jarg1, FloorStats jarg1_);
  public final static native void FloorStats_windows_set(long jarg1, FloorStats jarg1_, long jarg2);
  /**
   * Floor types are int codes read from native code. Compare against these rather than literal
   * numbers.
   */
  public final static native int FloorType1_get();
  public final static native int FloorTypeBasement_get();
  public final static native int FloorTypeGround_get();
  public final static native int FloorTypeLandSurvey_get();
  public final static native int FloorTypeNone_get();
  public final static native int FloorTypeStart_get();
  public final static native long Floor_SWIGUpcast(long jarg1);
  public final static native void Floor_addObject(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void Floor_addPricedObjectsToEstimatedObjects(long jarg1, Floor jarg1_);
  public final static native long Floor_assign(long jarg1, Floor jarg1_, long jarg2, Floor jarg2_);
  public final static native void Floor_clearConstraintsData(long jarg1, Floor jarg1_);
  public final static native void Floor_computeBoundingBox(long jarg1, Floor jarg1_, long jarg2, Vector2d jarg2_, long jarg3, Vector2d jarg3_);
  public final static native double Floor_computePerimeter(long jarg1, Floor jarg1_);
  /**
   * The two double arrays let native code hand values back through element 0, so each must hold at
   * least one element.
   */
  public final static native void Floor_computePerimeterArea__SWIG_0(long jarg1, Floor jarg1_, double[] jarg2, double[] jarg3, int jarg4);
  public final static native void Floor_computePerimeterArea__SWIG_1(long jarg1, Floor jarg1_, double[] jarg2, double[] jarg3, long jarg4, VectorOfStrings jarg4_, int jarg5);
  public final static native double Floor_computePerimeterWithoutDoors(long jarg1, Floor jarg1_);
  public final static native double Floor_computeVolume(long jarg1, Floor jarg1_);
  public final static native double Floor_computeWallsSurface(long jarg1, Floor jarg1_);
  public final static native double Floor_computeWallsSurfaceWithoutOp(long jarg1, Floor jarg1_);
  /**
   * Fills the collection passed in instead of returning one, so the caller creates it and keeps
   * it.
   */
  public final static native void Floor_getAllSymbolInstances(long jarg1, Floor jarg1_, long jarg2, SymbolInstancesWithIds jarg2_);
  public final static native long Floor_getCenter(long jarg1, Floor jarg1_);
  public final static native int Floor_getFloorType(long jarg1, Floor jarg1_);
  public final static native String Floor_getLabel(long jarg1, Floor jarg1_);
  /**
   * Object index as a long, from 0 to getObjectsCount minus 1.
   */
  public final static native long Floor_getObjectAt(long jarg1, Floor jarg1_, long jarg2);
  public final static native long Floor_getObjectPosition(long jarg1, Floor jarg1_);
  public final static native double Floor_getObjectRotation(long jarg1, Floor jarg1_);
  public final static native long Floor_getObjectScaling(long jarg1, Floor jarg1_);
  public final static native long Floor_getObjects(long jarg1, Floor jarg1_);
  public final static native long Floor_getObjectsCount(long jarg1, Floor jarg1_);
  public final static native long Floor_getRoom(long jarg1, Floor jarg1_, long jarg2);
  public final static native long Floor_getRoomAt(long jarg1, Floor jarg1_, long jarg2);
  public final static native long Floor_getRoomCount(long jarg1, Floor jarg1_);
  public final static native int Floor_getRoomIndex(long jarg1, Floor jarg1_, long jarg2, PMRoom jarg2_);
  public final static native long Floor_getRooms(long jarg1, Floor jarg1_);
  public final static native double Floor_getRotation(long jarg1, Floor jarg1_);
  public final static native long Floor_getSymbolIndex(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  /**
   * Variants 0 to 3 fill a collection passed in, in plain or const form, with or without a PMRoom
   * argument. Variant 4 returns its result as an address instead.
   */
  public final static native void Floor_getSymbols__SWIG_0(long jarg1, Floor jarg1_, long jarg2, SymbolInstancesWithIds jarg2_, long jarg3, PMRoom jarg3_);
  public final static native void Floor_getSymbols__SWIG_1(long jarg1, Floor jarg1_, long jarg2, ConstSymbolInstancesWithIds jarg2_, long jarg3, PMRoom jarg3_);
  public final static native void Floor_getSymbols__SWIG_2(long jarg1, Floor jarg1_, long jarg2, SymbolInstancesWithIds jarg2_);
  public final static native void Floor_getSymbols__SWIG_3(long jarg1, Floor jarg1_, long jarg2, ConstSymbolInstancesWithIds jarg2_);
  public final static native long Floor_getSymbols__SWIG_4(long jarg1, Floor jarg1_);
  public final static native int Floor_indexOfRoom(long jarg1, Floor jarg1_, long jarg2, PMRoom jarg2_);
  public final static native boolean Floor_isEmpty(long jarg1, Floor jarg1_);
  public final static native boolean Floor_isEstimated(long jarg1, Floor jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void Floor_loadConstraintsData(long jarg1, Floor jarg1_);
  public final static native void Floor_removeObjectAt(long jarg1, Floor jarg1_, long jarg2);
  public final static native void Floor_saveConstraintsData(long jarg1, Floor jarg1_);
  public final static native void Floor_setFloorType(long jarg1, Floor jarg1_, int jarg2);
  public final static native void Floor_setLabel(long jarg1, Floor jarg1_, String jarg2);
  public final static native boolean Floor_wasRotated(long jarg1, Floor jarg1_);
  public final static native void Floors_add(long jarg1, Floors jarg1_, long jarg2, Floor jarg2_);

  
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

	/**
	 * Every method here binds by name to a JNI symbol built from the package, the class name and
	 * the method name. Renaming one, moving the class or changing a parameter type still compiles,
	 * but the first call then fails with UnsatisfiedLinkError.
	 */
	public final static native void Init(java.lang.String jarg1, java.lang.String jarg2);
	/**
	 * The long is the native address held by the proxy, and the proxy is passed beside it. That
	 * keeps the proxy reachable for the whole call, so the garbage collector cannot reclaim it and
	 * release the native object mid-call. Both arguments must refer to the same object.
	 */
	public final static native long PMRoom_addFurniture(long jarg1, PMRoom jarg1_, long jarg2, Furniture jarg2_);
	public final static native void PMRoom_removeFurniture(long jarg1, PMRoom jarg1_, long jarg2, Furniture jarg2_);
	/**
	 * Indexes cross as long to match the native unsigned size type. The range of a valid index is
	 * set by the native side.
	 */
	public final static native void PMRoom_removeFurnitureAt(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native long PMRoom_getFurnitureAt(long jarg1, PMRoom jarg1_, long jarg2);
	/**
	 * Counts come back as long because Java has no unsigned type that can hold a native size.
	 * Casting to int before looping truncates silently above Integer.MAX_VALUE.
	 */
	public final static native long PMRoom_getFurnituresCount(long jarg1, PMRoom jarg1_);
	/**
	 * Returns an address, not a Java object. The caller wraps it in a proxy, and ownership of the
	 * memory depends on how that wrapping is done.
	 */
	public final static native long PMRoom_getFurnitures(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getFurnitureIndex(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
	public final static native void PMRoom_addWallItem(long jarg1, PMRoom jarg1_, long jarg2, WallItem jarg2_);
	public final static native void PMRoom_removeObjectAt(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native void PMRoom_addObject(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
	public final static native void PMRoom_assignNewUID(long jarg1, PMRoom jarg1_);
	public final static native void PMRoom_injectRoomProperties(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getWallItemAt(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native long PMRoom_getWallItemsCount(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getWallItems(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getWallItemIndex(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
	public final static native long PMRoom_getObjectsCount(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getObjectAt(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native long PMRoom_getObjects(long jarg1, PMRoom jarg1_);
	public final static native void PMRoom_addPricedObjectsToEstimatedObjects(long jarg1, PMRoom jarg1_);
	/**
	 * Static, so it takes only the string and no room pointer.
	 */
	public final static native long PMRoom_fetchLocalizedName(java.lang.String jarg1);
	/**
	 * Each call crosses JNI and returns a newly built Java string. Compare results with equals,
	 * never with ==.
	 */
	public final static native java.lang.String PMRoomTypeBathroom_get();
	public final static native java.lang.String PMRoomTypeKitchen_get();
	public final static native java.lang.String PMRoomTypeLivingRoom_get();
	public final static native java.lang.String PMRoomTypeGarage_get();
	public final static native java.lang.String PMRoomTypeBedroom_get();
	public final static native java.lang.String PMRoomTypeToilet_get();
	public final static native java.lang.String PMRoomTypeDiningRoom_get();
	public final static native java.lang.String PMRoomTypeCloset_get();
	public final static native java.lang.String PMRoomTypeHall_get();
	public final static native java.lang.String PMRoomTypeMasterBedroom_get();
	public final static native java.lang.String PMRoomTypeStairway_get();
	public final static native java.lang.String PMRoomTypeBalcony_get();
	public final static native java.lang.String PMRoomTypePrivateOffice_get();
	public final static native java.lang.String PMRoomTypeSharedOffice_get();
	public final static native java.lang.String PMRoomTypeConferenceRoom_get();
	public final static native java.lang.String PMRoomTypeMeetingRoom_get();
	public final static native java.lang.String PMRoomTypeHatchedRoom_get();
	public final static native java.lang.String PMRoomTypeOther_get();
	public final static native java.lang.String PMRoomTypeNone_get();
	public final static native java.lang.String PMRoomTypeElevators_get();
	public final static native java.lang.String PMRoomTypeCorridor_get();
	/**
	 * The floor argument crosses as a plain int with no proxy, so nothing keeps a Java object
	 * alive for it.
	 */
	public final static native long PMRoom_changeFloor(long jarg1, PMRoom jarg1_, int jarg2);
	public final static native long PMRoom_getFloor(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_computeArea(long jarg1, PMRoom jarg1_);
	public final static native void PMRoom_clear(long jarg1, PMRoom jarg1_);
	/**
	 * floorType is exposed as a field through a get and set pair of natives. A value written here
	 * lands directly in native memory.
	 */
	public final static native int PMRoom_floorType_get(long jarg1, PMRoom jarg1_);
	public final static native void PMRoom_floorType_set(long jarg1, PMRoom jarg1_, int jarg2);
	/**
	 * assign returns an address while copy returns nothing. Callers must not treat the two as
	 * interchangeable.
	 */
	public final static native long PMRoom_assign(long jarg1, PMRoom jarg1_, long jarg2, PMRoom jarg2_);
	public final static native void PMRoom_copy(long jarg1, PMRoom jarg1_, long jarg2, PMRoom jarg2_);
	public final static native double PMRoom_getHeight(long jarg1, PMRoom jarg1_);
	public final static native boolean PMRoom_isInside(long jarg1, PMRoom jarg1_, long jarg2, Vector2d jarg2_, double jarg3);
	public final static native double PMRoom_computeVolume(long jarg1, PMRoom jarg1_);
	public final static native void PMRoom_computeCandidateAnchors(long jarg1, PMRoom jarg1_);
	public final static native int PMRoom_getClosestWall(long jarg1, PMRoom jarg1_, long jarg2, Vector2d jarg2_, double jarg3);
	public final static native long PMRoom_getPosition(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getCenter(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getCenterInFloorCoordinates(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_getPercentageOfCeilingPoints(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_computeWallsSurface(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_computeDoorsSurface(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_computeWindowsSurface(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_computePerimeter(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_computePerimeterWithoutDoors(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_getWallHalfThickness(long jarg1, PMRoom jarg1_);
	public final static native double PMRoom_getWallThickness(long jarg1, PMRoom jarg1_);
	public final static native long PMRoomGetWallItemStopingWallBefore(long jarg1, PMRoom jarg1_, long jarg2, WallItem jarg2_);
	public final static native java.lang.String PMRoom_getName(long jarg1, PMRoom jarg1_);
	public final static native int PMRoom_getMagicType(long jarg1, PMRoom jarg1_);
	public final static native void PMRoom_mirror(long jarg1, PMRoom jarg1_, int jarg2);
	public final static native void PMRoom_mirrorPoints(long jarg1, PMRoom jarg1_, int jarg2);
	public final static native void PMRoom_mirrorSymbols(long jarg1, PMRoom jarg1_, int jarg2);
	/**
	 * The scale is passed as a Java double array. The native side reads the elements and can write
	 * them back in place, so the caller's array may change.
	 */
	public final static native void PMRoom_applyScale(long jarg1, PMRoom jarg1_, double[] jarg2);
	/**
	 * The __SWIG_0 and __SWIG_1 suffixes separate overloads of one native function. Each is bound
	 * to its own native signature, so the proxy chooses by argument list. Here the double arrays
	 * are the route for the extra out or in-out values.
	 */
	public final static native boolean PMRoom_getGroundColor__SWIG_0(long jarg1, PMRoom jarg1_, long jarg2, Color jarg2_, double[] jarg3, double[] jarg4);
	public final static native boolean PMRoom_getGroundColor__SWIG_1(long jarg1, PMRoom jarg1_, long jarg2, Color jarg2_);
	/**
	 * The long argument of the __SWIG_0 form and the Point pair of the __SWIG_1 form reach
	 * different native overloads. Changing one signature does not affect the other.
	 */
	public final static native long PMRoom_previousPointFrom__SWIG_0(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native long PMRoom_previousPointFrom__SWIG_1(long jarg1, PMRoom jarg1_, long jarg2, Point jarg2_);
	public final static native long PMRoom_nextPointFrom__SWIG_0(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native long PMRoom_nextPointFrom__SWIG_1(long jarg1, PMRoom jarg1_, long jarg2, Point jarg2_);
	public final static native long PMRoom_getPointIndex(long jarg1, PMRoom jarg1_, long jarg2, Point jarg2_);
	public final static native long PMRoom_getPointProxyIndex(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
	public final static native long PMRoom_getIndex__SWIG_0(long jarg1, PMRoom jarg1_, long jarg2, Furniture jarg2_);
	public final static native long PMRoom_getIndex__SWIG_1(long jarg1, PMRoom jarg1_, long jarg2, WallItem jarg2_);
	public final static native void PMRoom_getSymbols__SWIG_0(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstancesWithIds jarg2_);
	public final static native void PMRoom_getSymbols__SWIG_1(long jarg1, PMRoom jarg1_, long jarg2, ConstSymbolInstancesWithIds jarg2_);
	public final static native void PMRoom_getAllSymbolInstances(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstancesWithIds jarg2_);
	public final static native double PMRoom_getObjectRotation(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getObjectPosition(long jarg1, PMRoom jarg1_);
	public final static native long PMRoom_getObjectScaling(long jarg1, PMRoom jarg1_);
	public final static native boolean PMRoom_isEstimated(long jarg1, PMRoom jarg1_, long jarg2, SymbolInstance jarg2_);
	public final static native long PMRoom_getPointAt(long jarg1, PMRoom jarg1_, long jarg2);
	public final static native boolean PMRoomRemoveColinearSegments(long jarg1, PMRoom jarg1_, boolean jarg2);
	public final static native void PMRoom_computeBoundingBox(long jarg1, PMRoom jarg1_, long jarg2, Vector2d jarg2_, long jarg3, Vector2d jarg3_);
	/**
	 * Converts a PMRoom address into the address of its native base class. A derived address is
	 * not guaranteed to equal the base address, so pass the converted value wherever a base
	 * pointer is expected, never the raw one.
	 */
	public final static native long PMRoom_SWIGUpcast(long jarg1);

	/**
	 * Takes no object pointer. The returned address is wrapped by the caller like any other object
	 * result.
	 */
	public final static native long Industries_Get();
	public final static native long Industries_getDataForEvent(long jarg1, Industries jarg1_);
	public final static native java.lang.String Industries_GetFormID();
	public final static native java.lang.String Industries_GetFieldsPrefix();
	public final static native boolean Industries_isIndustryField(long jarg1, Industries jarg1_, java.lang.String jarg2);
	public final static native boolean Industries_isIndustriesSelectionEnabled(long jarg1, Industries jarg1_);
	/**
	 * Overloads of isSet: the __SWIG_1 form checks against a given FormInstance, and its proxy is
	 * passed alongside to stay reachable.
	 */
	public final static native boolean Industries_isSet__SWIG_0(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isSet__SWIG_1(long jarg1, Industries jarg1_, long jarg2, FormInstance jarg2_);
	public final static native boolean Industries_shouldCallWebService(long jarg1, Industries jarg1_);
	public final static native boolean Industries_shouldAskForIndustry(long jarg1, Industries jarg1_);
	public final static native void Industries_save(long jarg1, Industries jarg1_);
	public final static native void Industries_saveAndReplace(long jarg1, Industries jarg1_);
	public final static native void Industries_load(long jarg1, Industries jarg1_);
	public final static native void Industries_Reset();
	public final static native boolean Industries_onUpdateField(long jarg1, Industries jarg1_, long jarg2, FormSession jarg2_, long jarg3, Field jarg3_);
	public final static native java.lang.String Industries_GetEventName();
	/**
	 * Two overloads take either a Response object pair or a plain string. Each is bound
	 * separately.
	 */
	public final static native void Industries_processUpdateResponse__SWIG_0(long jarg1, Industries jarg1_, long jarg2, Response jarg2_);
	public final static native void Industries_processUpdateResponse__SWIG_1(long jarg1, Industries jarg1_, java.lang.String jarg2);
	public final static native java.lang.String Industries_toQueryString(long jarg1, Industries jarg1_);
	public final static native java.lang.String Industries_GetKitchenCabinetsID();
	public final static native java.lang.String Industries_GetFlooringID();
	public final static native java.lang.String Industries_GetCrimeID();
	public final static native java.lang.String Industries_GetClaimID();
	public final static native java.lang.String Industries_GetElectricalID();
	public final static native java.lang.String Industries_GetHeatingCoolingID();
	public final static native java.lang.String Industries_GetLandscapingID();
	public final static native java.lang.String Industries_GetPaintingID();
	public final static native java.lang.String Industries_GetLightingID();
	public final static native java.lang.String Industries_GetRenovationID();
	public final static native java.lang.String Industries_GetRoofingID();
	public final static native java.lang.String Industries_GetSecurityID();
	public final static native java.lang.String Industries_GetPlumbingID();
	public final static native java.lang.String Industries_GetHomeFurnitureID();
	public final static native java.lang.String Industries_GetHomeDesignID();
	public final static native java.lang.String Industries_GetOfficeDesignID();
	public final static native java.lang.String Industries_GetDesignID();
	public final static native java.lang.String Industries_GetRealEstateID();
	public final static native java.lang.String Industries_GetSymbolID();
	public final static native java.lang.String Industries_GetOtherID();
	public final static native long Industries_toQueryParams(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isKitchenCabinets(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isFlooring(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isCrime(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isClaim(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isElectrical(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isHeatingCooling(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isLandscaping(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isPainting(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isLighting(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isRenovation(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isRoofing(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isPlumbing(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isSecurity(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isHomeFurniture(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isHomeDesign(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isOfficeDesign(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isRealEstate(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isInDesign(long jarg1, Industries jarg1_);
	public final static native boolean Industries_isJobCategory(long jarg1, Industries jarg1_, long jarg2, Field jarg2_);
	public final static native boolean Industries_hasChildren(long jarg1, Industries jarg1_, java.lang.String jarg2);
	/**
	 * Same upcast rule as for PMRoom: convert before using the address as the base type.
	 */
	public final static native long Industries_SWIGUpcast(long jarg1);

	/**
	 * Container wrapper. Element indexes are int while capacity and size are long, so a size
	 * beyond the int range cannot be fully indexed from Java.
	 */
	public final static native void Listings_clear(long jarg1, Listings jarg1_);
	public final static native void Listings_remove(long jarg1, Listings jarg1_, int jarg2);
	public final static native long Listings_capacity(long jarg1, Listings jarg1_);
	public final static native void Listings_reserve(long jarg1, Listings jarg1_, long jarg2);
	public final static native boolean Listings_isEmpty(long jarg1, Listings jarg1_);
	public final static native long Listings_get(long jarg1, Listings jarg1_, int jarg2);
	/**
	 * The element is given as an address plus its proxy. Whether the container copies the element
	 * or keeps the pointer is decided natively.
	 */
	public final static native void Listings_set(long jarg1, Listings jarg1_, int jarg2, long jarg3, PlanMeta.Listing jarg3_);
	public final static native void Listings_add(long jarg1, Listings jarg1_, long jarg2, PlanMeta.Listing jarg2_);
	public final static native long Listings_size(long jarg1, Listings jarg1_);

	/**
	 * Same container shape as Listings, holding TutorialMgr.OverlayMessage elements.
	 */
	public final static native void OverlayMessages_clear(long jarg1, OverlayMessages jarg1_);
	public final static native void OverlayMessages_remove(long jarg1, OverlayMessages jarg1_, int jarg2);
	public final static native long OverlayMessages_capacity(long jarg1, OverlayMessages jarg1_);
	public final static native void OverlayMessages_reserve(long jarg1, OverlayMessages jarg1_, long jarg2);
	public final static native boolean OverlayMessages_isEmpty(long jarg1, OverlayMessages jarg1_);
	public final static native long OverlayMessages_get(long jarg1, OverlayMessages jarg1_, int jarg2);
	public final static native void OverlayMessages_set(long jarg1, OverlayMessages jarg1_, int jarg2, long jarg3, TutorialMgr.OverlayMessage jarg3_);
	public final static native void OverlayMessages_add(long jarg1, OverlayMessages jarg1_, long jarg2, TutorialMgr.OverlayMessage jarg2_);
	public final static native long OverlayMessages_size(long jarg1, OverlayMessages jarg1_);

	/**
	 * Only set and size are bound for this container. Index and value both cross as int.
	 */
	public final static native void ImperialScales_set(long jarg1, ImperialScales jarg1_, int jarg2, int jarg3);
	public final static native long ImperialScales_size(long jarg1, ImperialScales jarg1_);

	/**
	 * Elements cross as int both ways, so no proxy is involved for values.
	 */
	public final static native void MetricScales_clear(long jarg1, MetricScales jarg1_);
	public final static native void MetricScales_remove(long jarg1, MetricScales jarg1_, int jarg2);
	public final static native long MetricScales_capacity(long jarg1, MetricScales jarg1_);
	public final static native void MetricScales_reserve(long jarg1, MetricScales jarg1_, long jarg2);
	public final static native boolean MetricScales_isEmpty(long jarg1, MetricScales jarg1_);
	public final static native int MetricScales_get(long jarg1, MetricScales jarg1_, int jarg2);
	public final static native void MetricScales_set(long jarg1, MetricScales jarg1_, int jarg2, int jarg3);
	public final static native void MetricScales_add(long jarg1, MetricScales jarg1_, int jarg2);
	public final static native long MetricScales_size(long jarg1, MetricScales jarg1_);

	public final static native void ObjectsLocations_clear(long jarg1, ObjectsLocations jarg1_);
	public final static native long ObjectsLocations_size(long jarg1, ObjectsLocations jarg1_);
	public final static native boolean ObjectsLocations_empty(long jarg1, ObjectsLocations jarg1_);
	/**
	 * Keys are StringStringPair objects passed as address and proxy. The value passed to set is a
	 * bare long with no proxy.
	 */
	public final static native void ObjectsLocations_del(long jarg1, ObjectsLocations jarg1_, long jarg2, StringStringPair jarg2_);
	public final static native boolean ObjectsLocations_has_key(long jarg1, ObjectsLocations jarg1_, long jarg2, StringStringPair jarg2_);
	public final static native long ObjectsLocations_get(long jarg1, ObjectsLocations jarg1_, long jarg2, StringStringPair jarg2_);
	public final static native void ObjectsLocations_set(long jarg1, ObjectsLocations jarg1_, long jarg2, StringStringPair jarg2_, long jarg3);

	/**
	 * Connects a Java Locale subclass to its native counterpart so that native virtual calls
	 * dispatch to the Java overrides. mem_own tells whether the proxy owns the native memory.
	 * weak_global chooses a weak rather than a strong global reference to the Java object, and
	 * with a weak reference the Java object can be collected while native code still holds it.
	 */
	public final static native void Locale_director_connect(Locale obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * Iterator protocol: check hasNext, read the key and value, then call next to advance. Reading
	 * without a prior hasNext is not guarded on this side.
	 */
	public final static native void MapStringStringIterator_next(long jarg1, MapStringStringIterator jarg1_);
	public final static native boolean MapStringStringIterator_hasNext(long jarg1, MapStringStringIterator jarg1_);
	public final static native java.lang.String MapStringStringIterator_getKey(long jarg1, MapStringStringIterator jarg1_);
	public final static native java.lang.String MapStringStringIterator_getValue(long jarg1, MapStringStringIterator jarg1_);

	public final static native void MapStringVectorOfStringsIterator_next(long jarg1, MapStringVectorOfStringsIterator jarg1_);
	public final static native boolean MapStringVectorOfStringsIterator_hasNext(long jarg1, MapStringVectorOfStringsIterator jarg1_);
	public final static native java.lang.String MapStringVectorOfStringsIterator_getKey(long jarg1, MapStringVectorOfStringsIterator jarg1_);
	/**
	 * Values here are native string vectors returned as an address, unlike the string values of
	 * MapStringStringIterator.
	 */
	public final static native long MapStringVectorOfStringsIterator_getValue(long jarg1, MapStringVectorOfStringsIterator jarg1_);

	/**
	 * Orientation values are read from the native side, so Java stays in step with it. Use these
	 * getters rather than copying the numbers.
	 */
	public final static native int PMOrientationNone_get();
	public final static native int PMOrientationInside_get();
	public final static native int PMOrientationInsideLeft_get();
	public final static native int PMOrientationInsideRight_get();
	public final static native int PMOrientationOutside_get();
	public final static native int PMOrientationOutsideLeft_get();
	public final static native int PMOrientationOutsideRight_get();
	public final static native int PMOrientationLeft_get();
	public final static native int PMOrientationRight_get();
	public final static native int PMOrientationHandMask_get();
	public final static native int PMOrientationSideMask_get();
	public final static native int PMOrientationCount_get();
	/**
	 * Pure int-to-int mapping with no object pointer.
	 */
	public final static native int PMOrientationMirror(int jarg1);
	public final static native int PMPlanTypeNone_get();
	/**
	 * Axis values to pass to PMRoom_mirror, mirrorPoints and mirrorSymbols.
	 */
	public final static native int MirrorAxis_X_get();
	public final static native int MirrorAxis_Y_get();

	/**
	 * Returned as a new string on every call, so compare with equals.
	 */
	public final static native java.lang.String InvalidFieldID_get();

	public final static native long Locale_Get();
	public final static native java.lang.String Locale_getIdentifier(long jarg1, Locale jarg1_);
	public final static native java.lang.String Locale_formatPrice(long jarg1, Locale jarg1_, double jarg2);
	/**
	 * Calls the native base implementation directly, bypassing director dispatch. A Java override
	 * that calls super must reach this entry. Going through formatPrice instead would dispatch
	 * back into the override and recurse without end.
	 */
	public final static native java.lang.String Locale_formatPriceSwigExplicitLocale(long jarg1, Locale jarg1_, double jarg2);
	/**
	 * Static: the Locale passed here is handed to native code by address, with its proxy passed to
	 * stay reachable during the call.
	 */
	public final static native void Locale_Set(long jarg1, Locale jarg1_);
	public final static native void Locale_setIdentifier(long jarg1, Locale jarg1_, java.lang.String jarg2);
	/**
	 * Transfers ownership of the native object between the proxy and native code. take_or_release
	 * selects the direction. After a release, the proxy must not free the memory.
	 */
	public final static native void Locale_change_ownership(Locale obj, long cptr, boolean take_or_release);

	public final static native void ListFilesResponse_clear(long jarg1, ListFilesResponse jarg1_);
	public final static native long ListFilesResponse_getCloudFiles(long jarg1, ListFilesResponse jarg1_);
	/**
	 * Same upcast rule: use the converted address where the base type is expected.
	 */
	public final static native long ListFilesResponse_SWIGUpcast(long jarg1);

	/**
	 * All Localization entries are static and take no object pointer. They act on state held
	 * natively.
	 */
	public final static native long Localization_get();
	public final static native java.lang.String Localization_getCurrentLanguage();
	public final static native java.lang.String Localization_getCurrentCountry();
	public final static native java.lang.String Localization_getCodeFromLanguage(java.lang.String jarg1);
	public final static native java.lang.String Localization_getLanguageFromCode(java.lang.String jarg1);
	public final static native long Localization_getLanguageToCodeMap();
	public final static native void Localization_setCurrentCountry(java.lang.String jarg1);
	public final static native void Localization_setCurrentLanguage(java.lang.String jarg1);
	/**
	 * Both strings cross by value and the native side receives its own data, so later changes to
	 * Java strings have no effect.
	 */
	public final static native void Localization_putString(java.lang.String jarg1, java.lang.String jarg2);
	public final static native java.lang.String Localization_localize(java.lang.String jarg1);

	/**
	 * The long argument is a plain value, not an object address, since no proxy accompanies it.
	 */
	public final static native boolean MoveContext_isSizeLockedBeforeMove(long jarg1, MoveContext jarg1_, long jarg2);
	/**
	 * Overloads of setSizeBeforeMove: __SWIG_0 takes a Vector2d pair, while __SWIG_1 takes a long
	 * and a boolean. Each is bound separately.
	 */
	public final static native void MoveContext_setSizeBeforeMove__SWIG_0(long jarg1, MoveContext jarg1_, long jarg2, Vector2d jarg2_);
	public final static native void MoveContext_setSizeBeforeMove__SWIG_1(long jarg1, MoveContext jarg1_, long jarg2, boolean jarg3);
	public final static native long MoveContext_getSizeBeforeMove(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_setPositionBeforeMove__SWIG_0(long jarg1, MoveContext jarg1_, long jarg2, Vector2d jarg2_);
	/**
	 * In the __SWIG_1 form, the first long has no proxy beside it and so is a plain value. The
	 * Vector2d address follows with its own proxy.
	 */
	public final static native void MoveContext_setPositionBeforeMove__SWIG_1(long jarg1, MoveContext jarg1_, long jarg2, long jarg3, Vector2d jarg3_);
	public final static native long MoveContext_getPositionBeforeMove__SWIG_0(long jarg1, MoveContext jarg1_);
	public final static native long MoveContext_getPositionBeforeMove__SWIG_1(long jarg1, MoveContext jarg1_, long jarg2);
	public final static native long MoveContext_getPosition__SWIG_0(long jarg1, MoveContext jarg1_);
	public final static native long MoveContext_getPosition__SWIG_1(long jarg1, MoveContext jarg1_, long jarg2);
	public final static native void MoveContext_setRotationAngle(long jarg1, MoveContext jarg1_, double jarg2);
	public final static native double MoveContext_getRotationAngle(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_setValueBeforeMove(long jarg1, MoveContext jarg1_, double jarg2);
	public final static native double MoveContext_getValueBeforeMove(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_setCurrentValue(long jarg1, MoveContext jarg1_, double jarg2);
	public final static native double MoveContext_getCurrentValue(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_setCurvilinearAbcissaBeforeMove(long jarg1, MoveContext jarg1_, double jarg2);
	public final static native double MoveContext_getCurvilinearAbcissaBeforeMove(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_setStartAngle(long jarg1, MoveContext jarg1_, double jarg2);
	public final static native double MoveContext_getStartAngle(long jarg1, MoveContext jarg1_);
	public final static native long MoveContext_getOriginalTouchLocation(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_setOriginalTouchLocation(long jarg1, MoveContext jarg1_, long jarg2, Vector2d jarg2_);
	public final static native void MoveContext_setSnapped(long jarg1, MoveContext jarg1_, boolean jarg2);
	public final static native boolean MoveContext_isSnapped(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_rotating(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_moving(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_modified(long jarg1, MoveContext jarg1_);
	public final static native void MoveContext_reset(long jarg1, MoveContext jarg1_);
	public final static native boolean MoveContext_wasModified(long jarg1, MoveContext jarg1_);
	public final static native boolean MoveContext_isMoving(long jarg1, MoveContext jarg1_);
	public final static native boolean MoveContext_isRotating(long jarg1, MoveContext jarg1_);
	/**
	 * Returns an address; the caller wraps the result in a proxy.
	 */
	public final static native long MoveContext_move__SWIG_0(long jarg1, MoveContext jarg1_, long jarg2, Vector2d jarg2_);
	public final static native long MoveContext_move__SWIG_1(long jarg1, MoveContext jarg1_, long jarg2, long jarg3, Vector2d jarg3_);

	/**
	 * Takes two objects, each as an address plus proxy, so that both stay reachable until init
	 * returns.
	 */
	public final static native void MultipleItemsFormSession_init(long jarg1, MultipleItemsFormSession jarg1_, long jarg2, PlanData jarg2_, long jarg3, EstimatedObject jarg3_);
	public final static native boolean MultipleItemsFormSession_shouldShowField(long jarg1, MultipleItemsFormSession jarg1_, long jarg2, Field jarg2_);
	public final static native long MultipleItemsFormSession_getSubItems(long jarg1, MultipleItemsFormSession jarg1_);
	public final static native long MultipleItemsFormSession_SWIGUpcast(long jarg1);

	public final static native long NewCategoryForm_getCategory(long jarg1, NewCategoryForm jarg1_);
	public final static native long NewCategoryForm_SWIGUpcast(long jarg1);

	public final static native java.lang.String NewObjectForm_getParentCategoryId(long jarg1, NewObjectForm jarg1_);
	/**
	 * String and Symbol overloads of createFields are bound to separate native signatures.
	 */
	public final static native void NewObjectForm_createFields__SWIG_0(long jarg1, NewObjectForm jarg1_, java.lang.String jarg2);
	public final static native void NewObjectForm_createFields__SWIG_1(long jarg1, NewObjectForm jarg1_, long jarg2, Symbol jarg2_);
	public final static native void NewObjectForm_saveValues__SWIG_0(long jarg1, NewObjectForm jarg1_, java.lang.String jarg2);
	public final static native void NewObjectForm_saveValues__SWIG_1(long jarg1, NewObjectForm jarg1_, long jarg2, Symbol jarg2_);
	/**
	 * The FormSession and FormValue proxies are passed alongside their addresses. The field
	 * identifier crosses as a Java string.
	 */
	public final static native void NewObjectForm_changeValue(long jarg1, NewObjectForm jarg1_, long jarg2, FormSession jarg2_, java.lang.String jarg3, long jarg4, FormValue jarg4_);
	public final static native long NewObjectForm_getSymbol(long jarg1, NewObjectForm jarg1_);
	public final static native long NewObjectForm_SWIGUpcast(long jarg1);

  /**
   * Each method binds to the native symbol by JNI name, built from the package, the class name
   * swigJNI and the method name. Renaming a method, moving or renaming the class, or changing a
   * parameter type breaks that binding, and the first call then throws UnsatisfiedLinkError. The
   * same error comes from calling any entry point before the native library is loaded.
   */
  public final static native void PMRoom_removeWallItem(long jarg1, PMRoom jarg1_, long jarg2, WallItem jarg2_);
  /**
   * Instance calls take the native object address as a long, followed by its Java proxy. The proxy
   * is passed along so it stays reachable for the whole call, and the garbage collector cannot
   * release the native object while native code is still using the address.
   */
  public final static native void PMRoom_removeWallItemAt(long jarg1, PMRoom jarg1_, long jarg2);
  public final static native void PMRoom_reversePointsOrderAndUpdateWallItems(long jarg1, PMRoom jarg1_);
  public final static native void PMRoom_setFloor(long jarg1, PMRoom jarg1_, long jarg2, Floor jarg2_);
  public final static native void PMRoom_setMagicType(long jarg1, PMRoom jarg1_, int jarg2);
  public final static native void PMRoom_setOriginalMagicType(long jarg1, PMRoom jarg1_, int jarg2);
  /**
   * The _get/_set pairs access a native field directly rather than going through a method.
   */
  public final static native String PMRoom_type_get(long jarg1, PMRoom jarg1_);
  public final static native void PMRoom_type_set(long jarg1, PMRoom jarg1_, String jarg2);
  public final static native String PMRoom_uid_get(long jarg1, PMRoom jarg1_);
  public final static native void PMRoom_uid_set(long jarg1, PMRoom jarg1_, String jarg2);
  /**
   * Assigns the contents of the second object to the first and returns a native address as a long.
   * Both arguments are addresses paired with their proxies.
   */
  public final static native long PlanIdentification_assign(long jarg1, PlanIdentification jarg1_, long jarg2, PlanIdentification jarg2_);
  public final static native void PlanIdentification_clear(long jarg1, PlanIdentification jarg1_);
  public final static native void PlanIdentification_setType(long jarg1, PlanIdentification jarg1_, int jarg2);
  public final static native int PlanIdentification_getType(long jarg1, PlanIdentification jarg1_);
  public final static native void PlanIdentification_setId(long jarg1, PlanIdentification jarg1_, String jarg2);
  public final static native String PlanIdentification_getId(long jarg1, PlanIdentification jarg1_);
  public final static native void PlanIdentification_setName(long jarg1, PlanIdentification jarg1_, String jarg2);
  public final static native String PlanIdentification_getName(long jarg1, PlanIdentification jarg1_);
  public final static native void PlanIdentification_setFileName(long jarg1, PlanIdentification jarg1_, String jarg2);
  public final static native String PlanIdentification_getFileName(long jarg1, PlanIdentification jarg1_);
  public final static native void PlanIdentification_setSharedURL(long jarg1, PlanIdentification jarg1_, String jarg2);
  public final static native String PlanIdentification_getSharedURL(long jarg1, PlanIdentification jarg1_);
  public final static native void PlanIdentification_setLastUpdate(long jarg1, PlanIdentification jarg1_, double jarg2);
  public final static native double PlanIdentification_getLastUpdate(long jarg1, PlanIdentification jarg1_);
  public final static native int PlanIdentification_getAppMode(long jarg1, PlanIdentification jarg1_);
  /**
   * GetAppMode differs from getAppMode only by the capital letter. This static form takes a plain
   * int and no object address, while the lower-case form reads from a PlanIdentification instance.
   */
  public final static native int PlanIdentification_GetAppMode(int jarg1);
  /**
   * Same assignment shape as PlanIdentification_assign: the target comes first, the source second.
   */
  public final static native long PlanAddress_assign(long jarg1, PlanAddress jarg1_, long jarg2, PlanAddress jarg2_);
  public final static native void PlanAddress_clear(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getCountry(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getPostalCode(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getProvince(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getCity(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getStreet(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getStreetNumber(long jarg1, PlanAddress jarg1_);
  public final static native String PlanAddress_getAddressFormatted(long jarg1, PlanAddress jarg1_);
  public final static native void PlanAddress_setCountry(long jarg1, PlanAddress jarg1_, String jarg2);
  public final static native void PlanAddress_setPostalCode(long jarg1, PlanAddress jarg1_, String jarg2);
  public final static native void PlanAddress_setProvince(long jarg1, PlanAddress jarg1_, String jarg2);
  public final static native void PlanAddress_setCity(long jarg1, PlanAddress jarg1_, String jarg2);
  public final static native void PlanAddress_setStreet(long jarg1, PlanAddress jarg1_, String jarg2);
  public final static native void PlanAddress_setStreetNumber(long jarg1, PlanAddress jarg1_, String jarg2);
  public final static native long PlanLocation_assign(long jarg1, PlanLocation jarg1_, long jarg2, PlanLocation jarg2_);
  public final static native void PlanLocation_clear(long jarg1, PlanLocation jarg1_);
  public final static native void PlanLocation_setAltitude(long jarg1, PlanLocation jarg1_, double jarg2);
  public final static native double PlanLocation_getAltitude(long jarg1, PlanLocation jarg1_);
  public final static native void PlanLocation_setLatitude(long jarg1, PlanLocation jarg1_, double jarg2);
  public final static native double PlanLocation_getLatitude(long jarg1, PlanLocation jarg1_);
  public final static native void PlanLocation_setLongitude(long jarg1, PlanLocation jarg1_, double jarg2);
  public final static native double PlanLocation_getLongitude(long jarg1, PlanLocation jarg1_);
  public final static native void PlanLocation_setValid(long jarg1, PlanLocation jarg1_, boolean jarg2);
  public final static native boolean PlanLocation_isValid(long jarg1, PlanLocation jarg1_);
  /**
   * The target PlanData comes first and the source second. The result is a native address, not a
   * Java object.
   */
  public final static native long PlanData_assign(long jarg1, PlanData jarg1_, long jarg2, PlanData jarg2_);
  public final static native void PlanData_upgrade(long jarg1, PlanData jarg1_);
  public final static native void PlanData_clear(long jarg1, PlanData jarg1_);
  /**
   * These calls return an address inside the plan data rather than filling an argument. Each
   * returned long needs a proxy of the matching type.
   */
  public final static native long PlanData_identification(long jarg1, PlanData jarg1_);
  public final static native long PlanData_location(long jarg1, PlanData jarg1_);
  public final static native long PlanData_address(long jarg1, PlanData jarg1_);
  public final static native long PlanData_device(long jarg1, PlanData jarg1_);
  public final static native long PlanData_settings(long jarg1, PlanData jarg1_);
  public final static native long PlanData_getCustomerInfo(long jarg1, PlanData jarg1_);
  public final static native long PlanData_getCustomerInfoSymbolInstanceWrapped(long jarg1, PlanData jarg1_);
  public final static native void PlanData_saveCustomerInfoSymbolInstanceWrapped(long jarg1, PlanData jarg1_, long jarg2, SharedSymbolInstance jarg2_);
  public final static native long PlanData_createAndGetLandSurvey(long jarg1, PlanData jarg1_);
  public final static native long PlanData_getLandSurvey(long jarg1, PlanData jarg1_);
  public final static native void PlanData_addLandSurvey(long jarg1, PlanData jarg1_, long jarg2, Floor jarg2_);
  /**
   * The floor index crosses as a long, the same type getCurrentFloorIdx returns.
   */
  public final static native void PlanData_setCurrentFloorIdx(long jarg1, PlanData jarg1_, long jarg2);
  public final static native long PlanData_getCurrentFloorIdx(long jarg1, PlanData jarg1_);
  public final static native void PlanData_updateLastAnnotationID(long jarg1, PlanData jarg1_);
  public final static native boolean PlanData_doesFloorExists(long jarg1, PlanData jarg1_, int jarg2);
  public final static native long PlanData_getFloorCount(long jarg1, PlanData jarg1_);
  /**
   * getFloorAt takes its position as a long, while getFloor below takes an int. They are separate
   * native entry points, so a value meant for one cannot simply be passed to the other.
   */
  public final static native long PlanData_getFloorAt(long jarg1, PlanData jarg1_, long jarg2);
  public final static native long PlanData_getFloor(long jarg1, PlanData jarg1_, int jarg2);
  public final static native long PlanData_getFloors(long jarg1, PlanData jarg1_);
  public final static native void PlanData_addFloorWithType(long jarg1, PlanData jarg1_, long jarg2, Floor jarg2_, int jarg3);
  public final static native boolean PlanData_clearEmptyFloors(long jarg1, PlanData jarg1_);
  public final static native long PlanData_getRooms(long jarg1, PlanData jarg1_);
  public final static native void PlanData_addPricedObjectsToEstimatedObjects(long jarg1, PlanData jarg1_);
  public final static native void PlanData_addObject(long jarg1, PlanData jarg1_, long jarg2, SymbolInstance jarg2_);
  /**
   * Removes by position, passed as a long. The other object calls take a SymbolInstance address.
   */
  public final static native void PlanData_removeObjectAt(long jarg1, PlanData jarg1_, long jarg2);
  public final static native long PlanData_getObjectsCount(long jarg1, PlanData jarg1_);
  public final static native long PlanData_getObjectAt(long jarg1, PlanData jarg1_, long jarg2);
  public final static native long PlanData_getObjects(long jarg1, PlanData jarg1_);
  public final static native boolean PlanData_isEstimated(long jarg1, PlanData jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native long PlanData_getEstimatedItemsCount(long jarg1, PlanData jarg1_);
  /**
   * Writes results into the container passed as the second address rather than returning a new
   * one, so that container must exist before the call.
   */
  public final static native void PlanData_getSymbols(long jarg1, PlanData jarg1_, long jarg2, ConstSymbolInstancesWithIds jarg2_);
  /**
   * Like getSymbols, fills a caller-supplied SymbolInstancesWithIds rather than returning one.
   */
  public final static native void PlanData_getAllSymbolInstances(long jarg1, PlanData jarg1_, long jarg2, SymbolInstancesWithIds jarg2_);
  public final static native int PlanData_getAggregationMigration(long jarg1, PlanData jarg1_);
  public final static native String PlanData_getBasePath(long jarg1, PlanData jarg1_);
  public final static native boolean PlanData_isFloorEmpty(long jarg1, PlanData jarg1_, int jarg2);
  public final static native double PlanData_computeWallsSurfaceWithoutOp(long jarg1, PlanData jarg1_);
  public final static native double PlanData_computeWallsSurface(long jarg1, PlanData jarg1_);
  /**
   * Static, with no object address. The hash is computed from the string argument alone.
   */
  public final static native String PlanData_GetHash(String jarg1);
  /**
   * Fills the FloorInformation object passed as the second address instead of returning one. The
   * caller must create that object first.
   */
  public final static native void PlanData_getFloorInformation(long jarg1, PlanData jarg1_, long jarg2, PlanData.FloorInformation jarg2_);
  /**
   * Field accessors of the nested FloorInformation type come in _set/_get pairs over one native
   * field each. Counts travel as int, and surfaces, volume and perimeter as double.
   */
  public final static native void PlanData_FloorInformation_roomCount_set(long jarg1, PlanData.FloorInformation jarg1_, int jarg2);
  public final static native int PlanData_FloorInformation_roomCount_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_windowCount_set(long jarg1, PlanData.FloorInformation jarg1_, int jarg2);
  public final static native int PlanData_FloorInformation_windowCount_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_officeOrBedroom_set(long jarg1, PlanData.FloorInformation jarg1_, int jarg2);
  public final static native int PlanData_FloorInformation_officeOrBedroom_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_conferenceOrBathroom_set(long jarg1, PlanData.FloorInformation jarg1_, int jarg2);
  public final static native int PlanData_FloorInformation_conferenceOrBathroom_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_terrainSurface_set(long jarg1, PlanData.FloorInformation jarg1_, double jarg2);
  public final static native double PlanData_FloorInformation_terrainSurface_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_surfaceWithWallsSum_set(long jarg1, PlanData.FloorInformation jarg1_, double jarg2);
  public final static native double PlanData_FloorInformation_surfaceWithWallsSum_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_surfaceWithInteriorWallsSum_set(long jarg1, PlanData.FloorInformation jarg1_, double jarg2);
  public final static native double PlanData_FloorInformation_surfaceWithInteriorWallsSum_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_surfaceWithoutWallsSum_set(long jarg1, PlanData.FloorInformation jarg1_, double jarg2);
  public final static native double PlanData_FloorInformation_surfaceWithoutWallsSum_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_volumeSum_set(long jarg1, PlanData.FloorInformation jarg1_, double jarg2);
  public final static native double PlanData_FloorInformation_volumeSum_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_exteriorPerimeter_set(long jarg1, PlanData.FloorInformation jarg1_, double jarg2);
  public final static native double PlanData_FloorInformation_exteriorPerimeter_get(long jarg1, PlanData.FloorInformation jarg1_);
  public final static native void PlanData_FloorInformation_floorType_set(long jarg1, PlanData.FloorInformation jarg1_, int jarg2);
  public final static native int PlanData_FloorInformation_floorType_get(long jarg1, PlanData.FloorInformation jarg1_);
  /**
   * Converts a PlanData address into the address of its base class. Under multiple inheritance the
   * two addresses can differ, so the base address must come from this call rather than from
   * reusing the PlanData long.
   */
  public final static native long PlanData_SWIGUpcast(long jarg1);
  /**
   * Listing is nested in PlanMeta. The Java name PlanMeta.Listing maps to PlanMeta_Listing in the
   * symbol, with the underscore joining outer and inner type names.
   */
  public final static native long PlanMeta_Listing_assign(long jarg1, PlanMeta.Listing jarg1_, long jarg2, PlanMeta.Listing jarg2_);
  public final static native boolean PlanMeta_Listing_isValid(long jarg1, PlanMeta.Listing jarg1_);
  public final static native String PlanMeta_Listing_getCustomerID(long jarg1, PlanMeta.Listing jarg1_);
  public final static native String PlanMeta_Listing_getCustomerName(long jarg1, PlanMeta.Listing jarg1_);
  public final static native String PlanMeta_Listing_getListingID(long jarg1, PlanMeta.Listing jarg1_);
  public final static native String PlanMeta_getName(long jarg1, PlanMeta jarg1_);
  public final static native int PlanMeta_getType(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getDevice(long jarg1, PlanMeta jarg1_);
  public final static native String PlanMeta_getMagicPlanVersion(long jarg1, PlanMeta jarg1_);
  public final static native String PlanMeta_getRemoteOwner(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getRollDataSize(long jarg1, PlanMeta jarg1_);
  public final static native String PlanMeta_getListing(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getListings(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getListingByCustomerID(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native long PlanMeta_getAddress(long jarg1, PlanMeta jarg1_);
  public final static native String PlanMeta_getHash(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getLocation(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_isRemoteDeleted(long jarg1, PlanMeta jarg1_);
  public final static native void PlanMeta_setRemoteDeleted(long jarg1, PlanMeta jarg1_, boolean jarg2);
  public final static native int PlanMeta_getPublishedOnTheWeb(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_storageLocation(long jarg1, PlanMeta jarg1_);
  public final static native String PlanMeta_getErrorPreventingExport(long jarg1, PlanMeta jarg1_);
  /**
   * Dates cross the boundary as double values, and their setters below take the same type.
   */
  public final static native double PlanMeta_getLastModificationDate(long jarg1, PlanMeta jarg1_);
  public final static native double PlanMeta_getLastSynchronizationDate(long jarg1, PlanMeta jarg1_);
  public final static native double PlanMeta_getRemoteLastModificationDate(long jarg1, PlanMeta jarg1_);
  public final static native double PlanMeta_getRemoteEstimatedLastModificationDate(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getEstimatorTotalCost(long jarg1, PlanMeta jarg1_);
  public final static native long PlanMeta_getFloorCount(long jarg1, PlanMeta jarg1_);
  public final static native void PlanMeta_setName(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_setType(long jarg1, PlanMeta jarg1_, int jarg2);
  public final static native void PlanMeta_setMagicPlanVersion(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_setRemoteOwner(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_setHash(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_setLastModificationDate(long jarg1, PlanMeta jarg1_, double jarg2);
  public final static native void PlanMeta_setLastSynchronizationDate(long jarg1, PlanMeta jarg1_, double jarg2);
  public final static native void PlanMeta_setRemoteLastModificationDate(long jarg1, PlanMeta jarg1_, double jarg2);
  public final static native void PlanMeta_setRemoteEstimatedLastModificationDate(long jarg1, PlanMeta jarg1_, double jarg2);
  /**
   * The floor count is passed as a long, matching the type of getFloorCount.
   */
  public final static native void PlanMeta_setFloorCount(long jarg1, PlanMeta jarg1_, long jarg2);
  public final static native boolean PlanMeta_isInConflict(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_hasLocalModifications(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_hasRemoteModifications(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_willOverwriteLocalChanges(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_willOverwriteRemoteChanges(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_shouldUpload(long jarg1, PlanMeta jarg1_);
  public final static native boolean PlanMeta_shouldDownload(long jarg1, PlanMeta jarg1_);
  /**
   * save and load take a string argument and report their result as a boolean.
   */
  public final static native boolean PlanMeta_save(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native boolean PlanMeta_load(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_onUpload(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_onDownload(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_onLocalDeleted(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_onRemoteDeleted(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_clearPlanDataLock(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native boolean PlanMeta_isPlanDataValid(long jarg1, PlanMeta jarg1_, String jarg2);
  public final static native void PlanMeta_setPublishedOnTheWeb(long jarg1, PlanMeta jarg1_, int jarg2);
  /**
   * Constant values are read from native code at run time. They are only available after the
   * library is loaded, and their numbers should not be copied into Java code.
   */
  public final static native int PlanMeta_StorageLocation_Local_get();
  public final static native int PlanMeta_StorageLocation_Cloud_get();
  public final static native int PlanMeta_StorageLocation_Unknown_get();
  /**
   * The published status constants are fetched the same way as the storage locations, so their
   * values follow the native build.
   */
  public final static native int PlanMeta_STATUS_PUBLIC_get();
  public final static native int PlanMeta_STATUS_PRIVATE_get();
  public final static native int PlanMeta_STATUS_NOT_FOUND_get();
  public final static native long PlanSettings_assign(long jarg1, PlanSettings jarg1_, long jarg2, PlanSettings jarg2_);
  public final static native void PlanSettings_clear(long jarg1, PlanSettings jarg1_);
  public final static native int PlanSettings_getSDKMode(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setInteriorWallWidth(long jarg1, PlanSettings jarg1_, double jarg2);
  public final static native double PlanSettings_getInteriorWallWidth(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setExteriorWallWidth(long jarg1, PlanSettings jarg1_, double jarg2);
  public final static native double PlanSettings_getExteriorWallWidth(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setLastImageId(long jarg1, PlanSettings jarg1_, int jarg2);
  public final static native int PlanSettings_getLastImageId(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_incrementLastImageId(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setMagicPlanVersion(long jarg1, PlanSettings jarg1_, String jarg2);
  public final static native String PlanSettings_getMagicPlanVersion(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setOriginalMagicPlanVersion(long jarg1, PlanSettings jarg1_, String jarg2);
  public final static native String PlanSettings_getOriginalMagicPlanVersion(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setExpirationDate(long jarg1, PlanSettings jarg1_, double jarg2);
  public final static native double PlanSettings_getExpirationDate(long jarg1, PlanSettings jarg1_);
  public final static native boolean PlanSettings_isExportUnlocked(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setExportUnlocked(long jarg1, PlanSettings jarg1_, boolean jarg2);
  public final static native void PlanSettings_setVersion(long jarg1, PlanSettings jarg1_, long jarg2);
  public final static native void PlanSettings_incrementVersion(long jarg1, PlanSettings jarg1_);
  public final static native int PlanSettings_getCreditStatus(long jarg1, PlanSettings jarg1_);
  public final static native boolean PlanSettings_isSchematic(long jarg1, PlanSettings jarg1_);
  public final static native void PlanSettings_setSchematic(long jarg1, PlanSettings jarg1_, boolean jarg2);
  public final static native void PlanSettings_setCreditStatus(long jarg1, PlanSettings jarg1_, int jarg2);
  public final static native void PlanSettings_setSDKMode(long jarg1, PlanSettings jarg1_, int jarg2);
  public final static native void PlanSettings_update(long jarg1, PlanSettings jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void PlanSettings_updateLastAnnotationID(long jarg1, PlanSettings jarg1_, long jarg2, SymbolInstance jarg2_);
  public final static native void PlanStatistics_compute(long jarg1, PlanStatistics jarg1_, long jarg2, PlanData jarg2_);
  public final static native long PlanStatistics_getSymbolsCountByCategory(long jarg1, PlanStatistics jarg1_);
  public final static native long PlanStatistics_getSymbolsCountFloor(long jarg1, PlanStatistics jarg1_);
  public final static native long PlanStatistics_getOutputSymbolsCount(long jarg1, PlanStatistics jarg1_, String jarg2);
  /**
   * The PlanManager functions up to CompareVersions are static and need no manager address.
   * Instance calls below take the address returned by PlanManager_Instance.
   */
  public final static native String PlanManager_GetInvalidPlanId();
  public final static native String PlanManager_GetLocalIdPrefix();
  public final static native boolean PlanManager_IsLocalId(String jarg1);
  public final static native String PlanManager_GetPlanThumbName();
  /**
   * Compares two version strings and returns the result as an int.
   */
  public final static native int PlanManager_CompareVersions(String jarg1, String jarg2);
  /**
   * Returns the manager's native address as a long. It takes no arguments.
   */
  public final static native long PlanManager_Instance();
  public final static native void PlanManager_refresh(long jarg1, PlanManager jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes give each Java overload its own native symbol under one
   * native name. The _1 variant drops the trailing argument. The suffixes must stay paired with
   * the matching native functions, so renumbering them calls the wrong overload.
   */
  public final static native void PlanManager_filterStorage__SWIG_0(long jarg1, PlanManager jarg1_, long jarg2);
  /**
   * This overload takes no storage filter argument, unlike filterStorage__SWIG_0.
   */
  public final static native void PlanManager_filterStorage__SWIG_1(long jarg1, PlanManager jarg1_);
  public final static native void PlanManager_filter__SWIG_0(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native void PlanManager_filter__SWIG_1(long jarg1, PlanManager jarg1_);
  public final static native void PlanManager_sort__SWIG_0(long jarg1, PlanManager jarg1_, int jarg2);
  public final static native void PlanManager_sort__SWIG_1(long jarg1, PlanManager jarg1_);
  public final static native int PlanManager_getSortingScheme(long jarg1, PlanManager jarg1_);
  public final static native long PlanManager_getPlan(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native long PlanManager_getMeta(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native void PlanManager_listPlans(long jarg1, PlanManager jarg1_);
  /**
   * Fills the ListFilesResponse passed in rather than returning a result. The string argument
   * comes before the response object.
   */
  public final static native void PlanManager_listRemotePlanFiles(long jarg1, PlanManager jarg1_, String jarg2, long jarg3, ListFilesResponse jarg3_);
  /**
   * Writes into the S3FileList given as the last address. The ListFilesResponse argument is the
   * input side, and the two must not be swapped.
   */
  public final static native void PlanManager_fillFilesToUpload(long jarg1, PlanManager jarg1_, String jarg2, long jarg3, ListFilesResponse jarg3_, long jarg4, S3FileList jarg4_);
  /**
   * Same argument order as fillFilesToUpload, with the S3FileList last as the output.
   */
  public final static native void PlanManager_fillFilesToDownload(long jarg1, PlanManager jarg1_, String jarg2, long jarg3, ListFilesResponse jarg3_, long jarg4, S3FileList jarg4_);
  public final static native long PlanManager_loadPlan(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native void PlanManager_unloadPlan(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native long PlanManager_download(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native long PlanManager_createPlan(long jarg1, PlanManager jarg1_, int jarg2);
  public final static native long PlanManager_duplicatePlan(long jarg1, PlanManager jarg1_, String jarg2);
  /**
   * This overload takes only the plan identifier. removePlan__SWIG_1 also takes a
   * StorageLocationOptions address and its proxy.
   */
  public final static native boolean PlanManager_removePlan__SWIG_0(long jarg1, PlanManager jarg1_, String jarg2);
  /**
   * The extra StorageLocationOptions argument is an address paired with its proxy, like the other
   * object arguments.
   */
  public final static native boolean PlanManager_removePlan__SWIG_1(long jarg1, PlanManager jarg1_, String jarg2, long jarg3, StorageLocationOptions jarg3_);
  public final static native boolean PlanManager_renamePlan(long jarg1, PlanManager jarg1_, String jarg2, String jarg3);
  public final static native String PlanManager_getUniqueLocalId(long jarg1, PlanManager jarg1_);
  public final static native String PlanManager_getPlanId(long jarg1, PlanManager jarg1_, long jarg2, PlanData jarg2_);
  public final static native boolean PlanManager_updateMeta(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native long PlanManager_getSortedMetas(long jarg1, PlanManager jarg1_);
  public final static native String PlanManager_getPlanDirectory(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native String PlanManager_getPlanDataFilename(long jarg1, PlanManager jarg1_, String jarg2);
  public final static native String PlanManager_getPlanMetaFilename(long jarg1, PlanManager jarg1_, String jarg2);
  /**
   * Converts a Point address into its base class address. Use the returned value rather than the
   * original long for base class calls, since the two can differ.
   */
  public final static native long Point_SWIGUpcast(long jarg1);
  /**
   * Point fields are accessed in _get/_set pairs. The angle constraint travels as an int, and the
   * angle as a double.
   */
  public final static native int Point_angleConstraint_get(long jarg1, Point jarg1_);
  public final static native void Point_angleConstraint_set(long jarg1, Point jarg1_, int jarg2);
  public final static native double Point_angle_get(long jarg1, Point jarg1_);
  public final static native void Point_angle_set(long jarg1, Point jarg1_, double jarg2);
  /**
   * Assigns the second Point to the first and returns a native address as a long.
   */
  public final static native long Point_assign(long jarg1, Point jarg1_, long jarg2, Point jarg2_);
  public final static native boolean Point_captureWithAR_get(long jarg1, Point jarg1_);

	/**
	 * Each Point _get/_set pair reads or writes one native field directly, with no checks on the
	 * Java side. The address must point to a live Point for every call.
	 */
	public final static native void Point_captureWithAR_set(long jarg1, Point jarg1_, boolean jarg2);

	public final static native double Point_compasYawAccuracy_get(long jarg1, Point jarg1_);

	public final static native void Point_compasYawAccuracy_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_compasYaw_get(long jarg1, Point jarg1_);

	public final static native void Point_compasYaw_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_deltaYaw_get(long jarg1, Point jarg1_);

	public final static native void Point_deltaYaw_set(long jarg1, Point jarg1_, double jarg2);

	/**
	 * Returns the address of a native vector, not coordinates. Wrap it before reading values.
	 */
	public final static native long Point_getObjectPosition(long jarg1, Point jarg1_);

	/**
	 * Unlike position and scaling, rotation comes back as a plain double.
	 */
	public final static native double Point_getObjectRotation(long jarg1, Point jarg1_);

	public final static native long Point_getObjectScaling(long jarg1, Point jarg1_);

	public final static native double Point_gyroYaw_get(long jarg1, Point jarg1_);

	public final static native void Point_gyroYaw_set(long jarg1, Point jarg1_, double jarg2);

	public final static native boolean Point_isFirstPointOfDoor_get(long jarg1, Point jarg1_);

	public final static native void Point_isFirstPointOfDoor_set(long jarg1, Point jarg1_, boolean jarg2);

	public final static native boolean Point_isLastPointOfDoor_get(long jarg1, Point jarg1_);

	public final static native void Point_isLastPointOfDoor_set(long jarg1, Point jarg1_, boolean jarg2);

	public final static native boolean Point_isLockedWithLaser_get(long jarg1, Point jarg1_);

	public final static native void Point_isLockedWithLaser_set(long jarg1, Point jarg1_, boolean jarg2);

	public final static native int Point_originalIndex_get(long jarg1, Point jarg1_);

	public final static native void Point_originalIndex_set(long jarg1, Point jarg1_, int jarg2);

	public final static native double Point_pitch_get(long jarg1, Point jarg1_);

	public final static native void Point_pitch_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_roll_get(long jarg1, Point jarg1_);

	public final static native void Point_roll_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_segmentLengthAfterNormalization_get(long jarg1, Point jarg1_);

	public final static native void Point_segmentLengthAfterNormalization_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_segmentLengthBeforeNormalization_get(long jarg1, Point jarg1_);

	public final static native void Point_segmentLengthBeforeNormalization_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_segmentLength_get(long jarg1, Point jarg1_);

	public final static native void Point_segmentLength_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_time_get(long jarg1, Point jarg1_);

	public final static native void Point_time_set(long jarg1, Point jarg1_, double jarg2);

	public final static native double Point_yaw_get(long jarg1, Point jarg1_);

	public final static native void Point_yaw_set(long jarg1, Point jarg1_, double jarg2);


	/**
	 * Static, so no Point or polyline instance is needed. The value comes from the native side on
	 * every call.
	 */
	public final static native double PolylineData_GetMinimumDistanceBetweenTwoPoints();

	public final static native String PolylineData_Tag();

	/**
	 * The position is passed by address plus proxy. The boolean result is the only outcome the
	 * Java side receives.
	 */
	public final static native boolean PolylineData_addPointAtPosition(long jarg1, PolylineData jarg1_, long jarg2, Vector2d jarg2_);

	public final static native void PolylineData_buildAnchors(long jarg1, PolylineData jarg1_, long jarg2, SymbolInstance jarg2_);

	public final static native void PolylineData_clear(long jarg1, PolylineData jarg1_);

	public final static native double PolylineData_computeSurface(long jarg1, PolylineData jarg1_);

	/**
	 * Compares two native objects by address plus proxy. Both sides must be live native objects
	 * for the call.
	 */
	public final static native boolean PolylineData_equals(long jarg1, PolylineData jarg1_, long jarg2, PolylineData jarg2_);

	public final static native long PolylineData_getPoints(long jarg1, PolylineData jarg1_);

	/**
	 * The insertion index is a long here. The PolylinePoints accessors take an int, so convert
	 * explicitly when passing an index between them.
	 */
	public final static native boolean PolylineData_insertPointAtPosition(long jarg1, PolylineData jarg1_, long jarg2, Vector2d jarg2_, long jarg3);

	public final static native boolean PolylineData_removePointAtIndex(long jarg1, PolylineData jarg1_, long jarg2);


	public final static native void PolylineDimensions_computeDimensions(long jarg1, PolylineDimensions jarg1_);


	public final static native String PolylinePoint_Tag();

	public final static native boolean PolylinePoint_equals(long jarg1, PolylinePoint jarg1_, long jarg2, PolylinePoint jarg2_);

	public final static native long PolylinePoint_getPosition(long jarg1, PolylinePoint jarg1_);

	public final static native void PolylinePoint_setPosition(long jarg1, PolylinePoint jarg1_, long jarg2, Vector2d jarg2_);


	/**
	 * Shared shape of every list wrapper below. get, remove and set take an int index, while size
	 * and capacity return a long. Casting size to int is exact only up to Integer.MAX_VALUE, for
	 * example a size of 3 gives indices 0 to 2. What an out-of-range index does is decided on the
	 * native side.
	 */
	public final static native void PolylinePoints_add(long jarg1, PolylinePoints jarg1_, long jarg2, PolylinePoint jarg2_);

	public final static native long PolylinePoints_capacity(long jarg1, PolylinePoints jarg1_);

	public final static native void PolylinePoints_clear(long jarg1, PolylinePoints jarg1_);

	public final static native long PolylinePoints_get(long jarg1, PolylinePoints jarg1_, int jarg2);

	public final static native boolean PolylinePoints_isEmpty(long jarg1, PolylinePoints jarg1_);

	public final static native void PolylinePoints_remove(long jarg1, PolylinePoints jarg1_, int jarg2);

	/**
	 * reserve only raises capacity. size stays the same, so the new slots are not addressable
	 * through get or set.
	 */
	public final static native void PolylinePoints_reserve(long jarg1, PolylinePoints jarg1_, long jarg2);

	public final static native void PolylinePoints_set(long jarg1, PolylinePoints jarg1_, int jarg2, long jarg3, PolylinePoint jarg3_);

	public final static native long PolylinePoints_size(long jarg1, PolylinePoints jarg1_);


	public final static native boolean Preferences_areUnitsInFeet(long jarg1, Preferences jarg1_);

	/**
	 * Takes no instance argument. The returned address is a native Preferences object that the
	 * caller wraps before using any method below.
	 */
	public final static native long Preferences_get();

	public final static native int Preferences_getAppMode(long jarg1, Preferences jarg1_);

	public final static native String Preferences_getAuthor(long jarg1, Preferences jarg1_);

	public final static native int Preferences_getCloudMode(long jarg1, Preferences jarg1_);

	public final static native long Preferences_getDevice(long jarg1, Preferences jarg1_);

	public final static native String Preferences_getEmail(long jarg1, Preferences jarg1_);

	public final static native double Preferences_getGyroDrift(long jarg1, Preferences jarg1_);

	public final static native String Preferences_getLastEmail(long jarg1, Preferences jarg1_);

	public final static native double Preferences_getLastGyroUpdate(long jarg1, Preferences jarg1_);

	public final static native int Preferences_getMapType(long jarg1, Preferences jarg1_);

	public final static native String Preferences_getPassword(long jarg1, Preferences jarg1_);

	public final static native String Preferences_getProfile(long jarg1, Preferences jarg1_);

	/**
	 * The screenshot count crosses as a long in both directions. Keep it a long in Java so large
	 * counts are not truncated.
	 */
	public final static native long Preferences_getScreenShotCount(long jarg1, Preferences jarg1_);

	public final static native int Preferences_getUnitAndPrecision(long jarg1, Preferences jarg1_);

	public final static native int Preferences_getUnits(long jarg1, Preferences jarg1_);

	public final static native String Preferences_getVersion(long jarg1, Preferences jarg1_);

	public final static native void Preferences_incrementScreenShotCount(long jarg1, Preferences jarg1_);

	/**
	 * Both app-mode checks take the mode as a plain int.
	 */
	public final static native boolean Preferences_isAppModeActive(long jarg1, Preferences jarg1_, int jarg2);

	public final static native boolean Preferences_isAppModeCompatible(long jarg1, Preferences jarg1_, int jarg2);

	/**
	 * This check takes an AppModeMaskActive object by address, not an int mode.
	 */
	public final static native boolean Preferences_isAppModeValid(long jarg1, Preferences jarg1_, long jarg2, AppModeMaskActive jarg2_);

	public final static native boolean Preferences_isCeilingCaptureActivated(long jarg1, Preferences jarg1_);

	public final static native boolean Preferences_isCloudActivated(long jarg1, Preferences jarg1_);

	public final static native boolean Preferences_isDeviceTango(long jarg1, Preferences jarg1_);

	public final static native boolean Preferences_isSelectDoorOnCaptureActivated(long jarg1, Preferences jarg1_);

	public final static native boolean Preferences_load(long jarg1, Preferences jarg1_, String jarg2);

	/**
	 * The sentinel is read from native code at run time, so Java always matches the native value.
	 * Compare against this result rather than a copied literal.
	 */
	public final static native int Preferences_not_set_get();

	public final static native void Preferences_reset(long jarg1, Preferences jarg1_);

	public final static native boolean Preferences_save(long jarg1, Preferences jarg1_, String jarg2);

	public final static native void Preferences_setAppMode(long jarg1, Preferences jarg1_, int jarg2);

	public final static native void Preferences_setAuthor(long jarg1, Preferences jarg1_, String jarg2);

	public final static native void Preferences_setCeilingCaptureActivated(long jarg1, Preferences jarg1_, boolean jarg2);

	public final static native void Preferences_setCloudMode(long jarg1, Preferences jarg1_, int jarg2);

	public final static native void Preferences_setDeviceTango(long jarg1, Preferences jarg1_, boolean jarg2);

	public final static native void Preferences_setEmail(long jarg1, Preferences jarg1_, String jarg2);

	public final static native void Preferences_setGyroDrift(long jarg1, Preferences jarg1_, double jarg2);

	public final static native void Preferences_setLastEmail(long jarg1, Preferences jarg1_, String jarg2);

	public final static native void Preferences_setLastGyroUpdate(long jarg1, Preferences jarg1_, double jarg2);

	public final static native void Preferences_setMapType(long jarg1, Preferences jarg1_, int jarg2);

	public final static native void Preferences_setPassword(long jarg1, Preferences jarg1_, String jarg2);

	public final static native void Preferences_setProfile(long jarg1, Preferences jarg1_, String jarg2);

	public final static native void Preferences_setScreenShotCount(long jarg1, Preferences jarg1_, long jarg2);

	public final static native void Preferences_setSelectDoorOnCaptureActivated(long jarg1, Preferences jarg1_, boolean jarg2);

	public final static native void Preferences_setUnitAndPrecision(long jarg1, Preferences jarg1_, int jarg2);

	public final static native void Preferences_setUnits(long jarg1, Preferences jarg1_, int jarg2);

	public final static native void Preferences_setVersion(long jarg1, Preferences jarg1_, String jarg2);


	/**
	 * Static factory that parses a string. A zero result is a null pointer and must be checked
	 * before it is wrapped.
	 */
	public final static native long ProfileResponse_ProcessProfileResponse(String jarg1);

	/**
	 * Converts a ProfileResponse address into the address of its base-class part. With multiple
	 * inheritance the two numbers can differ, so a derived address must go through this before it
	 * is used as a base address.
	 */
	public final static native long ProfileResponse_SWIGUpcast(long jarg1);

	/**
	 * Returns the address of a native ProfileVector. Wrap it as a ProfileVector to use the list
	 * accessors.
	 */
	public final static native long ProfileResponse_getProfiles(long jarg1, ProfileResponse jarg1_);


	public final static native boolean ProfileScale_equals(long jarg1, ProfileScale jarg1_, long jarg2, ProfileScale jarg2_);

	public final static native int ProfileScale_getDen(long jarg1, ProfileScale jarg1_);

	public final static native float ProfileScale_getDrawingScale(long jarg1, ProfileScale jarg1_);

	public final static native float ProfileScale_getValue(long jarg1, ProfileScale jarg1_);

	public final static native String ProfileScale_toString(long jarg1, ProfileScale jarg1_);


	public final static native void ProfileScales_add(long jarg1, ProfileScales jarg1_, long jarg2, ProfileScale jarg2_);

	public final static native long ProfileScales_capacity(long jarg1, ProfileScales jarg1_);

	public final static native void ProfileScales_clear(long jarg1, ProfileScales jarg1_);

	public final static native long ProfileScales_get(long jarg1, ProfileScales jarg1_, int jarg2);

	public final static native boolean ProfileScales_isEmpty(long jarg1, ProfileScales jarg1_);

	public final static native void ProfileScales_remove(long jarg1, ProfileScales jarg1_, int jarg2);

	public final static native void ProfileScales_reserve(long jarg1, ProfileScales jarg1_, long jarg2);

	public final static native void ProfileScales_set(long jarg1, ProfileScales jarg1_, int jarg2, long jarg3, ProfileScale jarg3_);

	public final static native long ProfileScales_size(long jarg1, ProfileScales jarg1_);


	public final static native void ProfileVector_add(long jarg1, ProfileVector jarg1_, long jarg2, Profile jarg2_);

	public final static native long ProfileVector_capacity(long jarg1, ProfileVector jarg1_);

	public final static native void ProfileVector_clear(long jarg1, ProfileVector jarg1_);

	public final static native long ProfileVector_get(long jarg1, ProfileVector jarg1_, int jarg2);

	public final static native boolean ProfileVector_isEmpty(long jarg1, ProfileVector jarg1_);

	public final static native void ProfileVector_remove(long jarg1, ProfileVector jarg1_, int jarg2);

	public final static native void ProfileVector_reserve(long jarg1, ProfileVector jarg1_, long jarg2);

	public final static native void ProfileVector_set(long jarg1, ProfileVector jarg1_, int jarg2, long jarg3, Profile jarg3_);

	public final static native long ProfileVector_size(long jarg1, ProfileVector jarg1_);


	/**
	 * Static, no instance. The result is an address that the caller wraps.
	 */
	public final static native long Profile_GetAppProfile();

	/**
	 * Static lookup from an int code to a string, with no Profile instance involved.
	 */
	public final static native String Profile_GetShowPrices(int jarg1);

	public final static native boolean Profile_equals(long jarg1, Profile jarg1_, long jarg2, Profile jarg2_);

	/**
	 * The ProfileScales argument crosses as an address plus proxy, together with a boolean flag.
	 */
	public final static native void Profile_fillScaleRatios(long jarg1, Profile jarg1_, long jarg2, ProfileScales jarg2_, boolean jarg3);

	public final static native String Profile_formatsToString(long jarg1, Profile jarg1_, String jarg2);

	public final static native int Profile_getAreaType(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactCity(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactCountry(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactEmail(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactFax(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactLogo(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactName(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactNotes(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactPhone(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactPhoto(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactProvince(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactStreet(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactTaxNumber(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactWebsite(long jarg1, Profile jarg1_);

	public final static native String Profile_getContactZipCode(long jarg1, Profile jarg1_);

	public final static native int Profile_getDimFloor(long jarg1, Profile jarg1_);

	public final static native int Profile_getDimRoom(long jarg1, Profile jarg1_);

	public final static native String Profile_getDisclaimer(long jarg1, Profile jarg1_);

	public final static native boolean Profile_getDisplayFloorDimensions(long jarg1, Profile jarg1_);

	public final static native boolean Profile_getDisplayTitleBlock(long jarg1, Profile jarg1_);

	public final static native String Profile_getEmail(long jarg1, Profile jarg1_);

	public final static native boolean Profile_getEstimateRoomDetails(long jarg1, Profile jarg1_);

	public final static native int Profile_getEstimateShowPrices(long jarg1, Profile jarg1_);

	public final static native String Profile_getID(long jarg1, Profile jarg1_);

	/**
	 * Static scale lookup by index, returning the address of a native scale. The metric variant
	 * below has the same shape.
	 */
	public final static native long Profile_getImperialScaleForIndex(int jarg1);

	public final static native String Profile_getLanguage(long jarg1, Profile jarg1_);

	public final static native int Profile_getLayout(long jarg1, Profile jarg1_);

	public final static native int Profile_getLegend(long jarg1, Profile jarg1_);

	public final static native long Profile_getMetricScaleForIndex(int jarg1);

	public final static native String Profile_getName(long jarg1, Profile jarg1_);

	public final static native int Profile_getNormalizedScaleFactor(long jarg1, Profile jarg1_, double jarg2);

	public final static native int Profile_getOrientation(long jarg1, Profile jarg1_);

	public final static native int Profile_getPaperSize(long jarg1, Profile jarg1_);

	public final static native int Profile_getPictureSize(long jarg1, Profile jarg1_);

	public final static native long Profile_getProfileFormats(long jarg1, Profile jarg1_);

	/**
	 * Takes a double plus a flag and returns a scale address. getProfileScaleForRoom has the same
	 * signature.
	 */
	public final static native long Profile_getProfileScaleForFloor(long jarg1, Profile jarg1_, double jarg2, boolean jarg3);

	public final static native long Profile_getProfileScaleForRoom(long jarg1, Profile jarg1_, double jarg2, boolean jarg3);

	public final static native int Profile_getRoomNames(long jarg1, Profile jarg1_);

	public final static native int Profile_getScale(long jarg1, Profile jarg1_);

	public final static native long Profile_getUserImperialScale(long jarg1, Profile jarg1_);

	public final static native int Profile_getUserImperialScaleForType(long jarg1, Profile jarg1_, int jarg2);

	public final static native long Profile_getUserMetricScale(long jarg1, Profile jarg1_);

	public final static native int Profile_getUserMetricScaleForType(long jarg1, Profile jarg1_, int jarg2);

	public final static native String Profile_getWatermark(long jarg1, Profile jarg1_);

	public final static native double Profile_getWatermarkAlpha(long jarg1, Profile jarg1_);

	public final static native boolean Profile_isFloorOrientationLocked(long jarg1, Profile jarg1_);

	public final static native void Profile_setAreaType(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setContactCity(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactCountry(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactEmail(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactFax(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactLogo(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactName(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactNotes(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactPhone(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactPhoto(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactProvince(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactStreet(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactTaxNumber(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactWebsite(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setContactZipCode(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setDimFloor(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setDimRoom(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setDisclaimer(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setDisplayFloorDimensions(long jarg1, Profile jarg1_, boolean jarg2);

	public final static native void Profile_setDisplayTitleBlock(long jarg1, Profile jarg1_, boolean jarg2);

	public final static native void Profile_setEstimateRoomDetails(long jarg1, Profile jarg1_, boolean jarg2);

	public final static native void Profile_setEstimateShowPrices(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setLanguage(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setLayout(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setLegend(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setLockFloorOrientation(long jarg1, Profile jarg1_, boolean jarg2);

	public final static native void Profile_setName(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setOrientation(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setPaperSize(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setPictureSize(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setRoomNames(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setScale(long jarg1, Profile jarg1_, int jarg2);

	public final static native void Profile_setUserImperialScaleForType(long jarg1, Profile jarg1_, int jarg2, int jarg3);

	public final static native void Profile_setUserMetricScaleForType(long jarg1, Profile jarg1_, int jarg2, int jarg3);

	public final static native void Profile_setWatermark(long jarg1, Profile jarg1_, String jarg2);

	public final static native void Profile_setWatermarkAlpha(long jarg1, Profile jarg1_, double jarg2);

	/**
	 * Takes a FormSession and an ExportConfig, each as an address plus proxy. updateOptions has
	 * the same argument order.
	 */
	public final static native void Profile_updateFormats(long jarg1, Profile jarg1_, long jarg2, FormSession jarg2_, long jarg3, ExportConfig jarg3_);

	public final static native void Profile_updateOptions(long jarg1, Profile jarg1_, long jarg2, FormSession jarg2_, long jarg3, ExportConfig jarg3_);


	/**
	 * The error codes are native constants fetched per call. Comparing getStatus results against
	 * these values keeps Java in step with native numbering.
	 */
	public final static native int Response_errorNetwork_get();

	public final static native int Response_errorResponse_get();

	public final static native int Response_errorTimeout_get();

	public final static native int Response_errorUpload_get();

	/**
	 * Returns an address to native data owned by the response. Wrap it rather than treating the
	 * long as a value.
	 */
	public final static native long Response_getEvents(long jarg1, Response jarg1_);

	public final static native String Response_getMessage(long jarg1, Response jarg1_);

	public final static native int Response_getStatus(long jarg1, Response jarg1_);

	public final static native long Response_getUser(long jarg1, Response jarg1_);

	public final static native String Response_getValue(long jarg1, Response jarg1_, String jarg2);

	public final static native long Response_getValues(long jarg1, Response jarg1_);

	public final static native boolean Response_parse(long jarg1, Response jarg1_, String jarg2, long jarg3, String jarg3_);

	public final static native boolean Response_readFromXML(long jarg1, Response jarg1_, String jarg2, String jarg3);

	public final static native void Response_readGetPlans(long jarg1, Response jarg1_, String jarg2, String jarg3);

	public final static native long Response_releaseUser(long jarg1, Response jarg1_);

	public final static native void Response_setStatus(long jarg1, Response jarg1_, int jarg2);

	public final static native void Response_setValue(long jarg1, Response jarg1_, String jarg2, String jarg3);

	public final static native boolean Response_writeToXML(long jarg1, Response jarg1_, String jarg2, String jarg3);


	public final static native void Rooms_add(long jarg1, Rooms jarg1_, long jarg2, PMRoom jarg2_);

	public final static native long Rooms_capacity(long jarg1, Rooms jarg1_);

	public final static native void Rooms_clear(long jarg1, Rooms jarg1_);

	public final static native long Rooms_get(long jarg1, Rooms jarg1_, int jarg2);

	public final static native boolean Rooms_isEmpty(long jarg1, Rooms jarg1_);

	public final static native void Rooms_remove(long jarg1, Rooms jarg1_, int jarg2);

	public final static native void Rooms_reserve(long jarg1, Rooms jarg1_, long jarg2);

	public final static native void Rooms_set(long jarg1, Rooms jarg1_, int jarg2, long jarg3, PMRoom jarg3_);

	public final static native long Rooms_size(long jarg1, Rooms jarg1_);


	public final static native void S3FileList_add(long jarg1, S3FileList jarg1_, long jarg2, S3.File jarg2_);

	public final static native long S3FileList_capacity(long jarg1, S3FileList jarg1_);

	public final static native void S3FileList_clear(long jarg1, S3FileList jarg1_);

	public final static native long S3FileList_get(long jarg1, S3FileList jarg1_, int jarg2);

	public final static native boolean S3FileList_isEmpty(long jarg1, S3FileList jarg1_);

	public final static native void S3FileList_remove(long jarg1, S3FileList jarg1_, int jarg2);

	public final static native void S3FileList_reserve(long jarg1, S3FileList jarg1_, long jarg2);

	public final static native void S3FileList_set(long jarg1, S3FileList jarg1_, int jarg2, long jarg3, S3.File jarg3_);

	public final static native long S3FileList_size(long jarg1, S3FileList jarg1_);


	/**
	 * The bucket crosses as an address. The setter takes a BucketSpec address plus its proxy, not
	 * a Java copy.
	 */
	public final static native long S3_File_mBucket_get(long jarg1, S3.File jarg1_);

	public final static native void S3_File_mBucket_set(long jarg1, S3.File jarg1_, long jarg2, BucketSpec jarg2_);

	public final static native String S3_File_mLocalPath_get(long jarg1, S3.File jarg1_);

	public final static native void S3_File_mLocalPath_set(long jarg1, S3.File jarg1_, String jarg2);

	public final static native String S3_File_mRemotePath_get(long jarg1, S3.File jarg1_);

	public final static native void S3_File_mRemotePath_set(long jarg1, S3.File jarg1_, String jarg2);


	/**
	 * Static. It takes a bucket by address plus two strings and returns the address of the native
	 * result.
	 */
	public final static native long S3_downloadURL(long jarg1, BucketSpec jarg1_, String jarg2, String jarg3);


	/**
	 * The SIRO flag values are read from native code rather than held as Java literals, so any
	 * combination built from them follows the native definitions.
	 */
	public final static native int SIRO_All_get();

	public final static native int SIRO_Anchors_get();

	public final static native int SIRO_AnimateAnchors_get();

	public final static native int SIRO_Annotation_get();

	public final static native int SIRO_None_get();

	public final static native int SIRO_Object_get();

	public final static native int SIRO_SelectionGizmo_get();

	public final static native int SIRO_ShowAllAnnotations_get();

	public final static native int SIRO_ShowEstimated_get();


	/**
	 * Takes no instance and returns the address of a native SVGHelper. Every SVGHelper method
	 * below needs that address.
	 */
	public final static native long SVGHelper_Instance();

	public final static native void SVGHelper_activateLowResRendering(long jarg1, SVGHelper jarg1_);

	public final static native void SVGHelper_clear(long jarg1, SVGHelper jarg1_);

	public final static native void SVGHelper_deActivateLowResRendering(long jarg1, SVGHelper jarg1_);

	public final static native void SVGHelper_eraseSVG(long jarg1, SVGHelper jarg1_, String jarg2);

	/**
	 * Static. It works on an SVG text alone, with no SVGHelper instance.
	 */
	public final static native String SVGHelper_extractSVG(String jarg1);

	/**
	 * Takes a path string and a long after the instance pair. That long has no proxy beside it.
	 */
	public final static native String SVGHelper_getFullId(long jarg1, SVGHelper jarg1_, String path, long jarg2);

	public final static native int SVGHelper_getMode(long jarg1, SVGHelper jarg1_);

	/**
	 * Takes a string, a long and a second string after the instance pair, and returns an address.
	 * Zero is a null pointer.
	 */
	public final static native long SVGHelper_getOrLoadIfNotExists(long jarg1, SVGHelper jarg1_, String jarg2, long jarg3, String jarg4);

	public final static native boolean SVGHelper_isLowResRenderingActivated(long jarg1, SVGHelper jarg1_);

	/**
	 * Static validity check on a string, with no SVGHelper instance.
	 */
	public final static native boolean SVGHelper_isSVGValid(String jarg1);

	public final static native void SVGHelper_setMode(long jarg1, SVGHelper jarg1_, int jarg2);


	public final static native void SelectableItem_beginMirror(long jarg1, SelectableItem jarg1_);

	/**
	 * Takes two Vector2d address/proxy pairs and a double. Each vector address must match the
	 * proxy passed with it.
	 */
	public final static native void SelectableItem_beginMove(long jarg1, SelectableItem jarg1_, long jarg2, Vector2d jarg2_, long jarg3, Vector2d jarg3_, double jarg4);

	public final static native void SelectableItem_beginResize(long jarg1, SelectableItem jarg1_);

	public final static native void SelectableItem_beginRotate(long jarg1, SelectableItem jarg1_);

	public final static native boolean SelectableItem_canLaserResize(long jarg1, SelectableItem jarg1_);

	public final static native boolean SelectableItem_canMoveFarFromReference(long jarg1, SelectableItem jarg1_);

	/**
	 * The suffixes give each overload its own native symbol. _SWIG_0 takes only the item, and
	 * _SWIG_1 also takes a Vector2d address and its proxy.
	 */
	public final static native boolean SelectableItem_canMove__SWIG_0(long jarg1, SelectableItem jarg1_);

	public final static native boolean SelectableItem_canMove__SWIG_1(long jarg1, SelectableItem jarg1_, long jarg2, Vector2d jarg2_);

	public final static native boolean SelectableItem_canResize(long jarg1, SelectableItem jarg1_);

	public final static native boolean SelectableItem_canRotate(long jarg1, SelectableItem jarg1_);

  /**
   * The result is a squared distance, so the last argument is compared as a squared value too. To
   * pick items within 0.5 units, pass 0.25, not 0.5. Squaring avoids a square root for every
   * candidate.
   */
  public static final native double SelectableItem_computeSquareDistanceFrom(long jarg1, SelectableItem jarg1_, long jarg2, Vector2d jarg2_, double jarg3);
  public static final native void SelectableItem_duplicate(long jarg1, SelectableItem jarg1_, long jarg2, Vector2d jarg2_);
  public static final native void SelectableItem_endMirror(long jarg1, SelectableItem jarg1_);
  public static final native void SelectableItem_endMove(long jarg1, SelectableItem jarg1_, long jarg2, Vector2d jarg2_, double jarg3);
  public static final native void SelectableItem_endResize(long jarg1, SelectableItem jarg1_);
  public static final native void SelectableItem_endRotate(long jarg1, SelectableItem jarg1_);
  public static final native boolean SelectableItem_equals(long jarg1, SelectableItem jarg1_, long jarg2, SelectableItem jarg2_);
  public static final native double SelectableItem_getAngle(long jarg1, SelectableItem jarg1_);
  /**
   * The __SWIG_0 and __SWIG_1 suffixes separate overloads that would otherwise share one native
   * symbol name. The shorter form drops the trailing int, and the native side decides what takes
   * its place.
   */
  public static final native int SelectableItem_getIndex__SWIG_0(long jarg1, SelectableItem jarg1_, int jarg2);
  public static final native int SelectableItem_getIndex__SWIG_1(long jarg1, SelectableItem jarg1_);
  /**
   * A long return is a native address, not a Java value. The caller wraps it in the matching Java
   * type before use.
   */
  public static final native long SelectableItem_getPosition(long jarg1, SelectableItem jarg1_);
  public static final native long SelectableItem_getSnappingWall(long jarg1, SelectableItem jarg1_);
  public static final native long SelectableItem_getSymbolInstance__SWIG_0(long jarg1, SelectableItem jarg1_, long jarg2, Floor jarg2_);
  public static final native long SelectableItem_getSymbolInstance__SWIG_1(long jarg1, SelectableItem jarg1_, long jarg2, PMRoom jarg2_);
  public static final native int SelectableItem_getType(long jarg1, SelectableItem jarg1_);
  public static final native boolean SelectableItem_isInside__SWIG_0(long jarg1, SelectableItem jarg1_, long jarg2, PMRoom jarg2_);
  public static final native boolean SelectableItem_isInside__SWIG_1(long jarg1, SelectableItem jarg1_, long jarg2, Floor jarg2_);
  public static final native boolean SelectableItem_isLocked(long jarg1, SelectableItem jarg1_);
  public static final native boolean SelectableItem_isPositionSnapped(long jarg1, SelectableItem jarg1_);
  public static final native boolean SelectableItem_isRotationSnapped(long jarg1, SelectableItem jarg1_);
  public static final native boolean SelectableItem_isValid(long jarg1, SelectableItem jarg1_);
  public static final native int SelectableItem_mTag_get(long jarg1, SelectableItem jarg1_);
  public static final native void SelectableItem_mTag_set(long jarg1, SelectableItem jarg1_, int jarg2);
  public static final native void SelectableItem_mirror(long jarg1, SelectableItem jarg1_);
  public static final native void SelectableItem_move(long jarg1, SelectableItem jarg1_, long jarg2, Vector2d jarg2_, double jarg3);
  public static final native boolean SelectableItem_remove(long jarg1, SelectableItem jarg1_);
  public static final native void SelectableItem_resize(long jarg1, SelectableItem jarg1_, double jarg2, double jarg3);
  public static final native void SelectableItem_rotate(long jarg1, SelectableItem jarg1_, double jarg2);
  /**
   * The _get and _set pairs below read and write single native values shared by the whole process.
   * A _set call changes the value for every item and every caller, not just one object.
   */
  public static final native double SelectableItem_sDefaultSquareThreshold_get();
  public static final native void SelectableItem_sDefaultSquareThreshold_set(double jarg1);
  /**
   * Distance results can be checked against this sentinel to detect a failed lookup. Changing it
   * through the setter also changes what every later comparison treats as invalid.
   */
  public static final native double SelectableItem_sInvalidDistance_get();
  public static final native void SelectableItem_sInvalidDistance_set(double jarg1);
  /**
   * This is the signed sentinel index, which fits a Java int.
   */
  public static final native int SelectableItem_sInvalidIndex_get();
  public static final native void SelectableItem_sInvalidIndex_set(int jarg1);
  public static final native long SelectableItem_sInvalidItem_get();
  public static final native void SelectableItem_sInvalidItem_set(long jarg1, SelectableItem jarg1_);
  public static final native long SelectableItem_sInvalidPosition_get();
  public static final native void SelectableItem_sInvalidPosition_set(long jarg1, Vector2d jarg1_);
  /**
   * The unsigned sentinel is carried as a long because an unsigned 32-bit value above 2147483647
   * does not fit in a Java int. Compare it as a long, or it will be misread once narrowed.
   */
  public static final native long SelectableItem_sInvalidUnsignedIndex_get();
  public static final native void SelectableItem_sInvalidUnsignedIndex_set(long jarg1);
  public static final native void SelectableItem_select(long jarg1, SelectableItem jarg1_, int jarg2);
  public static final native void SelectableItem_setPositionSnapped(long jarg1, SelectableItem jarg1_, boolean jarg2);
  public static final native void SelectableItem_setRotationSnapped(long jarg1, SelectableItem jarg1_, boolean jarg2);
  /**
   * This differs from setSize__SWIG_1 only by the trailing boolean. Calls without that flag go
   * through the shorter form.
   */
  public static final native void SelectableItem_setSize__SWIG_0(long jarg1, SelectableItem jarg1_, double jarg2, boolean jarg3, boolean jarg4, int jarg5, boolean jarg6);
  public static final native void SelectableItem_setSize__SWIG_1(long jarg1, SelectableItem jarg1_, double jarg2, boolean jarg3, boolean jarg4, int jarg5);
  public static final native void SelectableItem_setSnappingWall(long jarg1, SelectableItem jarg1_, long jarg2);
  public static final native void SelectableItem_setSquareDistanceFrom(long jarg1, SelectableItem jarg1_, double jarg2);
  public static final native double SelectableItem_squareDistanceFrom(long jarg1, SelectableItem jarg1_);
  public static final native int SelectedItemType_Door_get();
  public static final native int SelectedItemType_None_get();
  /**
   * The __deref__, __ref__, get, swap, unique and use_count entries act on the shared holder
   * itself, not on the instance it points to. The other SharedSymbolInstance entries mirror the
   * SymbolInstance ones, but they take the holder's address. Passing a plain SymbolInstance
   * address here would be read as the wrong native type.
   */
  public static final native long SharedSymbolInstance___deref__(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance___ref__(long jarg1, SharedSymbolInstance jarg1_);
  public static final native boolean SharedSymbolInstance_areRequiredFieldSet(long jarg1, SharedSymbolInstance jarg1_);
  /**
   * Replaces what this holder refers to. The returned long is the address of the holder, for
   * chained use.
   */
  public static final native long SharedSymbolInstance_assign(long jarg1, SharedSymbolInstance jarg1_, long jarg2, SymbolInstance jarg2_);
  public static final native void SharedSymbolInstance_changeSymbol(long jarg1, SharedSymbolInstance jarg1_, long jarg2, Symbol jarg2_);
  public static final native void SharedSymbolInstance_clearAnchors(long jarg1, SharedSymbolInstance jarg1_);
  public static final native void SharedSymbolInstance_clearValue(long jarg1, SharedSymbolInstance jarg1_, String jarg2);
  public static final native boolean SharedSymbolInstance_evaluateCondition(long jarg1, SharedSymbolInstance jarg1_, String jarg2);
  public static final native String SharedSymbolInstance_evaluateExpression(long jarg1, SharedSymbolInstance jarg1_, String jarg2);
  public static final native void SharedSymbolInstance_fillFieldImageIds(long jarg1, SharedSymbolInstance jarg1_, long jarg2, VectorOfStrings jarg2_);
  public static final native long SharedSymbolInstance_get(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getDefaultValue(long jarg1, SharedSymbolInstance jarg1_, String jarg2, boolean jarg3);
  public static final native long SharedSymbolInstance_getDisplayableFields__SWIG_0(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getDisplayableFields__SWIG_1(long jarg1, SharedSymbolInstance jarg1_, long jarg2, VectorOfStrings jarg2_);
  public static final native String SharedSymbolInstance_getExpressionValue(long jarg1, SharedSymbolInstance jarg1_, String jarg2);
  public static final native long SharedSymbolInstance_getFloor(long jarg1, SharedSymbolInstance jarg1_);
  public static final native String SharedSymbolInstance_getLabel(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getMissingRequiredField(long jarg1, SharedSymbolInstance jarg1_, long jarg2, FormInstance jarg2_);
  public static final native long SharedSymbolInstance_getObjectPosition(long jarg1, SharedSymbolInstance jarg1_);
  public static final native double SharedSymbolInstance_getObjectRotation(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getObjectScaling(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getOrCreatePolylineData(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getOwner(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getPlanData(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getPolylineData(long jarg1, SharedSymbolInstance jarg1_);
  public static final native String SharedSymbolInstance_getSymbolID(long jarg1, SharedSymbolInstance jarg1_);
  public static final native long SharedSymbolInstance_getValue(long jarg1, SharedSymbolInstance jarg1_, String jarg2, boolean jarg3);
  public static final native boolean SharedSymbolInstance_hasAttributes__SWIG_0(long jarg1, SharedSymbolInstance jarg1_);
  public static final native boolean SharedSymbolInstance_hasAttributes__SWIG_1(long jarg1, SharedSymbolInstance jarg1_, long jarg2, VectorOfStrings jarg2_);
  public static final native boolean SharedSymbolInstance_isEstimated(long jarg1, SharedSymbolInstance jarg1_);
  public static final native boolean SharedSymbolInstance_isSet(long jarg1, SharedSymbolInstance jarg1_);
  public static final native boolean SharedSymbolInstance_isTrue(long jarg1, SharedSymbolInstance jarg1_, String jarg2);
  public static final native void SharedSymbolInstance_registerEstimatedItem(long jarg1, SharedSymbolInstance jarg1_);
  public static final native void SharedSymbolInstance_setDefaultValues(long jarg1, SharedSymbolInstance jarg1_);
  public static final native void SharedSymbolInstance_setOwner__SWIG_0(long jarg1, SharedSymbolInstance jarg1_, long jarg2, PMRoom jarg2_);
  public static final native void SharedSymbolInstance_setOwner__SWIG_1(long jarg1, SharedSymbolInstance jarg1_, long jarg2, Floor jarg2_);
  public static final native void SharedSymbolInstance_setOwner__SWIG_2(long jarg1, SharedSymbolInstance jarg1_, long jarg2, PlanData jarg2_);
  public static final native void SharedSymbolInstance_setSymbol(long jarg1, SharedSymbolInstance jarg1_, long jarg2, Symbol jarg2_);
  public static final native void SharedSymbolInstance_setValue__SWIG_0(long jarg1, SharedSymbolInstance jarg1_, String jarg2, long jarg3, FormValue jarg3_, boolean jarg4);
  public static final native void SharedSymbolInstance_setValue__SWIG_1(long jarg1, SharedSymbolInstance jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public static final native boolean SharedSymbolInstance_shouldBeAddedToEstimate(long jarg1, SharedSymbolInstance jarg1_);
  /**
   * Exchanges the targets of two holders. Neither holder's address changes.
   */
  public static final native void SharedSymbolInstance_swap(long jarg1, SharedSymbolInstance jarg1_, long jarg2, SharedSymbolInstance jarg2_);
  public static final native boolean SharedSymbolInstance_unique(long jarg1, SharedSymbolInstance jarg1_);
  public static final native void SharedSymbolInstance_updateAnnotated(long jarg1, SharedSymbolInstance jarg1_);
  public static final native void SharedSymbolInstance_updateEstimated(long jarg1, SharedSymbolInstance jarg1_, boolean jarg2);
  /**
   * The count is returned as an int, so a value above Integer.MAX_VALUE could not be represented.
   */
  public static final native int SharedSymbolInstance_use_count(long jarg1, SharedSymbolInstance jarg1_);
  public static final native String SortedMeta_first_get(long jarg1, SortedMeta jarg1_);
  public static final native void SortedMeta_first_set(long jarg1, SortedMeta jarg1_, String jarg2);
  public static final native long SortedMeta_second_get(long jarg1, SortedMeta jarg1_);
  public static final native void SortedMeta_second_set(long jarg1, SortedMeta jarg1_, long jarg2, PlanMeta jarg2_);
  public static final native void SortedMetas_add(long jarg1, SortedMetas jarg1_, long jarg2, SortedMeta jarg2_);
  /**
   * Capacity and size come back as long because the native size type is wider than a Java int.
   * Reserve likewise takes a long.
   */
  public static final native long SortedMetas_capacity(long jarg1, SortedMetas jarg1_);
  public static final native void SortedMetas_clear(long jarg1, SortedMetas jarg1_);
  /**
   * Element access takes a Java int index, while size is reported as a long. Any index passed here
   * must fit in an int.
   */
  public static final native long SortedMetas_get(long jarg1, SortedMetas jarg1_, int jarg2);
  public static final native boolean SortedMetas_isEmpty(long jarg1, SortedMetas jarg1_);
  public static final native void SortedMetas_remove(long jarg1, SortedMetas jarg1_, int jarg2);
  public static final native void SortedMetas_reserve(long jarg1, SortedMetas jarg1_, long jarg2);
  /**
   * The element is passed by address together with its wrapper. This keeps the source wrapper
   * alive until the native copy or assignment finishes.
   */
  public static final native void SortedMetas_set(long jarg1, SortedMetas jarg1_, int jarg2, long jarg3, SortedMeta jarg3_);
  public static final native long SortedMetas_size(long jarg1, SortedMetas jarg1_);
  public static final native void StorageLocationOptions_addOption(long jarg1, StorageLocationOptions jarg1_, int jarg2);
  /**
   * Two assign forms exist. This one copies from another options object. The __SWIG_1 form takes a
   * raw combined value as a long.
   */
  public static final native long StorageLocationOptions_assign__SWIG_0(long jarg1, StorageLocationOptions jarg1_, long jarg2, StorageLocationOptions jarg2_);
  public static final native long StorageLocationOptions_assign__SWIG_1(long jarg1, StorageLocationOptions jarg1_, long jarg2);
  public static final native boolean StorageLocationOptions_equals(long jarg1, StorageLocationOptions jarg1_, long jarg2, StorageLocationOptions jarg2_);
  public static final native long StorageLocationOptions_getValue(long jarg1, StorageLocationOptions jarg1_);
  /**
   * hasOption and setOption test or change one option, given as an int. hasOptions, hasOneOf and
   * hasComposedOption take a combined value as a long, so several options can be checked in one
   * call.
   */
  public static final native boolean StorageLocationOptions_hasComposedOption(long jarg1, StorageLocationOptions jarg1_, long jarg2);
  public static final native boolean StorageLocationOptions_hasOneOf(long jarg1, StorageLocationOptions jarg1_, long jarg2);
  public static final native boolean StorageLocationOptions_hasOption(long jarg1, StorageLocationOptions jarg1_, int jarg2);
  public static final native boolean StorageLocationOptions_hasOptions(long jarg1, StorageLocationOptions jarg1_, long jarg2);
  public static final native void StorageLocationOptions_removeOption(long jarg1, StorageLocationOptions jarg1_, int jarg2);
  /**
   * The boolean selects adding or clearing the option. This gives one call where addOption and
   * removeOption would otherwise need a branch.
   */
  public static final native void StorageLocationOptions_setOption(long jarg1, StorageLocationOptions jarg1_, int jarg2, boolean jarg3);
  public static final native String StringStringPair_first_get(long jarg1, StringStringPair jarg1_);
  public static final native void StringStringPair_first_set(long jarg1, StringStringPair jarg1_, String jarg2);
  public static final native String StringStringPair_second_get(long jarg1, StringStringPair jarg1_);
  public static final native void StringStringPair_second_set(long jarg1, StringStringPair jarg1_, String jarg2);
  /**
   * Maps a field-type name to its native int code. The code is used as it stands, without looking
   * up its meaning on the Java side.
   */
  public static final native int StringToFieldType(String jarg1);
  /**
   * Entries ending in _get with no arguments return fixed native strings or ints, so they need no
   * instance handle.
   */
  public static final native String SymbolAnnotation_get();
  public static final native String SymbolCount_mCategory_get(long jarg1, SymbolCount jarg1_);
  public static final native void SymbolCount_mCategory_set(long jarg1, SymbolCount jarg1_, String jarg2);
  public static final native int SymbolCount_mCount_get(long jarg1, SymbolCount jarg1_);
  public static final native void SymbolCount_mCount_set(long jarg1, SymbolCount jarg1_, int jarg2);
  public static final native int SymbolCount_mFloorCount_get(long jarg1, SymbolCount jarg1_);
  public static final native void SymbolCount_mFloorCount_set(long jarg1, SymbolCount jarg1_, int jarg2);
  public static final native long SymbolCount_mSymbolsInstance_get(long jarg1, SymbolCount jarg1_);
  public static final native void SymbolCount_mSymbolsInstance_set(long jarg1, SymbolCount jarg1_, long jarg2, SymbolInstances jarg2_);
  public static final native String SymbolDuplicate_get();
  public static final native String SymbolEdit_get();
  public static final native String SymbolFloor_get();
  public static final native long SymbolImage_assign(long jarg1, SymbolImage jarg1_, long jarg2, SymbolImage jarg2_);
  public static final native boolean SymbolImage_canRotate(long jarg1, SymbolImage jarg1_);
  public static final native boolean SymbolImage_equals(long jarg1, SymbolImage jarg1_, long jarg2, SymbolImage jarg2_);
  public static final native long SymbolImage_getAlignment(long jarg1, SymbolImage jarg1_);
  public static final native String SymbolImage_getCondition(long jarg1, SymbolImage jarg1_);
  public static final native String SymbolImage_getID(long jarg1, SymbolImage jarg1_);
  public static final native double SymbolImage_getLockAngle(long jarg1, SymbolImage jarg1_);
  public static final native long SymbolImage_getMaxSize(long jarg1, SymbolImage jarg1_);
  public static final native long SymbolImage_getMinSize(long jarg1, SymbolImage jarg1_);
  public static final native int SymbolImage_getMode(long jarg1, SymbolImage jarg1_);
  public static final native long SymbolImage_getPosition(long jarg1, SymbolImage jarg1_);
  public static final native long SymbolImage_getRepeat(long jarg1, SymbolImage jarg1_);
  public static final native String SymbolImage_getSVG(long jarg1, SymbolImage jarg1_);
  public static final native long SymbolImage_getScale(long jarg1, SymbolImage jarg1_);
  public static final native long SymbolImage_getSize(long jarg1, SymbolImage jarg1_);
  public static final native String SymbolImage_getSource(long jarg1, SymbolImage jarg1_);
  public static final native int SymbolImage_getType(long jarg1, SymbolImage jarg1_);
  public static final native boolean SymbolImage_isEmpty(long jarg1, SymbolImage jarg1_);
  public static final native void SymbolImage_setImageType(long jarg1, SymbolImage jarg1_, int jarg2);
  public static final native void SymbolImage_setMaxSize(long jarg1, SymbolImage jarg1_, long jarg2, Vector3d jarg2_);
  public static final native void SymbolImage_setMinSize(long jarg1, SymbolImage jarg1_, long jarg2, Vector3d jarg2_);
  public static final native void SymbolImage_setMode(long jarg1, SymbolImage jarg1_, int jarg2);
  public static final native void SymbolImage_setSVG(long jarg1, SymbolImage jarg1_, String jarg2);
  public static final native void SymbolImage_setScale(long jarg1, SymbolImage jarg1_, long jarg2, Vector2d jarg2_);
  public static final native void SymbolImage_setSize(long jarg1, SymbolImage jarg1_, long jarg2, Vector3d jarg2_);
  public static final native String SymbolInstanceWithId_first_get(long jarg1, SymbolInstanceWithId jarg1_);
  public static final native void SymbolInstanceWithId_first_set(long jarg1, SymbolInstanceWithId jarg1_, String jarg2);
  public static final native long SymbolInstanceWithId_second_get(long jarg1, SymbolInstanceWithId jarg1_);
  public static final native void SymbolInstanceWithId_second_set(long jarg1, SymbolInstanceWithId jarg1_, long jarg2, SymbolInstance jarg2_);
  /**
   * SymbolInstance.Owner is a nested type, so its entries carry the nested Java class as the
   * keep-alive argument.
   */
  public static final native long SymbolInstance_Owner_assign(long jarg1, SymbolInstance.Owner jarg1_, long jarg2, SymbolInstance.Owner jarg2_);
  public static final native void SymbolInstance_Owner_clear(long jarg1, SymbolInstance.Owner jarg1_);
  public static final native long SymbolInstance_Owner_getFloor(long jarg1, SymbolInstance.Owner jarg1_);
  /**
   * The index is returned as a long, so an unsigned native index does not wrap to a negative int.
   */
  public static final native long SymbolInstance_Owner_getIndex__SWIG_0(long jarg1, SymbolInstance.Owner jarg1_);
  public static final native long SymbolInstance_Owner_getIndex__SWIG_1(long jarg1, SymbolInstance.Owner jarg1_, long jarg2, SymbolInstance jarg2_);
  public static final native long SymbolInstance_Owner_getPlan(long jarg1, SymbolInstance.Owner jarg1_);
  public static final native long SymbolInstance_Owner_getPosition(long jarg1, SymbolInstance.Owner jarg1_);
  public static final native long SymbolInstance_Owner_getRoom(long jarg1, SymbolInstance.Owner jarg1_);
  public static final native int SymbolInstance_Owner_getType(long jarg1, SymbolInstance.Owner jarg1_);
  public static final native boolean SymbolInstance_Owner_isSet(long jarg1, SymbolInstance.Owner jarg1_);
  /**
   * Three set overloads take a room, a floor or a plan. The suffix number alone picks the owner
   * kind, so the suffix must match the argument type.
   */
  public static final native void SymbolInstance_Owner_set__SWIG_0(long jarg1, SymbolInstance.Owner jarg1_, long jarg2, PMRoom jarg2_);
  public static final native void SymbolInstance_Owner_set__SWIG_1(long jarg1, SymbolInstance.Owner jarg1_, long jarg2, Floor jarg2_);
  public static final native void SymbolInstance_Owner_set__SWIG_2(long jarg1, SymbolInstance.Owner jarg1_, long jarg2, PlanData jarg2_);
  public static final native boolean SymbolInstance_areRequiredFieldSet(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_assign(long jarg1, SymbolInstance jarg1_, long jarg2, SymbolInstance jarg2_);
  public static final native void SymbolInstance_changeSymbol(long jarg1, SymbolInstance jarg1_, long jarg2, Symbol jarg2_);
  public static final native void SymbolInstance_clearAnchors(long jarg1, SymbolInstance jarg1_);
  public static final native void SymbolInstance_clearValue(long jarg1, SymbolInstance jarg1_, String jarg2);
  public static final native boolean SymbolInstance_evaluateCondition(long jarg1, SymbolInstance jarg1_, String jarg2);
  public static final native String SymbolInstance_evaluateExpression(long jarg1, SymbolInstance jarg1_, String jarg2);
  public static final native void SymbolInstance_fillFieldImageIds(long jarg1, SymbolInstance jarg1_, long jarg2, VectorOfStrings jarg2_);
  public static final native long SymbolInstance_getDefaultValue(long jarg1, SymbolInstance jarg1_, String jarg2, boolean jarg3);
  public static final native long SymbolInstance_getDisplayableFields__SWIG_0(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getDisplayableFields__SWIG_1(long jarg1, SymbolInstance jarg1_, long jarg2, VectorOfStrings jarg2_);
  public static final native String SymbolInstance_getExpressionValue(long jarg1, SymbolInstance jarg1_, String jarg2);
  public static final native long SymbolInstance_getFloor(long jarg1, SymbolInstance jarg1_);
  public static final native String SymbolInstance_getLabel(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getMissingRequiredField(long jarg1, SymbolInstance jarg1_, long jarg2, FormInstance jarg2_);
  public static final native long SymbolInstance_getObjectPosition(long jarg1, SymbolInstance jarg1_);
  public static final native double SymbolInstance_getObjectRotation(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getObjectScaling(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getOrCreatePolylineData(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getOwner(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getPlanData(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getPolylineData(long jarg1, SymbolInstance jarg1_);
  public static final native String SymbolInstance_getSymbolID(long jarg1, SymbolInstance jarg1_);
  public static final native long SymbolInstance_getValue(long jarg1, SymbolInstance jarg1_, String jarg2, boolean jarg3);
  public static final native boolean SymbolInstance_hasAttributes__SWIG_0(long jarg1, SymbolInstance jarg1_);
  public static final native boolean SymbolInstance_hasAttributes__SWIG_1(long jarg1, SymbolInstance jarg1_, long jarg2, VectorOfStrings jarg2_);
  public static final native boolean SymbolInstance_isEstimated(long jarg1, SymbolInstance jarg1_);
  /**
   * Unlike SharedSymbolInstance_isTrue, this form takes no instance and only tests the given
   * string. The two are not interchangeable even though they share a name.
   */
  public static final native boolean SymbolInstance_isTrue(String jarg1);
  public static final native void SymbolInstance_registerEstimatedItem(long jarg1, SymbolInstance jarg1_);
  public static final native void SymbolInstance_setDefaultValues(long jarg1, SymbolInstance jarg1_);
  public static final native void SymbolInstance_setOwner__SWIG_0(long jarg1, SymbolInstance jarg1_, long jarg2, PMRoom jarg2_);
  public static final native void SymbolInstance_setOwner__SWIG_1(long jarg1, SymbolInstance jarg1_, long jarg2, Floor jarg2_);
  public static final native void SymbolInstance_setOwner__SWIG_2(long jarg1, SymbolInstance jarg1_, long jarg2, PlanData jarg2_);
  public static final native void SymbolInstance_setSymbol(long jarg1, SymbolInstance jarg1_, long jarg2, Symbol jarg2_);
  /**
   * The trailing boolean is the only difference from __SWIG_1. Calls that omit it use the shorter
   * entry.
   */
  public static final native void SymbolInstance_setValue__SWIG_0(long jarg1, SymbolInstance jarg1_, String jarg2, long jarg3, FormValue jarg3_, boolean jarg4);
  public static final native void SymbolInstance_setValue__SWIG_1(long jarg1, SymbolInstance jarg1_, String jarg2, long jarg3, FormValue jarg3_);
  public static final native boolean SymbolInstance_shouldBeAddedToEstimate(long jarg1, SymbolInstance jarg1_);
  public static final native void SymbolInstance_updateAnnotated(long jarg1, SymbolInstance jarg1_);
  public static final native void SymbolInstance_updateEstimated(long jarg1, SymbolInstance jarg1_, boolean jarg2);
  /**
   * Adding stores the element address in the native list. The Java wrapper passed alongside is
   * kept alive only for the duration of this call.
   */
  public static final native void SymbolInstancesPtr_add(long jarg1, SymbolInstancesPtr jarg1_, long jarg2, SymbolInstance jarg2_);
  public static final native long SymbolInstancesPtr_capacity(long jarg1, SymbolInstancesPtr jarg1_);
  public static final native void SymbolInstancesPtr_clear(long jarg1, SymbolInstancesPtr jarg1_);
  /**
   * Elements are returned as raw addresses. The wrapper built around the result does not extend
   * the list's own lifetime, so the list must outlive any element taken from it.
   */
  public static final native long SymbolInstancesPtr_get(long jarg1, SymbolInstancesPtr jarg1_, int jarg2);
  public static final native boolean SymbolInstancesPtr_isEmpty(long jarg1, SymbolInstancesPtr jarg1_);
  public static final native void SymbolInstancesPtr_remove(long jarg1, SymbolInstancesPtr jarg1_, int jarg2);
  public static final native void SymbolInstancesPtr_reserve(long jarg1, SymbolInstancesPtr jarg1_, long jarg2);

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

    /**
     * Each method binds by name to a native symbol built from the package, the class name and the
     * method name. Renaming any of them makes the first call fail with UnsatisfiedLinkError, not a
     * compile error. JNI does not check parameter types, so a parameter list must match its native
     * counterpart exactly, or the native side misreads its arguments. The first long of a call is
     * the native address of the receiver. The object passed beside it keeps that Java wrapper
     * reachable until the call returns, so cleanup of the wrapper cannot release the native object
     * mid-call.
     */
    public final static native long SymbolsCount_size(long jarg1, SymbolsCount jarg1_);

    /**
     * Returns a native handle as a long; 0 cannot be told apart from a valid address here without
     * checking it.
     */
    public final static native long TutorialMgr_TutorialsProperties_data(long jarg1, TutorialMgr.TutorialsProperties jarg1_);
    public final static native void TutorialMgr_TutorialsProperties_m_data_set(long jarg1, TutorialMgr.TutorialsProperties jarg1_, long jarg2, TutorialsMap jarg2_);
    public final static native long TutorialMgr_TutorialsProperties_m_data_get(long jarg1, TutorialMgr.TutorialsProperties jarg1_);

    /**
     * Not cached: every call crosses into native code and builds a new String. Callers that read
     * it often can keep the result.
     */
    public final static native String TUTORIAL_PROPERTIES_FILENAME_get();


    public final static native String Translate(String jarg1);

    public final static native boolean TutorialMgr_OverlayMessageOptions_m_speakMessage_get(long jarg1, TutorialMgr.OverlayMessageOptions jarg1_);
    public final static native void TutorialMgr_OverlayMessageOptions_m_speakMessage_set(long jarg1, TutorialMgr.OverlayMessageOptions jarg1_, boolean jarg2);
    /**
     * Takes only the raw address, with no wrapper object, so nothing keeps a Java wrapper
     * reachable during this call. The handle must not be used again afterwards.
     */
    public final static native void delete_TutorialMgr_OverlayMessageOptions(long jarg1);
    public final static native double TutorialMgr_OverlayMessage_getEndingTime(long jarg1, TutorialMgr.OverlayMessage jarg1_);
    public final static native void TutorialMgr_OverlayMessage_m_duration_set(long jarg1, TutorialMgr.OverlayMessage jarg1_, double jarg2);
    public final static native double TutorialMgr_OverlayMessage_m_duration_get(long jarg1, TutorialMgr.OverlayMessage jarg1_);
    public final static native void TutorialMgr_OverlayMessage_m_message_set(long jarg1, TutorialMgr.OverlayMessage jarg1_, String jarg2);
    public final static native String TutorialMgr_OverlayMessage_m_message_get(long jarg1, TutorialMgr.OverlayMessage jarg1_);
    public final static native void TutorialMgr_OverlayMessage_m_options_set(long jarg1, TutorialMgr.OverlayMessage jarg1_, long jarg2, TutorialMgr.OverlayMessageOptions jarg2_);
    public final static native long TutorialMgr_OverlayMessage_m_options_get(long jarg1, TutorialMgr.OverlayMessage jarg1_);
    public final static native void TutorialMgr_OverlayMessage_m_played_set(long jarg1, TutorialMgr.OverlayMessage jarg1_, boolean jarg2);
    public final static native boolean TutorialMgr_OverlayMessage_m_played_get(long jarg1, TutorialMgr.OverlayMessage jarg1_);
    public final static native void TutorialMgr_OverlayMessage_m_time_set(long jarg1, TutorialMgr.OverlayMessage jarg1_, double jarg2);
    public final static native double TutorialMgr_OverlayMessage_m_time_get(long jarg1, TutorialMgr.OverlayMessage jarg1_);
    /**
     * Same single-use rule as the other delete hooks: once passed here, the handle is invalid for
     * every TutorialMgr_OverlayMessage method.
     */
    public final static native void delete_TutorialMgr_OverlayMessage(long jarg1);
    public final static native long TutorialMgr_TutorialProperties_GetCount(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_IncrementCount(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_ResetCount(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native boolean TutorialMgr_TutorialProperties_ShowSkip(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native boolean TutorialMgr_TutorialProperties_ShowTutorial(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_m_name_set(long jarg1, TutorialMgr.TutorialProperties jarg1_, String jarg2);
    public final static native String TutorialMgr_TutorialProperties_m_name_get(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_m_count_set(long jarg1, TutorialMgr.TutorialProperties jarg1_, long jarg2);
    public final static native long TutorialMgr_TutorialProperties_m_count_get(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_m_skipThreshold_set(long jarg1, TutorialMgr.TutorialProperties jarg1_, long jarg2);
    public final static native long TutorialMgr_TutorialProperties_m_skipThreshold_get(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_m_hiddingThreshold_set(long jarg1, TutorialMgr.TutorialProperties jarg1_, long jarg2);
    public final static native long TutorialMgr_TutorialProperties_m_hiddingThreshold_get(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    public final static native void TutorialMgr_TutorialProperties_m_alwaysVisible_set(long jarg1, TutorialMgr.TutorialProperties jarg1_, boolean jarg2);
    public final static native boolean TutorialMgr_TutorialProperties_m_alwaysVisible_get(long jarg1, TutorialMgr.TutorialProperties jarg1_);
    /**
     * After this call the handle must not reach any TutorialMgr_TutorialProperties method or
     * TutorialsMap_set.
     */
    public final static native void delete_TutorialMgr_TutorialProperties(long jarg1);

    /**
     * The __SWIG_ suffixes keep the native Get overloads apart. They are part of the bound name
     * and cannot be dropped or renumbered without breaking the link.
     */
    public final static native long TutorialMgr_Get__SWIG_0();
    /**
     * Overload of Get taking an int; the suffix, not the parameter list, selects it.
     */
    public final static native long TutorialMgr_Get__SWIG_1(int jarg1);
    public final static native void TutorialMgr_m_properties_set(long jarg1, TutorialMgr jarg1_, long jarg2, TutorialMgr.TutorialsProperties jarg2_);
    public final static native long TutorialMgr_m_properties_get(long jarg1, TutorialMgr jarg1_);
    /**
     * Fills the OverlayMessages passed by handle and reports the outcome as a boolean. Both the
     * manager and the message list wrappers are kept reachable for the call.
     */
    public final static native boolean TutorialMgr_computeMsgListForTutorial(long jarg1, TutorialMgr jarg1_, String jarg2, long jarg3, OverlayMessages jarg3_);
    public final static native void TutorialMgr_deactivateAllTutorials(long jarg1, TutorialMgr jarg1_);
    public final static native void TutorialMgr_Reset(long jarg1, TutorialMgr jarg1_);
    /**
     * The constant is fetched through JNI on each call rather than stored in a Java field. Its
     * value therefore follows the loaded native library, not anything compiled into this class.
     */
    public final static native int TutorialMgr_CAPTURE_WELCOME_get();
    /**
     * Deleting the manager handle does not reset any Java-side state. Any handle obtained from
     * TutorialMgr_m_properties_get stays a plain long that this class cannot invalidate.
     */
    public final static native void delete_TutorialMgr(long jarg1);
    public final static native void delete_TutorialMgr_TutorialsProperties(long jarg1);

    /**
     * TutorialsMap is keyed by int. Check TutorialsMap_has_key first if a missing key must be told
     * apart from a present one, since this method's result alone does not say which case applies.
     */
    public final static native long TutorialsMap_get(long jarg1, TutorialsMap jarg1_, int jarg2);
    public final static native void TutorialsMap_set(long jarg1, TutorialsMap jarg1_, int jarg2, long jarg3, TutorialMgr.TutorialProperties jarg3_);
    public final static native void TutorialsMap_del(long jarg1, TutorialsMap jarg1_, int jarg2);
    public final static native boolean TutorialsMap_has_key(long jarg1, TutorialsMap jarg1_, int jarg2);
    public final static native long TutorialsMap_size(long jarg1, TutorialsMap jarg1_);
    public final static native boolean TutorialsMap_empty(long jarg1, TutorialsMap jarg1_);
    public final static native void TutorialsMap_clear(long jarg1, TutorialsMap jarg1_);

	  public final static native String User_getFirstName(long jarg1, User jarg1_);
    public final static native String User_getLastName(long jarg1, User jarg1_);
    public final static native String User_getEmail(long jarg1, User jarg1_);
    public final static native void User_setEmail(long jarg1, User jarg1_, String jarg2);
    /**
     * Returns an int count, while User_getRefAt takes its position as a long. A count from here
     * widens to that parameter without a cast.
     */
    public final static native int User_getRefCount(long jarg1, User jarg1_, String jarg2);
    /**
     * The position is a long and the String argument is passed alongside it. Callers pair it with
     * a count read through User_getRefCount for the same String.
     */
    public final static native String User_getRefAt(long jarg1, User jarg1_, String jarg2, long jarg3);

    public final static native void Vector2d_setX(long jarg1, Vector2d jarg1_, double jarg2);
    public final static native double Vector2d_x(long jarg1, Vector2d jarg1_);
    public final static native void Vector2d_setY(long jarg1, Vector2d jarg1_, double jarg2);
    public final static native double Vector2d_y(long jarg1, Vector2d jarg1_);

    public final static native void Vector3d_setX(long jarg1, Vector3d jarg1_, double jarg2);
    public final static native double Vector3d_x(long jarg1, Vector3d jarg1_);
    public final static native void Vector3d_setY(long jarg1, Vector3d jarg1_, double jarg2);
    public final static native double Vector3d_y(long jarg1, Vector3d jarg1_);
    public final static native void Vector3d_setZ(long jarg1, Vector3d jarg1_, double jarg2);
    public final static native double Vector3d_z(long jarg1, Vector3d jarg1_);
    
    /**
     * The double is passed straight to the native comparison; nothing here checks its sign or
     * range.
     */
    public final static native boolean are_close__SWIG_2(long jarg1, Vector2d jarg1_, long jarg2, Vector2d jarg2_, double jarg3);
    /**
     * Differs from are_close__SWIG_2 only by having no double argument. The comparison then uses
     * whatever value the native overload applies in its place.
     */
    public final static native boolean are_close__SWIG_3(long jarg1, Vector2d jarg1_, long jarg2, Vector2d jarg2_);

    public final static native long VectorOfMapsString_capacity(long jarg1, VectorOfMapsString jarg1_);
    public final static native void VectorOfMapsString_reserve(long jarg1, VectorOfMapsString jarg1_, long jarg2);
    public final static native boolean VectorOfMapsString_isEmpty(long jarg1, VectorOfMapsString jarg1_);
    public final static native void VectorOfMapsString_clear(long jarg1, VectorOfMapsString jarg1_);
    public final static native void VectorOfMapsString_add(long jarg1, VectorOfMapsString jarg1_, long jarg2, MapStringString jarg2_);
    /**
     * The index is an int while VectorOfMapsString_size returns a long. Only positions 0 to
     * 2147483647 can be addressed, even if the size is larger. Narrow a size to int only after
     * checking that bound.
     */
    public final static native long VectorOfMapsString_get(long jarg1, VectorOfMapsString jarg1_, int jarg2);
    public final static native void VectorOfMapsString_set(long jarg1, VectorOfMapsString jarg1_, int jarg2, long jarg3, MapStringString jarg3_);
    public final static native void VectorOfMapsString_remove(long jarg1, VectorOfMapsString jarg1_, int jarg2);
    public final static native long VectorOfMapsString_size(long jarg1, VectorOfMapsString jarg1_);

    public final static native int WallItemDescription_InnerType_doorType_get(long jarg1, WallItemDescription.InnerType jarg1_);
    public final static native void WallItemDescription_InnerType_doorType_set(long jarg1, WallItemDescription.InnerType jarg1_, int jarg2);
    public final static native int WallItemDescription_InnerType_windowType_get(long jarg1, WallItemDescription.InnerType jarg1_);
    public final static native void WallItemDescription_InnerType_windowType_set(long jarg1, WallItemDescription.InnerType jarg1_, int jarg2);
    public final static native int WallItemDescription_getDoorType(long jarg1, WallItemDescription jarg1_);
    public final static native int WallItemDescription_getWindowType(long jarg1, WallItemDescription jarg1_);
    public final static native int WallItemDescription_getWallItemType(long jarg1, WallItemDescription jarg1_);
    public final static native double WallItemDescription_getDepth(long jarg1, WallItemDescription jarg1_);
    public final static native double WallItemDescription_getHeight(long jarg1, WallItemDescription jarg1_);
    public final static native int WallItemDescription_getOrientation(long jarg1, WallItemDescription jarg1_);
    public final static native double WallItemDescription_getWidth(long jarg1, WallItemDescription jarg1_);
    public final static native double WallItemDescription_getPosition(long jarg1, WallItemDescription jarg1_);
    public final static native String WallItemDescription_getSymbolID(long jarg1, WallItemDescription jarg1_);
    public final static native boolean WallItemDescription_isValid(long jarg1, WallItemDescription jarg1_);
    /**
     * Returns a handle rather than a new wrapper. The long must be wrapped or used before either
     * wrapper involved is released.
     */
    public final static native long WallItemDescription_assign(long jarg1, WallItemDescription jarg1_, long jarg2, WallItemDescription jarg2_);

    /**
     * Use the returned handle wherever the base type's handle is expected, instead of reusing the
     * WallItem long as is. A base part can sit at an offset inside the derived object, so the two
     * addresses need not be equal.
     */
    public final static native long WallItem_SWIGUpcast(long jarg1);
    public final static native int WallItem_getWallItemType(long jarg1, WallItem jarg1_);
    public final static native long WallItem_getType(long jarg1, WallItem jarg1_);
    public final static native long WallItem_getDescription(long jarg1, WallItem jarg1_);
    public final static native int WallItem_getDoorType(long jarg1, WallItem jarg1_);
    public final static native int WallItem_getWindowType(long jarg1, WallItem jarg1_);
    /**
     * This has the same Java parameter types as WallItem_setType__SWIG_1, so only the numeric
     * suffix tells the two native overloads apart. Swapping the suffixes still compiles and runs
     * but calls the other overload.
     */
    public final static native void WallItem_setType__SWIG_0(long jarg1, WallItem jarg1_, int jarg2, int jarg3);
    /**
     * Shares its Java signature with WallItem_setType__SWIG_0; the suffix alone selects this
     * native overload.
     */
    public final static native void WallItem_setType__SWIG_1(long jarg1, WallItem jarg1_, int jarg2, int jarg3);
    public final static native void WallItem_setType__SWIG_2(long jarg1, WallItem jarg1_, long jarg2, WallItemDescription.InnerType jarg2_, int jarg3);
    public final static native int WallItem_getOrientation(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setOrientation(long jarg1, WallItem jarg1_, int jarg2, int jarg3);
    public final static native long WallItem_getInset(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setDepth(long jarg1, WallItem jarg1_, double jarg2, int jarg3);
    public final static native double WallItem_getDepth(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setHeight(long jarg1, WallItem jarg1_, double jarg2, int jarg3);
    public final static native double WallItem_getHeight(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setPosition(long jarg1, WallItem jarg1_, double jarg2, int jarg3);
    public final static native double WallItem_getPosition(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setWidth(long jarg1, WallItem jarg1_, double jarg2, int jarg3);
    public final static native double WallItem_getWidth(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setWallItemType(long jarg1, WallItem jarg1_, int jarg2, int jarg3);
    public final static native void WallItem_setSymbolUsingDoorType(long jarg1, WallItem jarg1_, int jarg2, int jarg3);
    public final static native void WallItem_setSymbolUsingWindowType(long jarg1, WallItem jarg1_, int jarg2, int jarg3);
    public final static native String WallItem_getSymbolID(long jarg1, WallItem jarg1_);
    public final static native void WallItem_setSymbolID(long jarg1, WallItem jarg1_, String jarg2, int jarg3);
    public final static native void WallItem_setSymbol(long jarg1, WallItem jarg1_, long jarg2, Symbol jarg2_, int jarg3);
    public final static native long WallItem_getReferenceDescription(long jarg1, WallItem jarg1_);
    public final static native int WallItem_toggleOrientation(long jarg1, WallItem jarg1_);
    public final static native long WallItem_getMinSize(long jarg1, WallItem jarg1_);
    public final static native long WallItem_getMaxSize(long jarg1, WallItem jarg1_);
    public final static native int WallItem_mirroredOrientation(long jarg1, WallItem jarg1_);
    public final static native int WallItem_mirroredOrientationPerpendicularToWall(long jarg1, WallItem jarg1_);
    public final static native boolean WallItem_stopsWall(long jarg1, WallItem jarg1_);
    /**
     * Overload taking another WallItem. The suffix separates it from the SymbolInstance overload
     * below, since both share the name assign on the native side.
     */
    public final static native long WallItem_assign__SWIG_0(long jarg1, WallItem jarg1_, long jarg2, WallItem jarg2_);
    /**
     * Overload taking a SymbolInstance; selected by the suffix __SWIG_1.
     */
    public final static native long WallItem_assign__SWIG_1(long jarg1, WallItem jarg1_, long jarg2, SymbolInstance jarg2_);
    public final static native void WallItem_pointIndex_set(long jarg1, WallItem jarg1_, long jarg2);
    public final static native long WallItem_pointIndex_get(long jarg1, WallItem jarg1_);
    public final static native double WallItem_getSurface(long jarg1, WallItem jarg1_);
    public final static native void WallItem_timestamp_set(long jarg1, WallItem jarg1_, double jarg2);
    public final static native double WallItem_timestamp_get(long jarg1, WallItem jarg1_);
    public final static native void WallItem_autoCreated_set(long jarg1, WallItem jarg1_, boolean jarg2);
    public final static native boolean WallItem_autoCreated_get(long jarg1, WallItem jarg1_);
    /**
     * Stores a link to another WallItem by handle. That second wrapper is passed only so it stays
     * reachable during this call.
     */
    public final static native void WallItem_twinWallItem_set(long jarg1, WallItem jarg1_, long jarg2, WallItem jarg2_);
    public final static native long WallItem_twinWallItem_get(long jarg1, WallItem jarg1_);
    public final static native void WallItem_dimension_set(long jarg1, WallItem jarg1_, double jarg2);
    public final static native double WallItem_dimension_get(long jarg1, WallItem jarg1_);
    public final static native void WallItem_nextDim_set(long jarg1, WallItem jarg1_, double jarg2);
    public final static native double WallItem_nextDim_get(long jarg1, WallItem jarg1_);
    public final static native void WallItem_prevDim_set(long jarg1, WallItem jarg1_, double jarg2);
    public final static native double WallItem_prevDim_get(long jarg1, WallItem jarg1_);
    public final static native long WallItem_getObjectPosition(long jarg1, WallItem jarg1_);
    public final static native double WallItem_getObjectRotation(long jarg1, WallItem jarg1_);
    public final static native long WallItem_getObjectScaling(long jarg1, WallItem jarg1_);
    public final static native void WallItem_roomOwner_set(long jarg1, WallItem jarg1_, long jarg2, PMRoom jarg2_);
    public final static native long WallItem_roomOwner_get(long jarg1, WallItem jarg1_);
    public final static native boolean WallItem_reset(long jarg1, WallItem jarg1_);

    public final static native long WallItems_size(long jarg1, WallItems jarg1_);
    public final static native long WallItems_capacity(long jarg1, WallItems jarg1_);
    public final static native void WallItems_reserve(long jarg1, WallItems jarg1_, long jarg2);
    public final static native boolean WallItems_isEmpty(long jarg1, WallItems jarg1_);
    public final static native void WallItems_clear(long jarg1, WallItems jarg1_);
    public final static native void WallItems_add(long jarg1, WallItems jarg1_, long jarg2, WallItem jarg2_);
    /**
     * As with VectorOfMapsString, indices are int while WallItems_size returns long. A loop bound
     * taken from the size must fit in an int before it is cast.
     */
    public final static native long WallItems_get(long jarg1, WallItems jarg1_, int jarg2);
    public final static native void WallItems_set(long jarg1, WallItems jarg1_, int jarg2, long jarg3, WallItem jarg3_);
    public final static native void WallItems_remove(long jarg1, WallItems jarg1_, int jarg2);

    /**
     * A handle given to any delete_ method must be deleted at most once, and no method here may
     * receive it afterwards. Nothing on the Java side records that a handle was deleted, so an old
     * long is still accepted here after deletion.
     */
    public final static native void delete_ARGBColor(long jarg1);

    public final static native void delete_Actions(long jarg1);

    /**
     * Read from native code on every call, like the other _get constants here.
     */
    public final static native String XML_ENCODING_get();

    public final static native void delete_AnalyticsLogger(long jarg1);

    public final static native void delete_AnalyticsLogger_EventWithProperties(long jarg1);

    public final static native void delete_AppModeMaskActive(long jarg1);

    public final static native void delete_AppModeMaskActiveRead(long jarg1);
    
    public final static native boolean ZSorter(long jarg1, SymbolInstance jarg1_, long jarg2, SymbolInstance jarg2_);

    public final static native void delete_BucketSpec(long jarg1);

    public final static native void delete_Catalog(long jarg1);

    public final static native void delete_Catalog_SymbolPlanUsageStatus(long jarg1);

    public final static native void delete_Category(long jarg1);

    public final static native void delete_CategoryMap(long jarg1);

    public final static native void delete_CategoryPtrVector(long jarg1);

    public final static native void delete_CategoryVector(long jarg1);

    public final static native void delete_Category_SubcategoriesAndSymbolsCount(long jarg1);

    public final static native void delete_CloudFile(long jarg1);

    public final static native void delete_CloudFiles(long jarg1);

    public final static native void delete_CloudSymbol(long jarg1);

    public final static native void delete_CloudSymbolMap(long jarg1);

    public final static native void delete_Color(long jarg1);

    public final static native void delete_ConstCategoryMap(long jarg1);

    public final static native void delete_ConstCategoryPtrVector(long jarg1);

    public final static native void delete_ConstFieldMap(long jarg1);

    public final static native void delete_ConstFieldPtrVector(long jarg1);

    public final static native void delete_ConstFormMap(long jarg1);

    public final static native void delete_ConstFormPtrVector(long jarg1);

    public final static native void delete_ConstSymbolInstanceWithId(long jarg1);

    public final static native void delete_ConstSymbolInstancesWithIds(long jarg1);

    public final static native void delete_ConstSymbolMap(long jarg1);

    public final static native void delete_ConstSymbolPtrVector(long jarg1);

    public final static native void delete_CustomAttributeDynamicForm(long jarg1);

    public final static native void delete_Defaults(long jarg1);

    public final static native void delete_Device(long jarg1);

    public final static native void delete_DynamicForm(long jarg1);

    public final static native void delete_EstimateEditor(long jarg1);

    public final static native void delete_EstimateEditor_CostWithTaxesResult(long jarg1);

    public final static native void delete_EstimatedObject(long jarg1);

    public final static native void delete_EstimatedObjects(long jarg1);

    public final static native void delete_Event(long jarg1);

    public final static native void delete_EventVector(long jarg1);

    public final static native void delete_ExportConfig(long jarg1);

    public final static native void delete_ExportConfigResponse(long jarg1);

    public final static native void delete_ExportConfigVector(long jarg1);

    public final static native void delete_FetchValueResult(long jarg1);

    public final static native void delete_Field(long jarg1);

    public final static native void delete_FieldMap(long jarg1);

    public final static native void delete_FieldPtrVector(long jarg1);

    public final static native void delete_FieldValue(long jarg1);

    public final static native void delete_FieldValueVector(long jarg1);

    public final static native void delete_Floor(long jarg1);

    public final static native void delete_FloorStats(long jarg1);

    public final static native void delete_Floors(long jarg1);

    public final static native void delete_Form(long jarg1);

    public final static native void delete_FormInstance(long jarg1);

    public final static native void delete_FormMap(long jarg1);

    public final static native void delete_FormPtrVector(long jarg1);

    public final static native void delete_FormSession(long jarg1);

    public final static native void delete_FormSession_AskForMoreInformation(long jarg1);

    public final static native void delete_FormSession_AskForMoreInformation_Action(long jarg1);

    public final static native void delete_FormSession_ButtonActionStatus(long jarg1);

    public final static native void delete_FormValue(long jarg1);

    public final static native void delete_FormValueVector(long jarg1);

    public final static native void delete_Furniture(long jarg1);

    public final static native void delete_Furniture_SnappedState(long jarg1);

    public final static native void delete_Furnitures(long jarg1);

    public final static native void delete_ImperialScales(long jarg1);

    public final static native void delete_Industries(long jarg1);

    public final static native void delete_ListFilesResponse(long jarg1);

    public final static native void delete_Listings(long jarg1);

    public final static native void delete_Locale(long jarg1);

    public final static native void delete_Localization(long jarg1);

    public final static native void delete_MapStringStringIterator(long jarg1);

    public final static native void delete_MapStringVectorOfStringsIterator(long jarg1);

    public final static native void delete_MetricScales(long jarg1);

    public final static native void delete_MoveContext(long jarg1);

    public final static native void delete_MultipleItemsFormSession(long jarg1);

    public final static native void delete_NewCategoryForm(long jarg1);

    public final static native void delete_NewObjectForm(long jarg1);

    public final static native void delete_ObjectsLocations(long jarg1);

    public final static native void delete_OverlayMessages(long jarg1);

    public final static native void delete_PMRoom(long jarg1);

    public final static native void delete_PlanAddress(long jarg1);

    public final static native void delete_PlanData(long jarg1);

    public final static native void delete_PlanData_FloorInformation(long jarg1);

    public final static native void delete_PlanIdentification(long jarg1);

    public final static native void delete_PlanLocation(long jarg1);

    public final static native void delete_PlanManager(long jarg1);

    public final static native void delete_PlanMeta(long jarg1);

    public final static native void delete_PlanMeta_Listing(long jarg1);

    public final static native void delete_PlanSettings(long jarg1);

    public final static native void delete_PlanStatistics(long jarg1);

    public final static native void delete_Point(long jarg1);

    public final static native void delete_PolylineData(long jarg1);

    public final static native void delete_PolylineDimensions(long jarg1);

    public final static native void delete_PolylinePoint(long jarg1);

    public final static native void delete_PolylinePoints(long jarg1);

    public final static native void delete_Profile(long jarg1);

    public final static native void delete_ProfileResponse(long jarg1);

    public final static native void delete_ProfileScale(long jarg1);

    public final static native void delete_ProfileScales(long jarg1);

    public final static native void delete_ProfileVector(long jarg1);

    public final static native void delete_RGBAColor(long jarg1);

    public final static native void delete_Response(long jarg1);

    public final static native void delete_Rooms(long jarg1);

    public final static native void delete_S3(long jarg1);

    public final static native void delete_S3FileList(long jarg1);

    public final static native void delete_S3_File(long jarg1);

    public final static native void delete_SVGHelper(long jarg1);

    public final static native void delete_SVGObject(long jarg1);

    public final static native void delete_SelectableItem(long jarg1);

    public final static native void delete_SharedSymbolInstance(long jarg1);

    public final static native void delete_SortedMeta(long jarg1);

    public final static native void delete_SortedMetas(long jarg1);

    public final static native void delete_StorageLocationOptions(long jarg1);

    public final static native void delete_StringStringPair(long jarg1);

    public final static native void delete_Symbol(long jarg1);

    public final static native void delete_SymbolCount(long jarg1);

    public final static native void delete_SymbolImage(long jarg1);

    public final static native void delete_SymbolInstance(long jarg1);

    public final static native void delete_SymbolInstancePtr(long jarg1);

    public final static native void delete_SymbolInstanceWithId(long jarg1);

    public final static native void delete_SymbolInstance_Owner(long jarg1);

    public final static native void delete_SymbolInstances(long jarg1);

    public final static native void delete_SymbolInstancesPtr(long jarg1);

    public final static native void delete_SymbolInstancesWithIds(long jarg1);

    public final static native void delete_SymbolManager(long jarg1);

    public final static native void delete_SymbolManagerElementPlaceInFileReminderer(long jarg1);

    public final static native void delete_SymbolManager_SymbolDataStatus(long jarg1);

    public final static native void delete_SymbolMap(long jarg1);

    public final static native void delete_SymbolProxy(long jarg1);

    public final static native void delete_SymbolProxyVector(long jarg1);

    public final static native void delete_SymbolPtrVector(long jarg1);

    public final static native void delete_SymbolTypeOptions(long jarg1);

    public final static native void delete_SymbolsCount(long jarg1);

    public final static native void delete_SymbolsCountBy(long jarg1);

    public final static native void delete_SymbolsCountByCategory(long jarg1);

    public final static native void delete_SymbolsCountDetailed(long jarg1);

    public final static native void delete_SymbolsCountFloor(long jarg1);

  /**
   * Private, so only code inside this class can run it.
   */
  private final static native void swig_module_init();
  /**
   * Like every other new_ method, this returns an address that the caller must keep track of and
   * eventually release.
   */
  public final static native long new_AnalyticsLogger();
  public final static native long new_AnalyticsLogger_EventWithProperties();
  /**
   * Frees the native object at the given address. Call it exactly once per address obtained from a
   * new_ method. A second call, or any use of the address afterwards, touches freed memory, and
   * never calling it leaks the native object.
   */
  public final static native void delete_TutorialsMap(long jarg1);
  /**
   * Each new_ method returns the address of a freshly built native object, and the caller becomes
   * responsible for releasing it. The __SWIG_ suffix numbers the overloads of one constructor.
   * They need distinct Java names because JNI short names carry no parameter types, so the number,
   * not the argument list, picks which native constructor runs, and it must match the native side
   * exactly.
   */
  public final static native long new_TutorialsMap__SWIG_0();
  /**
   * Arguments come in pairs: the long is the native address, and the proxy after it is the Java
   * object that holds that address. Passing the proxy keeps it reachable until the call returns,
   * so its cleanup cannot free the native object mid-call. Pass the address taken from that same
   * proxy, because a mismatched pair is not caught here.
   */
  public final static native long new_TutorialsMap__SWIG_1(long jarg1, TutorialsMap jarg1_);
  public final static native void delete_VectorOfMapsString(long jarg1);
  public final static native long new_VectorOfMapsString__SWIG_0();
  public final static native long new_VectorOfMapsString__SWIG_1(long jarg1);
  /**
   * Builds an iterator from the address of a map whose proxy class comes from
   * com.evravio.utils.swig. The map's proxy is passed so it stays reachable while the iterator is
   * built.
   */
  public final static native long new_MapStringStringIterator(long jarg1, MapStringString jarg1_);
  public final static native long new_MapStringVectorOfStringsIterator(long jarg1, MapStringVectorOfStrings jarg1_);
  public final static native long new_StringStringPair__SWIG_0();
  public final static native long new_StringStringPair__SWIG_1(String jarg1, String jarg2);
  public final static native long new_StringStringPair__SWIG_2(long jarg1, StringStringPair jarg1_);
  public final static native void delete_User(long jarg1);
  public final static native long new_User__SWIG_0();
  public final static native long new_User__SWIG_1(long jarg1, User jarg1_);
  public final static native long new_Device__SWIG_0();
  public final static native long new_Device__SWIG_1(long jarg1, Device jarg1_);
  public final static native long new_Locale();
  public final static native long new_Localization();
  public final static native long new_BucketSpec__SWIG_0();
  public final static native long new_BucketSpec__SWIG_1(String jarg1);
  public final static native long new_BucketSpec__SWIG_2(String jarg1, String jarg2);
  public final static native long new_BucketSpec__SWIG_3(long jarg1, BucketSpec jarg1_);
  public final static native long new_Catalog();
  public final static native long new_Catalog_SymbolPlanUsageStatus();
  public final static native long new_MoveContext();
  public final static native long new_CategoryMap__SWIG_0();
  public final static native long new_CategoryMap__SWIG_1(long jarg1, CategoryMap jarg1_);
  public final static native long new_Category_SubcategoriesAndSymbolsCount();
  public final static native long new_Category__SWIG_0();
  public final static native long new_Category__SWIG_1(long jarg1, Category jarg1_);
  public final static native long new_Category__SWIG_2(String jarg1);
  public final static native long new_CategoryVector__SWIG_0();
  public final static native long new_CategoryVector__SWIG_1(long jarg1);
  public final static native long new_CategoryPtrVector__SWIG_0();
  public final static native long new_CategoryPtrVector__SWIG_1(long jarg1);
  public final static native long new_ConstCategoryMap__SWIG_0();
  public final static native long new_ConstCategoryMap__SWIG_1(long jarg1, ConstCategoryMap jarg1_);
  public final static native long new_ConstCategoryPtrVector__SWIG_0();
  public final static native long new_ConstCategoryPtrVector__SWIG_1(long jarg1);
  public final static native long new_NewCategoryForm(String jarg1);
  public final static native long new_NewObjectForm(String jarg1);
  public final static native long new_CloudSymbolMap__SWIG_0();
  public final static native long new_CloudSymbolMap__SWIG_1(long jarg1, CloudSymbolMap jarg1_);
  public final static native long new_CloudSymbol__SWIG_0();
  public final static native long new_CloudSymbol__SWIG_1(long jarg1, CloudSymbol jarg1_);
  public final static native long new_CloudFile();
  public final static native long new_CloudFiles__SWIG_0();
  public final static native long new_CloudFiles__SWIG_1(long jarg1, CloudFiles jarg1_);
  public final static native long new_ListFilesResponse();
  public final static native long new_ARGBColor__SWIG_0();
  public final static native long new_ARGBColor__SWIG_1(long jarg1);
  /**
   * Java char is an unsigned 16-bit type, so each of the four channels arrives as a value in
   * 0..65535 and can never be negative.
   */
  public final static native long new_ARGBColor__SWIG_2(char jarg1, char jarg2, char jarg3, char jarg4);
  public final static native long new_RGBAColor__SWIG_0();
  public final static native long new_RGBAColor__SWIG_1(long jarg1);
  public final static native long new_RGBAColor__SWIG_2(char jarg1, char jarg2, char jarg3, char jarg4);
  public final static native long new_Color__SWIG_0();
  /**
   * Unlike the colour classes above, this overload takes four doubles rather than four chars. No
   * conversion between the two forms happens on the Java side.
   */
  public final static native long new_Color__SWIG_1(double jarg1, double jarg2, double jarg3, double jarg4);
  public final static native long new_Color__SWIG_2(long jarg1, ARGBColor jarg1_);
  public final static native long new_Color__SWIG_3(long jarg1, RGBAColor jarg1_);
  public final static native long new_ConstSymbolInstanceWithId__SWIG_0();
  public final static native long new_ConstSymbolInstanceWithId__SWIG_1(String jarg1, long jarg2, SymbolInstance jarg2_);
  public final static native long new_ConstSymbolInstanceWithId__SWIG_2(long jarg1, ConstSymbolInstanceWithId jarg1_);
  public final static native long new_ConstSymbolInstancesWithIds__SWIG_0();
  public final static native long new_ConstSymbolInstancesWithIds__SWIG_1(long jarg1);
  public final static native long new_EstimatedObject__SWIG_0();
  public final static native long new_EstimatedObject__SWIG_1(String jarg1);
  public final static native long new_EstimatedObject__SWIG_2(long jarg1, SymbolInstance jarg1_);
  public final static native long new_EstimatedObject__SWIG_3(long jarg1, EstimatedObject jarg1_);
  public final static native long new_EstimatedObjects__SWIG_0();
  public final static native long new_EstimatedObjects__SWIG_1(long jarg1);
  public final static native long new_EventVector__SWIG_0();
  public final static native long new_EventVector__SWIG_1(long jarg1);
  public final static native long new_Event__SWIG_0();
  public final static native long new_Event__SWIG_1(long jarg1, Event jarg1_);
  public final static native long new_ExportConfigResponse();
  public final static native long new_ExportConfigVector__SWIG_0();
  public final static native long new_ExportConfigVector__SWIG_1(long jarg1);
  public final static native long new_ExportConfig__SWIG_0();
  public final static native long new_ExportConfig__SWIG_1(String jarg1, boolean jarg2);
  public final static native long new_CustomAttributeDynamicForm__SWIG_0(String jarg1, String jarg2);
  public final static native long new_CustomAttributeDynamicForm__SWIG_1(long jarg1, Symbol jarg1_);
  public final static native long new_EstimateEditor();
  public final static native long new_EstimateEditor_CostWithTaxesResult();
  public final static native long new_AppModeMaskActiveRead__SWIG_0();
  /**
   * The boolean is a plain value, while the AppModeMaskActive travels by address with its proxy.
   */
  public final static native long new_AppModeMaskActiveRead__SWIG_1(boolean jarg1, long jarg2, AppModeMaskActive jarg2_);
  public final static native long new_AppModeMaskActiveRead__SWIG_2(long jarg1, AppModeMaskActiveRead jarg1_);
  public final static native long new_AppModeMaskActive__SWIG_0();
  public final static native long new_AppModeMaskActive__SWIG_1(boolean jarg1, int jarg2);
  public final static native long new_AppModeMaskActive__SWIG_2(long jarg1, AppModeMaskActive jarg1_);
  public final static native long new_Actions__SWIG_0();
  public final static native long new_Actions__SWIG_1(long jarg1);
  public final static native long new_FormSession();
  public final static native long new_FormSession_AskForMoreInformation(long jarg1, FormSession jarg1_);
  public final static native long new_FormSession_ButtonActionStatus();
  public final static native long new_FormSession_AskForMoreInformation_Action__SWIG_0();
  public final static native long new_FormSession_AskForMoreInformation_Action__SWIG_1(long jarg1, String jarg1_);
  /**
   * Nested native types appear as nested Java classes, here
   * FormSession.AskForMoreInformation.Action. The method name flattens that nesting with
   * underscores, and JNI binds that flattened name.
   */
  public final static native long new_FormSession_AskForMoreInformation_Action__SWIG_2(long jarg1, FormSession.AskForMoreInformation.Action jarg1_);
  public final static native long new_MultipleItemsFormSession();
  public final static native long new_FetchValueResult__SWIG_0();
  public final static native long new_FetchValueResult__SWIG_1(boolean jarg1, String jarg2);
  public final static native long new_FetchValueResult__SWIG_2(long jarg1, FetchValueResult jarg1_);
  public final static native long new_ConstFieldMap__SWIG_0();
  public final static native long new_ConstFieldMap__SWIG_1(long jarg1, ConstFieldMap jarg1_);
  public final static native long new_FieldMap__SWIG_0();
  public final static native long new_FieldMap__SWIG_1(long jarg1, FieldMap jarg1_);
  public final static native long new_FieldPtrVector__SWIG_0();
  public final static native long new_FieldPtrVector__SWIG_1(long jarg1);
  public final static native long new_FieldValue__SWIG_0();
  public final static native long new_FieldValue__SWIG_1(String jarg1);
  public final static native long new_FieldValue__SWIG_2(long jarg1, FieldValue jarg1_);
  public final static native long new_FieldValueVector__SWIG_0();
  public final static native long new_FieldValueVector__SWIG_1(long jarg1);
  public final static native long new_Field__SWIG_0();
  public final static native long new_Field__SWIG_1(String jarg1);
  public final static native long new_Field__SWIG_2(long jarg1, Field jarg1_);
  public final static native long new_ConstFormMap__SWIG_0();
  public final static native long new_ConstFormMap__SWIG_1(long jarg1, ConstFormMap jarg1_);
  public final static native long new_FormMap__SWIG_0();
  public final static native long new_FormMap__SWIG_1(long jarg1, FormMap jarg1_);
  public final static native long new_ConstFormPtrVector__SWIG_0();
  public final static native long new_ConstFormPtrVector__SWIG_1(long jarg1);
  public final static native long new_FormPtrVector__SWIG_0();
  public final static native long new_FormPtrVector__SWIG_1(long jarg1);
  public final static native long new_FormValue__SWIG_0();
  public final static native long new_FormValue__SWIG_1(String jarg1);
  public final static native long new_FormValue__SWIG_2(long jarg1, FormValue jarg1_);
  public final static native long new_FormValue__SWIG_3(String jarg1, long jarg2);
  public final static native long new_FormValue__SWIG_4(long jarg1);
  public final static native long new_FormValue__SWIG_5(long jarg1, FormValueVector jarg1_);
  public final static native long new_FormValueVector__SWIG_0();
  public final static native long new_FormValueVector__SWIG_1(long jarg1);
  public final static native long new_Form__SWIG_0();
  public final static native long new_Form__SWIG_1(String jarg1);
  public final static native long new_Form__SWIG_2(long jarg1, Form jarg1_);
  public final static native long new_FormInstance__SWIG_0();
  public final static native long new_FormInstance__SWIG_1(long jarg1, FormInstance jarg1_);
  public final static native long new_ConstSymbolMap__SWIG_0();
  public final static native long new_ConstSymbolMap__SWIG_1(long jarg1, ConstSymbolMap jarg1_);
  public final static native long new_SymbolMap__SWIG_0();
  public final static native long new_SymbolMap__SWIG_1(long jarg1, SymbolMap jarg1_);
  public final static native long new_ConstSymbolPtrVector__SWIG_0();
  public final static native long new_ConstSymbolPtrVector__SWIG_1(long jarg1);
  public final static native long new_SymbolPtrVector__SWIG_0();
  public final static native long new_SymbolPtrVector__SWIG_1(long jarg1);
  public final static native long new_Symbol__SWIG_0();
  public final static native long new_Symbol__SWIG_1(String jarg1);
  public final static native long new_Symbol__SWIG_2(long jarg1, Symbol jarg1_);
  public final static native long new_SymbolImage__SWIG_0();
  /**
   * Two different vector types are passed by address, each followed by its own proxy. Both must
   * still be live native objects when the call is made.
   */
  public final static native long new_SymbolImage__SWIG_1(long jarg1, Vector2d jarg1_, long jarg2, Vector3d jarg2_);
  public final static native long new_SymbolImage__SWIG_2(long jarg1, SymbolImage jarg1_);
  public final static native long new_SymbolTypeOptions__SWIG_0();
  public final static native long new_SymbolTypeOptions__SWIG_1(long jarg1);
  public final static native long new_SymbolTypeOptions__SWIG_2(long jarg1, SymbolTypeOptions jarg1_);
  public final static native long new_StorageLocationOptions__SWIG_0();
  public final static native long new_StorageLocationOptions__SWIG_1(long jarg1);
  public final static native long new_StorageLocationOptions__SWIG_2(long jarg1, StorageLocationOptions jarg1_);
  public final static native long new_SymbolProxy__SWIG_0();
  public final static native long new_SymbolProxy__SWIG_1(long jarg1, SymbolProxy jarg1_);
  public final static native long new_SymbolProxy__SWIG_3(long jarg1, Symbol jarg1_);
  public final static native long new_SymbolProxy__SWIG_4(String jarg1);
  public final static native long new_Furniture_SnappedState();
  public final static native long new_Furniture__SWIG_0(int jarg1, long jarg2, Symbol jarg2_);
  public final static native long new_Furniture__SWIG_1(long jarg1, Furniture jarg1_);
  public final static native long new_Furnitures__SWIG_0();
  public final static native long new_Furnitures__SWIG_1(long jarg1);
  public final static native long new_PlanLocation__SWIG_0();
  public final static native long new_PlanLocation__SWIG_1(long jarg1, PlanLocation jarg1_);
  public final static native long new_PlanAddress__SWIG_0();
  public final static native long new_PlanAddress__SWIG_1(long jarg1, PlanAddress jarg1_);
  public final static native long new_PlanIdentification__SWIG_0();
  public final static native long new_PlanIdentification__SWIG_1(long jarg1, PlanIdentification jarg1_);
  public final static native long new_PlanIdentification__SWIG_2(int jarg1, String jarg2);
  public final static native long new_PlanIdentification__SWIG_3(int jarg1, String jarg2, String jarg3);
  public final static native long new_ProfileVector__SWIG_0();
  public final static native long new_ProfileVector__SWIG_1(long jarg1);
  public final static native long new_ProfileResponse();
  public final static native long new_PlanSettings__SWIG_0();
  public final static native long new_PlanSettings__SWIG_1(long jarg1, PlanSettings jarg1_);
  public final static native long new_ConstFieldPtrVector__SWIG_0();
  public final static native long new_ConstFieldPtrVector__SWIG_1(long jarg1);
  public final static native long new_PlanData_FloorInformation__SWIG_0();
  public final static native long new_PlanData_FloorInformation__SWIG_1(int jarg1);
  public final static native long new_PlanData__SWIG_0();
  public final static native long new_PlanData__SWIG_1(long jarg1, PlanData jarg1_);
  public final static native long new_PlanData__SWIG_2(int jarg1, String jarg2);
  public final static native long new_PlanData__SWIG_3(int jarg1, String jarg2, String jarg3);
  public final static native long new_SymbolProxyVector__SWIG_0();
  public final static native long new_SymbolProxyVector__SWIG_1(long jarg1);
  public final static native long new_PlanManager();
  public final static native long new_PlanStatistics();
  public final static native long new_SymbolCount();
  public final static native long new_SymbolsCount__SWIG_0();
  public final static native long new_SymbolsCount__SWIG_1(long jarg1, SymbolsCount jarg1_);
  public final static native long new_SymbolsCountBy__SWIG_0();
  public final static native long new_SymbolsCountBy__SWIG_1(long jarg1);
  public final static native long new_SymbolsCountByCategory__SWIG_0();
  public final static native long new_SymbolsCountByCategory__SWIG_1(long jarg1, SymbolsCountByCategory jarg1_);
  public final static native long new_SymbolsCountDetailed__SWIG_0();
  public final static native long new_SymbolsCountDetailed__SWIG_1(long jarg1);
  public final static native long new_SymbolsCountFloor();
  public final static native long new_Floor__SWIG_0();
  public final static native long new_Floor__SWIG_1(int jarg1);
  public final static native long new_Floor__SWIG_2(long jarg1, Floor jarg1_);
  public final static native long new_FloorStats();
  public final static native long new_Floors__SWIG_0();
  public final static native long new_Floors__SWIG_1(long jarg1);
  public final static native long new_PMRoom__SWIG_0();
  public final static native long new_PMRoom__SWIG_1(long jarg1, PMRoom jarg1_);
  public final static native long new_ProfileScale__SWIG_0();
  public final static native long new_ProfileScale__SWIG_1(int jarg1, int jarg2, String jarg3);
  public final static native long new_ProfileScale__SWIG_2(int jarg1, int jarg2);
  public final static native long new_ProfileScale__SWIG_3(long jarg1, ProfileScale jarg1_);
  public final static native long new_ProfileScales__SWIG_0();
  public final static native long new_ProfileScales__SWIG_1(long jarg1);
  public final static native long new_MetricScales__SWIG_0();
  public final static native long new_MetricScales__SWIG_1(long jarg1);
  public final static native long new_ImperialScales__SWIG_0();
  public final static native long new_ImperialScales__SWIG_1(long jarg1);
  public final static native long new_PlanMeta_Listing__SWIG_0();
  public final static native long new_PlanMeta_Listing__SWIG_1(long jarg1, PlanMeta.Listing jarg1_);
  public final static native long new_PlanMeta_Listing__SWIG_2(String jarg1);
  public final static native long new_PlanMeta__SWIG_0();
  public final static native long new_PlanMeta__SWIG_1(long jarg1, PlanMeta jarg1_);
  public final static native long new_SortedMeta__SWIG_0();
  public final static native long new_SortedMeta__SWIG_1(String jarg1, long jarg2, PlanMeta jarg2_);
  public final static native long new_SortedMeta__SWIG_2(long jarg1, SortedMeta jarg1_);
  public final static native long new_SortedMetas__SWIG_0();
  public final static native long new_SortedMetas__SWIG_1(long jarg1);
  public final static native long new_Listings__SWIG_0();
  public final static native long new_Listings__SWIG_1(long jarg1);
  public final static native long new_Rooms__SWIG_0();
  public final static native long new_Rooms__SWIG_1(long jarg1);
  public final static native long new_ObjectsLocations__SWIG_0();
  public final static native long new_ObjectsLocations__SWIG_1(long jarg1, ObjectsLocations jarg1_);
  public final static native long new_Industries();
  public final static native long new_SymbolManagerElementPlaceInFileReminderer();
  public final static native long new_SymbolManager_SymbolDataStatus();
  public final static native long new_SymbolManager__SWIG_0();
  public final static native long new_SymbolManager__SWIG_1(long jarg1, SymbolManager jarg1_);
  public final static native long new_PolylineData__SWIG_0();
  public final static native long new_PolylineData__SWIG_1(long jarg1, PolylineData jarg1_);
  public final static native long new_PolylineDimensions(long jarg1, PolylineData jarg1_);
  public final static native long new_PolylinePoint__SWIG_0();
  public final static native long new_PolylinePoint__SWIG_1(long jarg1, Vector2d jarg1_);
  public final static native long new_PolylinePoints__SWIG_0();
  public final static native long new_PolylinePoints__SWIG_1(long jarg1);
  public final static native long new_Response__SWIG_0();
  public final static native long new_Response__SWIG_1(long jarg1, Response jarg1_);
  public final static native long new_Response__SWIG_2(int jarg1, String jarg2);
  public final static native long new_S3_File__SWIG_0();
  public final static native long new_S3_File__SWIG_1(long jarg1, BucketSpec jarg1_, String jarg2, String jarg3);
  public final static native long new_S3_File__SWIG_2(long jarg1, S3.File jarg1_);
  public final static native long new_S3();
  public final static native long new_S3FileList__SWIG_0();
  public final static native long new_S3FileList__SWIG_1(long jarg1);
  public final static native long new_SVGObject__SWIG_0();
  public final static native long new_SVGObject__SWIG_1(long jarg1, SVGObject jarg1_);
  public final static native long new_SelectableItem__SWIG_0();
  public final static native long new_SelectableItem__SWIG_1(long jarg1, SelectableItem jarg1_);
  public final static native long new_SelectableItem__SWIG_2(int jarg1, int jarg2);
  public final static native long new_SelectableItem__SWIG_3(int jarg1, int jarg2, double jarg3, double jarg4);
  public final static native long new_SelectableItem__SWIG_4(int jarg1, int jarg2, double jarg3, double jarg4, double jarg5);
  public final static native long new_SharedSymbolInstance__SWIG_0();
  public final static native long new_SharedSymbolInstance__SWIG_1(long jarg1, SharedSymbolInstance jarg1_);
  public final static native long new_SymbolInstance_Owner__SWIG_0();
  public final static native long new_SymbolInstance_Owner__SWIG_1(long jarg1, PMRoom jarg1_);
  public final static native long new_SymbolInstance_Owner__SWIG_2(long jarg1, Floor jarg1_);
  public final static native long new_SymbolInstance_Owner__SWIG_3(long jarg1, PlanData jarg1_);
  public final static native long new_SymbolInstance_Owner__SWIG_4(long jarg1, SymbolInstance.Owner jarg1_);
  public final static native long new_SymbolInstance__SWIG_0();
  public final static native long new_SymbolInstance__SWIG_1(long jarg1, Symbol jarg1_);
  public final static native long new_SymbolInstance__SWIG_2(long jarg1, SymbolInstance jarg1_);
  public final static native long new_SymbolInstancePtr();
  public final static native long new_Profile__SWIG_0(String jarg1);
  public final static native long new_Profile__SWIG_1();
  public final static native long new_Profile__SWIG_2(long jarg1, Profile jarg1_);
  public final static native long new_SymbolInstances__SWIG_0();
  public final static native long new_SymbolInstances__SWIG_1(long jarg1);
  public final static native long new_SymbolInstancesPtr__SWIG_0();
  public final static native long new_SymbolInstancesPtr__SWIG_1(long jarg1);
  public final static native long new_SymbolInstanceWithId__SWIG_0();
  public final static native long new_SymbolInstanceWithId__SWIG_1(String jarg1, long jarg2, SymbolInstance jarg2_);
  public final static native long new_SymbolInstanceWithId__SWIG_2(long jarg1, SymbolInstanceWithId jarg1_);
  public final static native long new_SymbolInstancesWithIds__SWIG_0();
  public final static native long new_SymbolInstancesWithIds__SWIG_1(long jarg1);
  public final static native long new_TutorialMgr();
  public final static native long new_TutorialMgr_OverlayMessageOptions__SWIG_0(boolean jarg1);
  public final static native long new_TutorialMgr_OverlayMessageOptions__SWIG_1();
  public final static native long new_TutorialMgr_OverlayMessage__SWIG_0();
  public final static native long new_TutorialMgr_OverlayMessage__SWIG_1(long jarg1, TutorialMgr.OverlayMessage jarg1_);
  public final static native long new_TutorialMgr_OverlayMessage__SWIG_2(double jarg1, double jarg2, String jarg3);
  public final static native long new_TutorialMgr_TutorialProperties__SWIG_0();
  public final static native long new_TutorialMgr_TutorialProperties__SWIG_1(String jarg1, long jarg2, long jarg3, boolean jarg4);
  public final static native long new_TutorialMgr_TutorialsProperties();
  public final static native long new_OverlayMessages__SWIG_0();
  public final static native long new_OverlayMessages__SWIG_1(long jarg1);
  /**
   * The nested InnerType has its own delete_ method, so an instance of it is released by its own
   * address.
   */
  public final static native void delete_WallItemDescription_InnerType(long jarg1);
  public final static native long new_WallItemDescription_InnerType();
  public final static native void delete_WallItemDescription(long jarg1);
  public final static native long new_WallItemDescription__SWIG_0();
  public final static native long new_WallItemDescription__SWIG_1(long jarg1, Vector3d jarg1_);
  public final static native long new_WallItemDescription__SWIG_2(long jarg1, WallItemDescription jarg1_);
  public final static native void delete_WallItem(long jarg1);
  public final static native long new_WallItem__SWIG_0();
  public final static native long new_WallItem__SWIG_1(long jarg1, Symbol jarg1_, int jarg2);
  public final static native long new_WallItem__SWIG_2(long jarg1, WallItem jarg1_);
  public final static native void delete_WallItems(long jarg1);
  public final static native long new_WallItems__SWIG_0();
  public final static native long new_WallItems__SWIG_1(long jarg1);
  /**
   * Takes and returns primitives only, so there is no address to free and nothing to keep
   * reachable.
   */
  public final static native boolean isSubstantiallyEqual(double jarg1, double jarg2);
  public final static native long new_Point__SWIG_0(double jarg1, double jarg2);
  public final static native long new_Point__SWIG_1(double jarg1);
  public final static native long new_Point__SWIG_2();
  public final static native long new_Point__SWIG_3(long jarg1, Point jarg1_);
  /**
   * Three Vector2d values go in by address, each with its proxy kept reachable for the call. The
   * returned double is a plain value with nothing to free.
   */
  public final static native double distancePointSegment(long jarg1, Vector2d jarg1_, long jarg2, Vector2d jarg2_, long jarg3, Vector2d jarg3_);
  /**
   * Returns nothing, so any result is visible only through the objects whose addresses are passed
   * in. All three proxies stay reachable for the duration of the call.
   */
  public final static native void minmax(long jarg1, Vector2d jarg1_, long jarg2, Vector2d jarg2_, long jarg3, Vector2d jarg3_);
  /**
   * The result type is void, so anything computed can only come back through the arguments,
   * including the three double arrays. Pass arrays with at least one element so there is a slot to
   * write into.
   */
  public final static native void projection(long jarg1, Vector2d jarg1_, long jarg2, Vector2d jarg2_, long jarg3, Vector2d jarg3_, double[] jarg4, double[] jarg5, double[] jarg6);
  /**
   * Any Vector2d address passed to the geometry methods above must not have been released here
   * first, or those calls read freed memory.
   */
  public final static native void delete_Vector2d(long jarg1);
  public final static native long new_Vector2d();
  public final static native void delete_Vector3d(long jarg1);
  public final static native long new_Vector3d();
}
