package com.evravio.magicplan.sdk.swig;

/**
 * Native JNI entry points, among them those for room, address, plan data, plan identification,
 * plan location, plan manager, plan metadata, plan settings, plan statistics and point operations.
 */
public class swigJNI {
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
}
