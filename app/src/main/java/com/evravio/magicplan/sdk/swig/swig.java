/*
 * Static facade over the native geometry, symbol, form and export code: each method forwards to
 * one swigJNI native entry point and only converts arguments and results on the way. Wrapped
 * objects cross the boundary as the raw pointer from getCPtr paired with the Java proxy itself,
 * and enums cross as their swigValue integer. Returned native objects come back as a long pointer,
 * which is wrapped in a fresh proxy whose boolean flag says whether Java owns that memory. Most
 * members are argument-free getters for string constants grouped by prefix, such as categories,
 * room types, customer fields, forms, dynamic form fields, export settings and field identifiers.
 * No Java state is kept, so every value is read from native code on each call.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Implementing swigConstants brings that interface's constants into this class, so callers reach
 * them through the same class name as these static helpers.
 */
public class swig implements swigConstants {
  /**
   * Both strings go to native code as given; this class stores neither, so whatever Init sets up
   * lives entirely on the native side.
   */
  public static void Init(String deviceName, String deviceOwnerName) {
    swigJNI.Init(deviceName, deviceOwnerName);
  }

  /**
   * The method returns void, so anything it computes can reach the caller only by being written
   * into the native objects behind the Vector2d arguments. Passing each proxy next to its pointer
   * follows the usual SWIG pattern that keeps the proxy reachable, so it cannot be finalized and
   * its native vector freed while the call is running.
   */
  public static void minmax(Vector2d lower, Vector2d upper, Vector2d vec) {
    swigJNI.minmax(Vector2d.getCPtr(lower), lower, Vector2d.getCPtr(upper), upper, Vector2d.getCPtr(vec), vec);
  }

  /**
   * The __SWIG_2 and __SWIG_3 suffixes pick between two native overloads. This form sends the
   * caller's eps, so the comparison tolerance is under Java control.
   */
  public static boolean are_close(Vector2d a, Vector2d b, double eps) {
    return swigJNI.are_close__SWIG_2(Vector2d.getCPtr(a), a, Vector2d.getCPtr(b), b, eps);
  }

  /**
   * No tolerance is sent here, so the tolerance used is whatever the native overload applies. The
   * result may therefore differ from the three-argument form for a given eps; use that form when
   * the tolerance matters.
   */
  public static boolean are_close(Vector2d a, Vector2d b) {
    return swigJNI.are_close__SWIG_3(Vector2d.getCPtr(a), a, Vector2d.getCPtr(b), b);
  }

  /**
   * With a void return, the three double arrays are the only way numbers can come back to Java.
   * The caller allocates them and reads them after the call, while the point and both segment ends
   * travel as pointer and proxy pairs.
   */
  public static void projection(Vector2d p, Vector2d a, Vector2d b, double[] norm, double[] u, double[] d) {
    swigJNI.projection(Vector2d.getCPtr(p), p, Vector2d.getCPtr(a), a, Vector2d.getCPtr(b), b, norm, u, d);
  }

  /**
   * Unlike projection, the distance comes back directly as the return value, with the same
   * argument order of the point first and then the two segment endpoints.
   */
  public static double distancePointSegment(Vector2d p, Vector2d a, Vector2d b) {
    return swigJNI.distancePointSegment(Vector2d.getCPtr(p), p, Vector2d.getCPtr(a), a, Vector2d.getCPtr(b), b);
  }

  /**
   * The enum is reduced to its swigValue before the native call, so a null mode throws
   * NullPointerException in Java and native code is never reached.
   */
  public static String GetSymbolTypeName(SymbolType mode) {
    return swigJNI.GetSymbolTypeName(mode.swigValue());
  }

  /**
   * This takes an options object by pointer rather than a single enum. It is the string-producing
   * counterpart of GetSymbolTypeMaskFromString.
   */
  public static String GetSymbolTypeStr(SymbolTypeOptions sto) {
    return swigJNI.GetSymbolTypeStr(SymbolTypeOptions.getCPtr(sto), sto);
  }

  /**
   * The native result is a pointer to a newly made options object, wrapped with the ownership flag
   * true, so this proxy is responsible for releasing it. Wrapping the same pointer in a second
   * owning proxy would release it twice.
   */
  public static SymbolTypeOptions GetSymbolTypeMaskFromString(String s) {
    return new SymbolTypeOptions(swigJNI.GetSymbolTypeMaskFromString(s), true);
  }

  /**
   * The value makes a full round trip: enum to int via swigValue, the native mirror of that int,
   * then int back to an enum constant via swigToEnum. A null argument fails in Java before the
   * call.
   */
  public static PMOrientation PMOrientationMirror(PMOrientation o) {
    return PMOrientation.swigToEnum(swigJNI.PMOrientationMirror(o.swigValue()));
  }

