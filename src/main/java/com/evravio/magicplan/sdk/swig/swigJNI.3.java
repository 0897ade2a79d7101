package com.evravio.magicplan.sdk.swig;
import com.evravio.utils.swig.VectorOfStrings;

/**
 * Static bridge to native methods. Each method is bound at run time to a native library, so that
 * library must be loaded before the first call, or the call fails with UnsatisfiedLinkError.
 * Nothing here keeps state on the Java side.
 */
public class swigJNI {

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

}
