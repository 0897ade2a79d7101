package com.evravio.magicplan.sdk.swig;
import com.evravio.utils.swig.VectorOfStrings;

/**
 * Java entry points for the native plan library. Each instance call takes the raw native address
 * as a long, followed by the Java object that owns it. Passing that object keeps it reachable for
 * the whole call, so the garbage collector cannot reclaim the wrapper and free the native memory
 * while native code is still using the address. Callers must pass a matching pair, since native
 * code works only from the long.
 */
public class swigJNI {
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

}