  /**
   * This takes the AppMode enum, while the two neighbouring lookups take a raw int. Convert with
   * swigValue when moving between the two styles.
   */
  public static String GetAppModeName(AppMode mode) {
    return swigJNI.GetAppModeName(mode.swigValue());
  }

  /**
   * A plain int is accepted, so Java does no range check; any int, including one with no AppMode
   * constant, is handed to native code unchanged.
   */
  public static String GetReadableAppModeName(int mode) {
    return swigJNI.GetReadableAppModeName(mode);
  }

  /**
   * The argument is an int mask rather than one mode. It is passed through untouched, and the
   * choice of string for a combined mask is made natively.
   */
  public static String GetFacebookAppID(int modeMask) {
    return swigJNI.GetFacebookAppID(modeMask);
  }

  /**
   * The mode arrives as an int, like GetReadableAppModeName, and no enum conversion or check takes
   * place on this path.
   */
  public static String GetAppStoreURL(int appMode) {
    return swigJNI.GetAppStoreURL(appMode);
  }

  /**
   * The parsed mode mask comes back as a native object and is wrapped as an owning proxy, so its
   * memory is released through the returned AppModeMaskActiveRead.
   */
  public static AppModeMaskActiveRead GetAppModeFromStr(String str) {
    return new AppModeMaskActiveRead(swigJNI.GetAppModeFromStr(str), true);
  }

  /**
   * Each FormValueWith factory builds a native FormValue from one value and returns an owning
   * proxy. The string, bool, int and double forms differ only in the Java type they pass.
   */
  public static FormValue FormValueWithString(String value) {
    return new FormValue(swigJNI.FormValueWithString(value), true);
  }

  public static FormValue FormValueWithBool(boolean value) {
    return new FormValue(swigJNI.FormValueWithBool(value), true);
  }

  public static FormValue FormValueWithInt(int value) {
    return new FormValue(swigJNI.FormValueWithInt(value), true);
  }

  public static FormValue FormValueWithDouble(double value) {
    return new FormValue(swigJNI.FormValueWithDouble(value), true);
  }

  /**
   * Unlike the primitive factories, the colour goes by pointer and proxy, so the Color proxy must
   * be live for the call. The FormValue returned is a separate owned object.
   */
  public static FormValue FormValueWithColor(Color value) {
    return new FormValue(swigJNI.FormValueWithColor(Color.getCPtr(value), value), true);
  }

  /**
   * This is the first of a run of category string getters. None is cached in a Java field, so each
   * call returns the current content of the matching native global through its _get accessor.
   */
  public static String getCategoryAppliancesCategories() {
    return swigJNI.CategoryAppliancesCategories_get();
  }

  public static String getCategoryElectricalCategories() {
    return swigJNI.CategoryElectricalCategories_get();
  }

  public static String getCategoryEvacuationCategories() {
    return swigJNI.CategoryEvacuationCategories_get();
  }

  public static String getCategoryFlooringCategories() {
    return swigJNI.CategoryFlooringCategories_get();
  }

  public static String getCategoryFurnitureCategories() {
    return swigJNI.CategoryFurnitureCategories_get();
  }

  public static String getCategoryHVACCategories() {
    return swigJNI.CategoryHVACCategories_get();
  }

  public static String getCategoryKitchenCabinetsCategories() {
    return swigJNI.CategoryKitchenCabinetsCategories_get();
  }

  public static String getCategoryOfficeCategories() {
    return swigJNI.CategoryOfficeCategories_get();
  }

  public static String getCategoryOutdoorsCategories() {
    return swigJNI.CategoryOutdoorsCategories_get();
  }

  public static String getCategoryPaintingCategories() {
    return swigJNI.CategoryPaintingCategories_get();
  }

  public static String getCategoryPlumbingCategories() {
    return swigJNI.CategoryPlumbingCategories_get();
  }

  public static String getCategoryRestorationCategories() {
    return swigJNI.CategoryRestorationCategories_get();
  }

  public static String getCategoryRoofCategories() {
    return swigJNI.CategoryRoofCategories_get();
  }

  public static String getCategorySecurityCategories() {
    return swigJNI.CategorySecurityCategories_get();
  }

  public static String getCategoryTrashCategories() {
    return swigJNI.CategoryTrashCategories_get();
  }

  /**
   * Hidden categories follow the same pattern as the other category getters.
   */
  public static String getCategoryHiddenCategories() {
    return swigJNI.CategoryHiddenCategories_get();
  }

  /**
   * No tolerance is passed, unlike the three-argument are_close, so how close counts as equal is
   * fixed in native code.
   */
  public static boolean isSubstantiallyEqual(double a, double b) {
    return swigJNI.isSubstantiallyEqual(a, b);
  }

