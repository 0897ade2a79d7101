package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;
import com.evravio.utils.swig.MapStringVectorOfStrings;

/**
 * Every method here is a native entry point whose body lives in a native library. Calling one
 * before that library is loaded throws UnsatisfiedLinkError. JNI binds each method by its package,
 * class and method name, so renaming, moving or retyping any of them breaks the link at the first
 * call, not at build time. Native objects travel as long values holding their addresses, which is
 * wide enough for a pointer on both 32- and 64-bit platforms.
 */
public class swigJNI {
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
