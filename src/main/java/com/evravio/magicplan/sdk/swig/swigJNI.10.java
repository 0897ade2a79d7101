package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;

/**
 * Native JNI bindings for the tutorial manager, user, vector, wall item and symbol-count types,
 * plus the delete hooks for many native types.
 */
public class swigJNI {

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

}