  /**
   * Two instances go in and a boolean comes out. That shape cannot be used directly as a
   * java.util.Comparator, which must return a negative, zero or positive int.
   */
  public static boolean ZSorter(SymbolInstance si1, SymbolInstance si2) {
    return swigJNI.ZSorter(SymbolInstance.getCPtr(si1), si1, SymbolInstance.getCPtr(si2), si2);
  }

  /**
   * Symbol identifiers for wall, annotation and room come from native globals. The floor and plan
   * symbols are fetched further down.
   */
  public static String getSymbolWall() {
    return swigJNI.SymbolWall_get();
  }

  public static String getSymbolAnnotation() {
    return swigJNI.SymbolAnnotation_get();
  }

  public static String getSymbolRoom() {
    return swigJNI.SymbolRoom_get();
  }

  /**
   * This begins the room type string getters, which run through getPMRoomTypeOther. Each reads its
   * value from native code on every call.
   */
  public static String getPMRoomTypeNone() {
    return swigJNI.PMRoomTypeNone_get();
  }

  public static String getPMRoomTypeHall() {
    return swigJNI.PMRoomTypeHall_get();
  }

  public static String getPMRoomTypeBalcony() {
    return swigJNI.PMRoomTypeBalcony_get();
  }

  public static String getPMRoomTypeMasterBedroom() {
    return swigJNI.PMRoomTypeMasterBedroom_get();
  }

  public static String getPMRoomTypeBedroom() {
    return swigJNI.PMRoomTypeBedroom_get();
  }

  public static String getPMRoomTypeBathroom() {
    return swigJNI.PMRoomTypeBathroom_get();
  }

  public static String getPMRoomTypeHatchedRoom() {
    return swigJNI.PMRoomTypeHatchedRoom_get();
  }

  public static String getPMRoomTypeKitchen() {
    return swigJNI.PMRoomTypeKitchen_get();
  }

  public static String getPMRoomTypeLivingRoom() {
    return swigJNI.PMRoomTypeLivingRoom_get();
  }

  public static String getPMRoomTypeDiningRoom() {
    return swigJNI.PMRoomTypeDiningRoom_get();
  }

  public static String getPMRoomTypeGarage() {
    return swigJNI.PMRoomTypeGarage_get();
  }

  public static String getPMRoomTypeStairway() {
    return swigJNI.PMRoomTypeStairway_get();
  }

  public static String getPMRoomTypeToilet() {
    return swigJNI.PMRoomTypeToilet_get();
  }

  public static String getPMRoomTypeElevators() {
    return swigJNI.PMRoomTypeElevators_get();
  }

  public static String getPMRoomTypeCloset() {
    return swigJNI.PMRoomTypeCloset_get();
  }

  public static String getPMRoomTypeCorridor() {
    return swigJNI.PMRoomTypeCorridor_get();
  }

  public static String getPMRoomTypePrivateOffice() {
    return swigJNI.PMRoomTypePrivateOffice_get();
  }

  public static String getPMRoomTypeSharedOffice() {
    return swigJNI.PMRoomTypeSharedOffice_get();
  }

  public static String getPMRoomTypeConferenceRoom() {
    return swigJNI.PMRoomTypeConferenceRoom_get();
  }

  public static String getPMRoomTypeMeetingRoom() {
    return swigJNI.PMRoomTypeMeetingRoom_get();
  }

  public static String getPMRoomTypeOther() {
    return swigJNI.PMRoomTypeOther_get();
  }

  /**
   * The native lookup returns a raw pointer, and 0 is mapped to null, so callers must check for
   * null. A non-zero pointer is wrapped with the flag false, so the proxy does not own the
   * WallItem and will not free it. It stays valid only while the native object it points to
   * exists, and nothing in Java tracks that.
   */
  public static WallItem PMRoomGetWallItemStopingWallBefore(PMRoom theRoom, WallItem wallItem) {
    long cPtr = swigJNI.PMRoomGetWallItemStopingWallBefore(PMRoom.getCPtr(theRoom), theRoom, WallItem.getCPtr(wallItem), wallItem);
    return (cPtr == 0) ? null : new WallItem(cPtr, false);
  }

  /**
   * The flag and the boolean result both pass through unchanged. What true or false signals, and
   * any change made to the room, is decided in native code.
   */
  public static boolean PMRoomRemoveColinearSegments(PMRoom theRoom, boolean propagateAggregationChanges) {
    return swigJNI.PMRoomRemoveColinearSegments(PMRoom.getCPtr(theRoom), theRoom, propagateAggregationChanges);
  }

