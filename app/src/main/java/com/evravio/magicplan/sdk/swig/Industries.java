/*
 * Wraps a native industry-selection object in a Java class that holds its native pointer and
 * passes that pointer, with itself, into each swigJNI call. The constructors, delete and finalize
 * share one ownership flag with SymbolInstance, and that flag decides whether the native object is
 * freed here. Get returns a non-owning wrapper, while the no-argument constructor creates an
 * owning one. Static getters return identifier strings straight from native code. Instance methods
 * query the selection state, save or load it, take server responses and export it as event data or
 * query parameters.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringString;

public class Industries extends SymbolInstance {
  /**
   * Native pointer as this class sees it. The base class gets the upcast pointer instead, so the
   * two values may differ. Zero means released.
   */
  private transient long swigCPtr;

  /**
   * cMemoryOwn goes to the base class, so the delete here and the one in SymbolInstance read the
   * same ownership flag.
   */
  public Industries(long cPtr, boolean cMemoryOwn) {
    super(swigJNI.Industries_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers hand this object to native calls; a null wrapper becomes pointer 0.
   */
  public static long getCPtr(Industries obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned native memory when the garbage collector reclaims the wrapper, unless delete
   * already ran.
   */
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete and the pointer is zeroed afterwards,
   * so a second call from finalize or from code frees nothing twice. The base delete still runs
   * after this to release its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Industries(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  /**
   * Only flips the flag. With false, delete and finalize leave the native object alive; with true,
   * this wrapper becomes the one that frees it.
   */
  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  /**
   * Wraps the native object with ownership false, so deleting or collecting the returned wrapper
   * never frees it. Each call builds a new Java wrapper object.
   */
  public static Industries Get() {
    return new Industries(swigJNI.Industries_Get(), false);
  }

  public static void Reset() {
    swigJNI.Industries_Reset();
  }

  public static String GetEventName() {
    return swigJNI.Industries_GetEventName();
  }

  public static String GetSymbolID() {
    return swigJNI.Industries_GetSymbolID();
  }

  public static String GetFormID() {
    return swigJNI.Industries_GetFormID();
  }

  public static String GetFieldsPrefix() {
    return swigJNI.Industries_GetFieldsPrefix();
  }

  public static String GetDesignID() {
    return swigJNI.Industries_GetDesignID();
  }

  public static String GetRenovationID() {
    return swigJNI.Industries_GetRenovationID();
  }

  public static String GetClaimID() {
    return swigJNI.Industries_GetClaimID();
  }

  public static String GetCrimeID() {
    return swigJNI.Industries_GetCrimeID();
  }

  public static String GetElectricalID() {
    return swigJNI.Industries_GetElectricalID();
  }

  public static String GetFlooringID() {
    return swigJNI.Industries_GetFlooringID();
  }

  public static String GetHeatingCoolingID() {
    return swigJNI.Industries_GetHeatingCoolingID();
  }

  public static String GetHomeDesignID() {
    return swigJNI.Industries_GetHomeDesignID();
  }

  public static String GetHomeFurnitureID() {
    return swigJNI.Industries_GetHomeFurnitureID();
  }

  public static String GetKitchenCabinetsID() {
    return swigJNI.Industries_GetKitchenCabinetsID();
  }

  public static String GetLandscapingID() {
    return swigJNI.Industries_GetLandscapingID();
  }

  public static String GetLightingID() {
    return swigJNI.Industries_GetLightingID();
  }

  public static String GetOfficeDesignID() {
    return swigJNI.Industries_GetOfficeDesignID();
  }

  public static String GetPaintingID() {
    return swigJNI.Industries_GetPaintingID();
  }

  public static String GetPlumbingID() {
    return swigJNI.Industries_GetPlumbingID();
  }

  public static String GetRealEstateID() {
    return swigJNI.Industries_GetRealEstateID();
  }

  public static String GetRoofingID() {
    return swigJNI.Industries_GetRoofingID();
  }

  public static String GetSecurityID() {
    return swigJNI.Industries_GetSecurityID();
  }

  public static String GetOtherID() {
    return swigJNI.Industries_GetOtherID();
  }

  /**
   * Allocates a fresh native object that this wrapper owns and frees on delete or finalization.
   */
  public Industries() {
    this(swigJNI.new_Industries(), true);
  }

  public boolean isIndustriesSelectionEnabled() {
    // Each instance method passes swigCPtr and this to native code; after delete the pointer
    // passed is 0.
    return swigJNI.Industries_isIndustriesSelectionEnabled(swigCPtr, this);
  }

  public boolean shouldAskForIndustry() {
    return swigJNI.Industries_shouldAskForIndustry(swigCPtr, this);
  }

  public boolean shouldCallWebService() {
    return swigJNI.Industries_shouldCallWebService(swigCPtr, this);
  }

  public boolean isSet() {
    return swigJNI.Industries_isSet__SWIG_0(swigCPtr, this);
  }

  /**
   * A null form reaches native code as pointer 0.
   */
  public boolean isSet(FormInstance form) {
    return swigJNI.Industries_isSet__SWIG_1(swigCPtr, this, FormInstance.getCPtr(form), form);
  }

  /**
   * Both arguments go through getCPtr, so a null session or field arrives as 0.
   */
  public boolean onUpdateField(FormSession pSession, Field pField) {
    return swigJNI.Industries_onUpdateField(swigCPtr, this, FormSession.getCPtr(pSession), pSession, Field.getCPtr(pField), pField);
  }

  public boolean hasChildren(String industryId) {
    return swigJNI.Industries_hasChildren(swigCPtr, this, industryId);
  }

  public boolean isIndustryField(String fImportedField) {
    return swigJNI.Industries_isIndustryField(swigCPtr, this, fImportedField);
  }

  public boolean isJobCategory(Field pField) {
    return swigJNI.Industries_isJobCategory(swigCPtr, this, Field.getCPtr(pField), pField);
  }

  public boolean isClaim() {
    return swigJNI.Industries_isClaim(swigCPtr, this);
  }

  public boolean isCrime() {
    return swigJNI.Industries_isCrime(swigCPtr, this);
  }

  public boolean isElectrical() {
    return swigJNI.Industries_isElectrical(swigCPtr, this);
  }

  public boolean isFlooring() {
    return swigJNI.Industries_isFlooring(swigCPtr, this);
  }

  public boolean isHeatingCooling() {
    return swigJNI.Industries_isHeatingCooling(swigCPtr, this);
  }

  public boolean isHomeDesign() {
    return swigJNI.Industries_isHomeDesign(swigCPtr, this);
  }

  public boolean isHomeFurniture() {
    return swigJNI.Industries_isHomeFurniture(swigCPtr, this);
  }

  public boolean isKitchenCabinets() {
    return swigJNI.Industries_isKitchenCabinets(swigCPtr, this);
  }

  public boolean isInDesign() {
    return swigJNI.Industries_isInDesign(swigCPtr, this);
  }

  public boolean isLandscaping() {
    return swigJNI.Industries_isLandscaping(swigCPtr, this);
  }

  public boolean isLighting() {
    return swigJNI.Industries_isLighting(swigCPtr, this);
  }

  public boolean isOfficeDesign() {
    return swigJNI.Industries_isOfficeDesign(swigCPtr, this);
  }

  public boolean isPainting() {
    return swigJNI.Industries_isPainting(swigCPtr, this);
  }

  public boolean isPlumbing() {
    return swigJNI.Industries_isPlumbing(swigCPtr, this);
  }

  public boolean isRealEstate() {
    return swigJNI.Industries_isRealEstate(swigCPtr, this);
  }

  public boolean isRenovation() {
    return swigJNI.Industries_isRenovation(swigCPtr, this);
  }

  public boolean isRoofing() {
    return swigJNI.Industries_isRoofing(swigCPtr, this);
  }

  public boolean isSecurity() {
    return swigJNI.Industries_isSecurity(swigCPtr, this);
  }

  public void save() {
    swigJNI.Industries_save(swigCPtr, this);
  }

  public void saveAndReplace() {
    swigJNI.Industries_saveAndReplace(swigCPtr, this);
  }

  public void load() {
    swigJNI.Industries_load(swigCPtr, this);
  }

  public VectorOfMapsString getDataForEvent() {
    // The vector is created with ownership true, so it frees its native memory when deleted or
    // collected.
    return new VectorOfMapsString(swigJNI.Industries_getDataForEvent(swigCPtr, this), true);
  }

  /**
   * The two overloads reach different native entry points: this one takes a Response wrapper by
   * pointer, the next a raw string.
   */
  public void processUpdateResponse(Response response) {
    swigJNI.Industries_processUpdateResponse__SWIG_0(swigCPtr, this, Response.getCPtr(response), response);
  }

  public void processUpdateResponse(String str) {
    swigJNI.Industries_processUpdateResponse__SWIG_1(swigCPtr, this, str);
  }

  public String toQueryString() {
    return swigJNI.Industries_toQueryString(swigCPtr, this);
  }

  public MapStringString toQueryParams() {
    // Wrapped with ownership true, like getDataForEvent, so the returned map frees its native
    // memory on delete or collection.
    return new MapStringString(swigJNI.Industries_toQueryParams(swigCPtr, this), true);
  }

}
