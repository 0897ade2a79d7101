package com.evravio.magicplan.sdk.swig;

/**
 * Every method here is a static native entry point. The JVM binds each one to a C symbol built
 * from the package, the class and the method name, with each underscore escaped as "_1". Renaming
 * a method, this class or its package therefore breaks the binding, and the first call fails with
 * UnsatisfiedLinkError. Calls also fail with that error until the native library that exports
 * these symbols is loaded. Most methods take a long together with a proxy object. The long is the
 * native address, and the proxy is passed alongside so it stays reachable during the call and its
 * native memory cannot be released mid-call. Both arguments must describe the same object. A long
 * result is a raw native address, zero means a null pointer, and the caller has to wrap it.
 */
public class swigJNI {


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
	 * Static. It works on a path string alone, with no SVGHelper instance.
	 */
	public final static native String SVGHelper_extractSVG(String path);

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

}