  /**
   * These are the floor and plan symbol identifiers, read like the wall, annotation and room
   * symbols above.
   */
  public static String getSymbolFloor() {
    return swigJNI.SymbolFloor_get();
  }

  public static String getSymbolPlan() {
    return swigJNI.SymbolPlan_get();
  }

  /**
   * This begins the customer field name getters, covering contact and shipping address, shipment
   * date, reference and notes. All are plain reads of native string globals.
   */
  public static String getCustomerFieldName() {
    return swigJNI.CustomerFieldName_get();
  }

  public static String getCustomerFieldStreet() {
    return swigJNI.CustomerFieldStreet_get();
  }

  public static String getCustomerFieldCity() {
    return swigJNI.CustomerFieldCity_get();
  }

  public static String getCustomerFieldProvince() {
    return swigJNI.CustomerFieldProvince_get();
  }

  public static String getCustomerFieldPostalCode() {
    return swigJNI.CustomerFieldPostalCode_get();
  }

  public static String getCustomerFieldCountry() {
    return swigJNI.CustomerFieldCountry_get();
  }

  public static String getCustomerFieldEmail() {
    return swigJNI.CustomerFieldEmail_get();
  }

  public static String getCustomerFieldPhone() {
    return swigJNI.CustomerFieldPhone_get();
  }

  public static String getCustomerFieldShippingStreet() {
    return swigJNI.CustomerFieldShippingStreet_get();
  }

  public static String getCustomerFieldShippingCity() {
    return swigJNI.CustomerFieldShippingCity_get();
  }

  public static String getCustomerFieldShippingProvince() {
    return swigJNI.CustomerFieldShippingProvince_get();
  }

  public static String getCustomerFieldShippingPostalCode() {
    return swigJNI.CustomerFieldShippingPostalCode_get();
  }

  public static String getCustomerFieldShippingCountry() {
    return swigJNI.CustomerFieldShippingCountry_get();
  }

  public static String getCustomerFieldShippingPhone() {
    return swigJNI.CustomerFieldShippingPhone_get();
  }

  public static String getCustomerFieldShipmentDate() {
    return swigJNI.CustomerFieldShipmentDate_get();
  }

  public static String getCustomerFieldReference() {
    return swigJNI.CustomerFieldReference_get();
  }

  public static String getCustomerFieldNotes() {
    return swigJNI.CustomerFieldNotes_get();
  }

  /**
   * This and StringToFieldType convert in opposite directions. This one reduces the enum to its
   * int before the call, so a null type fails in Java.
   */
  public static String FieldTypeToString(FieldType type) {
    return swigJNI.FieldTypeToString(type.swigValue());
  }

  /**
   * The parsed result comes back as an int and is mapped to a FieldType constant by swigToEnum.
   * The Java side never inspects the string.
   */
  public static FieldType StringToFieldType(String str) {
    return FieldType.swigToEnum(swigJNI.StringToFieldType(str));
  }

  /**
   * This begins the form identifier getters, running through getFormCustomAttributesCreation.
   */
  public static String getFormCSI() {
    return swigJNI.FormCSI_get();
  }

  public static String getFormLabel() {
    return swigJNI.FormLabel_get();
  }

  public static String getFormNotesAndImages() {
    return swigJNI.FormNotesAndImages_get();
  }

  public static String getFormWall() {
    return swigJNI.FormWall_get();
  }

  public static String getFormWire() {
    return swigJNI.FormWire_get();
  }

  public static String getFormRoll() {
    return swigJNI.FormRoll_get();
  }

  public static String getFormTile() {
    return swigJNI.FormTile_get();
  }

  public static String getFormPricing() {
    return swigJNI.FormPricing_get();
  }

  public static String getFormResize() {
    return swigJNI.FormResize_get();
  }

  public static String getFormAbstract() {
    return swigJNI.FormAbstract_get();
  }

  public static String getFormPolyline() {
    return swigJNI.FormPolyline_get();
  }

  public static String getFormCustomFields() {
    return swigJNI.FormCustomFields_get();
  }

  public static String getFormCustomAttributesCreation() {
    return swigJNI.FormCustomAttributesCreation_get();
  }

  /**
   * This is a native function call rather than a _get accessor for a global, though to callers it
   * looks the same: no arguments and a String result.
   */
  public static String GetGenericCategoryID() {
    return swigJNI.GetGenericCategoryID();
  }

  /**
   * The id is handed over unchanged and the lookup happens natively. Nothing is cached here, so
   * repeated calls repeat the native lookup.
   */
  public static String Translate(String id) {
    return swigJNI.Translate(id);
  }

  /**
   * The upper-case getter name matches the native global it reads through
   * TUTORIAL_PROPERTIES_FILENAME_get.
   */
  public static String getTUTORIAL_PROPERTIES_FILENAME() {
    return swigJNI.TUTORIAL_PROPERTIES_FILENAME_get();
  }

