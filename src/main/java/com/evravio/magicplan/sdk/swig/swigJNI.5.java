package com.evravio.magicplan.sdk.swig;

// Declares native JNI entry points for the Industries, Listings, Locale, MoveContext, PMRoom and related wrapper types.
public class swigJNI {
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

}