  /**
   * Each Java getter name is the native name with get in front, and the swigJNI method it calls
   * carries the same name with _get at the end. Keep both in step if either side changes.
   */
  public static String getDyanmicFormObjectSymbolID() {
    return swigJNI.DyanmicFormObjectSymbolID_get();
  }

  public static String getDyanmicFormCategoryID() {
    return swigJNI.DyanmicFormCategoryID_get();
  }

  /**
   * This begins the FieldDynamic getters, which run through getFieldDynamicFieldID. Each is a
   * separate native global read on every call.
   */
  public static String getFieldDynamicCurrentLanguage() {
    return swigJNI.FieldDynamicCurrentLanguage_get();
  }

  public static String getFieldDynamicCurrentName() {
    return swigJNI.FieldDynamicCurrentName_get();
  }

  public static String getFieldDynamicSymbolID() {
    return swigJNI.FieldDynamicSymbolID_get();
  }

  public static String getFieldDynamicCategoryID() {
    return swigJNI.FieldDynamicCategoryID_get();
  }

  public static String getFieldDynamicFormName() {
    return swigJNI.FieldDynamicFormName_get();
  }

  public static String getFieldDynamicFormDescription() {
    return swigJNI.FieldDynamicFormDescription_get();
  }

  public static String getFieldDynamicInsertIsVisible() {
    return swigJNI.FieldDynamicInsertIsVisible_get();
  }

  public static String getFieldDynamicIsAKindOf() {
    return swigJNI.FieldDynamicIsAKindOf_get();
  }

  /**
   * These IsAKindOf getters, one per kind, return native strings in the same way as the other
   * FieldDynamic getters.
   */
  public static String getFieldDynamicIsAKindOfRollValue() {
    return swigJNI.FieldDynamicIsAKindOfRollValue_get();
  }

  public static String getFieldDynamicIsAKindOfTileValue() {
    return swigJNI.FieldDynamicIsAKindOfTileValue_get();
  }

  public static String getFieldDynamicIsAKindOfWireValue() {
    return swigJNI.FieldDynamicIsAKindOfWireValue_get();
  }

  public static String getFieldDynamicIsAKindOfRegularValue() {
    return swigJNI.FieldDynamicIsAKindOfRegularValue_get();
  }

  public static String getFieldDynamicIsAKindOfWallValue() {
    return swigJNI.FieldDynamicIsAKindOfWallValue_get();
  }

  public static String getFieldDynamicIsAKindOfDoorValue() {
    return swigJNI.FieldDynamicIsAKindOfDoorValue_get();
  }

  public static String getFieldDynamicIsAKindOfAbstractValue() {
    return swigJNI.FieldDynamicIsAKindOfAbstractValue_get();
  }

  public static String getFieldDynamicWidth() {
    return swigJNI.FieldDynamicWidth_get();
  }

  public static String getFieldDynamicDepth() {
    return swigJNI.FieldDynamicDepth_get();
  }

  public static String getFieldDynamicHeight() {
    return swigJNI.FieldDynamicHeight_get();
  }

  public static String getFieldDynamicResizable() {
    return swigJNI.FieldDynamicResizable_get();
  }

  public static String getFieldDynamicAspectRatio() {
    return swigJNI.FieldDynamicAspectRatio_get();
  }

  public static String getFieldDynamicIsHidden() {
    return swigJNI.FieldDynamicIsHidden_get();
  }

  public static String getFieldDynamicSVG() {
    return swigJNI.FieldDynamicSVG_get();
  }

  public static String getFieldDynamicParentCategory() {
    return swigJNI.FieldDynamicParentCategory_get();
  }

  public static String getFieldDynamicIsCustom() {
    return swigJNI.FieldDynamicIsCustom_get();
  }

  public static String getFieldDynamicSVGEditionDisabled() {
    return swigJNI.FieldDynamicSVGEditionDisabled_get();
  }

  public static String getFieldDynamicFormID() {
    return swigJNI.FieldDynamicFormID_get();
  }

  public static String getFieldDynamicFieldID() {
    return swigJNI.FieldDynamicFieldID_get();
  }

  /**
   * Like GetGenericCategoryID, this and GetGenericSymbolID are native function calls rather than
   * global accessors.
   */
  public static String GetCustomerSymbolID() {
    return swigJNI.GetCustomerSymbolID();
  }

  public static String GetGenericSymbolID() {
    return swigJNI.GetGenericSymbolID();
  }

  /**
   * These are the export policy strings for none, standard and business, read from native globals.
   */
  public static String getExportPolicyNone() {
    return swigJNI.ExportPolicyNone_get();
  }

  public static String getExportPolicyStandard() {
    return swigJNI.ExportPolicyStandard_get();
  }

  public static String getExportPolicyBusiness() {
    return swigJNI.ExportPolicyBusiness_get();
  }

  /**
   * These are the content type strings, and the export configuration getters after them follow the
   * same pattern.
   */
  public static String getContentTypeFloorplan() {
    return swigJNI.ContentTypeFloorplan_get();
  }

  public static String getContentTypeEstimate() {
    return swigJNI.ContentTypeEstimate_get();
  }

  public static String getContentTypeRollCut() {
    return swigJNI.ContentTypeRollCut_get();
  }

  public static String getContentTypeWeb() {
    return swigJNI.ContentTypeWeb_get();
  }

  public static String getContentTypeCSI() {
    return swigJNI.ContentTypeCSI_get();
  }

  public static String getExportConfigFloorplan() {
    return swigJNI.ExportConfigFloorplan_get();
  }

  public static String getExportConfigShare() {
    return swigJNI.ExportConfigShare_get();
  }

  public static String getExportConfigEstimate() {
    return swigJNI.ExportConfigEstimate_get();
  }

  public static String getExportConfigRollCut() {
    return swigJNI.ExportConfigRollCut_get();
  }

  public static String getExportConfigWeb() {
    return swigJNI.ExportConfigWeb_get();
  }

  public static String getExportConfigCSI() {
    return swigJNI.ExportConfigCSI_get();
  }

  public static String getExportConfigSendToApp() {
    return swigJNI.ExportConfigSendToApp_get();
  }

  /**
   * This begins the largest run of field identifier getters, reaching down to
   * getFieldClassFillAlpha. None takes an argument, and each returns the native string behind its
   * name.
   */
  public static String getFieldID() {
    return swigJNI.FieldID_get();
  }

  public static String getFieldNotes() {
    return swigJNI.FieldNotes_get();
  }

  public static String getFieldImage() {
    return swigJNI.FieldImage_get();
  }

  public static String getFieldName() {
    return swigJNI.FieldName_get();
  }

  /**
   * These are the four display label placement strings: never, above, over and below.
   */
  public static String getFieldDisplayLabelNever() {
    return swigJNI.FieldDisplayLabelNever_get();
  }

  public static String getFieldDisplayLabelAbove() {
    return swigJNI.FieldDisplayLabelAbove_get();
  }

  public static String getFieldDisplayLabelOver() {
    return swigJNI.FieldDisplayLabelOver_get();
  }

  public static String getFieldDisplayLabelBelow() {
    return swigJNI.FieldDisplayLabelBelow_get();
  }

  public static String getFieldCeiling() {
    return swigJNI.FieldCeiling_get();
  }

  public static String getFieldRoomType() {
    return swigJNI.FieldRoomType_get();
  }

  public static String getFieldFloor() {
    return swigJNI.FieldFloor_get();
  }

  public static String getFieldWallItemWidth() {
    return swigJNI.FieldWallItemWidth_get();
  }

  public static String getFieldWallItemHeight() {
    return swigJNI.FieldWallItemHeight_get();
  }

  public static String getFieldWallItemDistanceToFloor() {
    return swigJNI.FieldWallItemDistanceToFloor_get();
  }

  public static String getFieldWidth() {
    return swigJNI.FieldWidth_get();
  }

  public static String getFieldLength() {
    return swigJNI.FieldLength_get();
  }

  public static String getFieldDepth() {
    return swigJNI.FieldDepth_get();
  }

  public static String getFieldHeight() {
    return swigJNI.FieldHeight_get();
  }

  public static String getFieldElevation() {
    return swigJNI.FieldElevation_get();
  }

  public static String getFieldElevationFontSize() {
    return swigJNI.FieldElevationFontSize_get();
  }

  public static String getFieldInteriorWallWidth() {
    return swigJNI.FieldInteriorWallWidth_get();
  }

  public static String getFieldExteriorWallWidth() {
    return swigJNI.FieldExteriorWallWidth_get();
  }

  public static String getFieldDisplayLabelId() {
    return swigJNI.FieldDisplayLabelId_get();
  }

  public static String getFieldAnchorType() {
    return swigJNI.FieldAnchorType_get();
  }

  public static String getFieldListing() {
    return swigJNI.FieldListing_get();
  }

  public static String getFieldWallLength() {
    return swigJNI.FieldWallLength_get();
  }

  public static String getFieldAuthor() {
    return swigJNI.FieldAuthor_get();
  }

  public static String getFieldDate() {
    return swigJNI.FieldDate_get();
  }

  public static String getFieldCaseNumber() {
    return swigJNI.FieldCaseNumber_get();
  }

  public static String getSymbolEdit() {
    return swigJNI.SymbolEdit_get();
  }

  public static String getSymbolDuplicate() {
    return swigJNI.SymbolDuplicate_get();
  }

  /**
   * This reads the native value of the invalid field id on each call; compare against the returned
   * string rather than against a hard-coded one.
   */
  public static String getInvalidFieldID() {
    return swigJNI.InvalidFieldID_get();
  }

  public static String getFieldLabel() {
    return swigJNI.FieldLabel_get();
  }

  public static String getFieldDisplayLabel() {
    return swigJNI.FieldDisplayLabel_get();
  }

  public static String getFieldHorizontalAlignment() {
    return swigJNI.FieldHorizontalAlignment_get();
  }

  public static String getFieldVerticalAlignment() {
    return swigJNI.FieldVerticalAlignment_get();
  }

  public static String getFieldFontSize() {
    return swigJNI.FieldFontSize_get();
  }

  public static String getFieldThickness() {
    return swigJNI.FieldThickness_get();
  }

  public static String getFieldLine() {
    return swigJNI.FieldLine_get();
  }

  public static String getFieldLineType() {
    return swigJNI.FieldLineType_get();
  }

  public static String getFieldColor() {
    return swigJNI.FieldColor_get();
  }

  public static String getFieldTextColor() {
    return swigJNI.FieldTextColor_get();
  }

  public static String getFieldDeflection() {
    return swigJNI.FieldDeflection_get();
  }

  public static String getFieldDensity() {
    return swigJNI.FieldDensity_get();
  }

  public static String getFieldAdditionalMaterial() {
    return swigJNI.FieldAdditionalMaterial_get();
  }

  public static String getFieldLeftHeight() {
    return swigJNI.FieldLeftHeight_get();
  }

  public static String getFieldRightHeight() {
    return swigJNI.FieldRightHeight_get();
  }

  public static String getFieldAddToCatalog() {
    return swigJNI.FieldAddToCatalog_get();
  }

  public static String getFieldSKU() {
    return swigJNI.FieldSKU_get();
  }

  public static String getFieldPrice() {
    return swigJNI.FieldPrice_get();
  }

  public static String getFieldPricingModel() {
    return swigJNI.FieldPricingModel_get();
  }

  public static String getFieldRoll() {
    return swigJNI.FieldRoll_get();
  }

  public static String getFieldEstimate() {
    return swigJNI.FieldEstimate_get();
  }

  public static String getFieldIsObject() {
    return swigJNI.FieldIsObject_get();
  }

  public static String getFieldWaste() {
    return swigJNI.FieldWaste_get();
  }

  public static String getFieldWasteType() {
    return swigJNI.FieldWasteType_get();
  }

  /**
   * These are the surface and product waste type strings, read alongside getFieldWasteType.
   */
  public static String getFieldWasteTypeSurface() {
    return swigJNI.FieldWasteTypeSurface_get();
  }

  public static String getFieldWasteTypeProduct() {
    return swigJNI.FieldWasteTypeProduct_get();
  }

  public static String getFieldTaxable() {
    return swigJNI.FieldTaxable_get();
  }

  public static String getFieldDistanceOf() {
    return swigJNI.FieldDistanceOf_get();
  }

  public static String getFieldPerimeter() {
    return swigJNI.FieldPerimeter_get();
  }

  public static String getFieldCustomDistance() {
    return swigJNI.FieldCustomDistance_get();
  }

  public static String getFieldDistanceValue() {
    return swigJNI.FieldDistanceValue_get();
  }

  public static String getFieldDistanceUnit() {
    return swigJNI.FieldDistanceUnit_get();
  }

  public static String getFieldVolumeUnit() {
    return swigJNI.FieldVolumeUnit_get();
  }

  public static String getFieldVolumeCoverage() {
    return swigJNI.FieldVolumeCoverage_get();
  }

  public static String getFieldPlankWidth() {
    return swigJNI.FieldPlankWidth_get();
  }

  /**
   * The getter name matches the native global exactly, so the swigJNI call must use the same
   * spelling.
   */
  public static String getFieldPlankLenght() {
    return swigJNI.FieldPlankLenght_get();
  }

  public static String getFieldPlankCountPerBox() {
    return swigJNI.FieldPlankCountPerBox_get();
  }

  public static String getFieldSurfaceOf() {
    return swigJNI.FieldSurfaceOf_get();
  }

  public static String getFieldGround() {
    return swigJNI.FieldGround_get();
  }

  public static String getFieldWalls() {
    return swigJNI.FieldWalls_get();
  }

  public static String getFieldWallsWithOpenings() {
    return swigJNI.FieldWallsWithOpenings_get();
  }

  public static String getFieldWallsAndCeiling() {
    return swigJNI.FieldWallsAndCeiling_get();
  }

  public static String getFieldWallsAndCeilingOps() {
    return swigJNI.FieldWallsAndCeilingOps_get();
  }

  public static String getFieldObject() {
    return swigJNI.FieldObject_get();
  }

  public static String getFieldCustomSurface() {
    return swigJNI.FieldCustomSurface_get();
  }

  public static String getFieldSurfaceValue() {
    return swigJNI.FieldSurfaceValue_get();
  }

  public static String getFieldSurfaceUnit() {
    return swigJNI.FieldSurfaceUnit_get();
  }

  public static String getFieldWeightUnit() {
    return swigJNI.FieldWeightUnit_get();
  }

  public static String getFieldCustomWeight() {
    return swigJNI.FieldCustomWeight_get();
  }

  public static String getFieldWeightOf() {
    return swigJNI.FieldWeightOf_get();
  }

  public static String getFieldWeightValue() {
    return swigJNI.FieldWeightValue_get();
  }

  public static String getFieldUnitValue() {
    return swigJNI.FieldUnitValue_get();
  }

  public static String getFieldBoxCoverage() {
    return swigJNI.FieldBoxCoverage_get();
  }

  public static String getFieldHourCount() {
    return swigJNI.FieldHourCount_get();
  }

  public static String getFieldPercentage() {
    return swigJNI.FieldPercentage_get();
  }

  public static String getFieldAmountValue() {
    return swigJNI.FieldAmountValue_get();
  }

  public static String getFieldCoverageValue() {
    return swigJNI.FieldCoverageValue_get();
  }

  public static String getFieldNewObject() {
    return swigJNI.FieldNewObject_get();
  }

  public static String getFieldUnits() {
    return swigJNI.FieldUnits_get();
  }

  public static String getFieldContentType() {
    return swigJNI.FieldContentType_get();
  }

  /**
   * These are the area type strings for display, interior and exterior.
   */
  public static String getFieldAreaTypeDisplay() {
    return swigJNI.FieldAreaTypeDisplay_get();
  }

  public static String getFieldAreaTypeInterior() {
    return swigJNI.FieldAreaTypeInterior_get();
  }

  public static String getFieldAreaTypeExterior() {
    return swigJNI.FieldAreaTypeExterior_get();
  }

  /**
   * This begins the FieldClass getters for closed shape, dimensions, stroke and fill settings.
   */
  public static String getFieldClassClosed() {
    return swigJNI.FieldClassClosed_get();
  }

  public static String getFieldClassShowDimensions() {
    return swigJNI.FieldClassShowDimensions_get();
  }

  public static String getFieldClassStroke() {
    return swigJNI.FieldClassStroke_get();
  }

  public static String getFieldClassStrokeThickness() {
    return swigJNI.FieldClassStrokeThickness_get();
  }

  public static String getFieldClassStrokeColor() {
    return swigJNI.FieldClassStrokeColor_get();
  }

  public static String getFieldClassStrokeAlpha() {
    return swigJNI.FieldClassStrokeAlpha_get();
  }

  public static String getFieldClassFill() {
    return swigJNI.FieldClassFill_get();
  }

  public static String getFieldClassFillColor() {
    return swigJNI.FieldClassFillColor_get();
  }

  public static String getFieldClassFillAlpha() {
    return swigJNI.FieldClassFillAlpha_get();
  }

  /**
   * These are the custom attribute identifier strings for symbol and dynamic form.
   */
  public static String getCustomAttributeSymbolID() {
    return swigJNI.CustomAttributeSymbolID_get();
  }

  public static String getCustomAttributeDynamicFormID() {
    return swigJNI.CustomAttributeDynamicFormID_get();
  }

  public static String getFieldCustomAttributesName() {
    return swigJNI.FieldCustomAttributesName_get();
  }

  public static String getFieldCustomAttributesType() {
    return swigJNI.FieldCustomAttributesType_get();
  }

  /**
   * The default, minimum and maximum value prefix getters, and the delete getter that closes the
   * class, forward to native globals like every other getter here.
   */
  public static String getFieldCustomAttributesDefaultValuePrefix() {
    return swigJNI.FieldCustomAttributesDefaultValuePrefix_get();
  }

  public static String getFieldCustomAttributesMinValuePrefix() {
    return swigJNI.FieldCustomAttributesMinValuePrefix_get();
  }

  public static String getFieldCustomAttributesMaxValuePrefix() {
    return swigJNI.FieldCustomAttributesMaxValuePrefix_get();
  }

  public static String getFieldCustomAttributesDelete() {
    return swigJNI.FieldCustomAttributesDelete_get();
  }

}
