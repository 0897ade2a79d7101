/*
 * Java handle on a native export profile. Getters and setters forward the held address to swigJNI.
 * Enum-typed settings cross as int codes: swigValue() on the way in and the nested class's
 * swigToEnum on the way out, so a native code with no constant throws IllegalArgumentException.
 * Most nested classes number their constants 0, 1, 2 in declaration order. DimFloor and Legend
 * instead carry explicit bit values and turn flag combinations into unnamed instances. The two
 * static scale lookups and getProfileFormats return non-owning wrappers, or null for address 0.
 */
package com.evravio.magicplan.sdk.swig;

import com.evravio.utils.swig.MapStringVectorOfStrings;

/**
 * An export profile: page layout, scales, dimensions, legend and the contact block printed on
 * exported plans.
 */
public class Profile {
  /**
   * Address of the native profile; 0 when none or after delete.
   */
  private transient long swigCPtr;
  /**
   * When true, delete and the finalizer free the native profile; when false they only drop the
   * address.
   */
  protected transient boolean swigCMemOwn;

  public Profile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Profile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and a caller cannot both free the profile. The flag is cleared
   * before the native delete, so it runs at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_Profile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean isNull() {
    return (swigCPtr == 0);
  }

  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  /**
   * The scale at a Profile.MetricScale position. The wrapper does not own it.
   */
  public static ProfileScale getMetricScaleForIndex(int index) {
    // index is a plain int; a MetricScale's swigValue() fits it, e.g. MetricScale_1_100 gives 4.
    // Address 0 from native code becomes null.
    long cPtr = swigJNI.Profile_getMetricScaleForIndex(index);
    return (cPtr == 0) ? null : new ProfileScale(cPtr, false);
  }

  /**
   * The scale at a Profile.ImperialScale position. The wrapper does not own it.
   */
  public static ProfileScale getImperialScaleForIndex(int index) {
    // Same numbering as ImperialScale, e.g. ImperialScale_1_4 gives 4. Address 0 becomes null.
    long cPtr = swigJNI.Profile_getImperialScaleForIndex(index);
    return (cPtr == 0) ? null : new ProfileScale(cPtr, false);
  }

  public String getID() {
    return swigJNI.Profile_getID(swigCPtr, this);
  }

  public String getEmail() {
    return swigJNI.Profile_getEmail(swigCPtr, this);
  }

  public Profile.Layout getLayout() {
    // Codes 0, 1 and 2 map to LayoutAllOnOnePage, LayoutOnePagePerFloor and LayoutFloorsAndRooms;
    // any other code throws.
    return Profile.Layout.swigToEnum(swigJNI.Profile_getLayout(swigCPtr, this));
  }

  public String getDisclaimer() {
    return swigJNI.Profile_getDisclaimer(swigCPtr, this);
  }

  public Profile.RoomNames getRoomNames() {
    // Code 0 is RoomNamesNone, 1 RoomNamesMainOnly and 2 RoomNamesAll; other codes throw.
    return Profile.RoomNames.swigToEnum(swigJNI.Profile_getRoomNames(swigCPtr, this));
  }

  public String getWatermark() {
    return swigJNI.Profile_getWatermark(swigCPtr, this);
  }

  public double getWatermarkAlpha() {
    // The alpha is returned as the raw native double with no range check here.
    return swigJNI.Profile_getWatermarkAlpha(swigCPtr, this);
  }

  public Profile.Scale getScale() {
    // Code 0 maps to ScaleNone and 1 to ScaleShow; other codes throw.
    return Profile.Scale.swigToEnum(swigJNI.Profile_getScale(swigCPtr, this));
  }

  public void setScale(Profile.Scale scale) {
    // Sends scale.swigValue(), so a null scale throws NullPointerException before the native call.
    swigJNI.Profile_setScale(swigCPtr, this, scale.swigValue());
  }

  public Profile.MetricScale getUserMetricScaleForType(Profile.TypeScale type) {
    // The type goes out as its code (Floor 0, Room 1) and the scale comes back as a MetricScale
    // code. For example, 3 returns MetricScale_1_50; codes outside 0 to 7 throw.
    return Profile.MetricScale.swigToEnum(swigJNI.Profile_getUserMetricScaleForType(swigCPtr, this, type.swigValue()));
  }

  public void setUserMetricScaleForType(Profile.MetricScale scale, Profile.TypeScale type) {
    // Both arguments go out through swigValue(), scale first and type second, so neither may be
    // null.
    swigJNI.Profile_setUserMetricScaleForType(swigCPtr, this, scale.swigValue(), type.swigValue());
  }

  public Profile.ImperialScale getUserImperialScaleForType(Profile.TypeScale type) {
    // The answer is an ImperialScale code. For example, 5 returns ImperialScale_1_2; codes outside
    // 0 to 6 throw.
    return Profile.ImperialScale.swigToEnum(swigJNI.Profile_getUserImperialScaleForType(swigCPtr, this, type.swigValue()));
  }

  public void setUserImperialScaleForType(Profile.ImperialScale scale, Profile.TypeScale type) {
    // Scale then type, both as codes; a null argument throws NullPointerException.
    swigJNI.Profile_setUserImperialScaleForType(swigCPtr, this, scale.swigValue(), type.swigValue());
  }

  public boolean getDisplayFloorDimensions() {
    return swigJNI.Profile_getDisplayFloorDimensions(swigCPtr, this);
  }

  public void setDisplayFloorDimensions(boolean display) {
    swigJNI.Profile_setDisplayFloorDimensions(swigCPtr, this, display);
  }

  public Profile.DimRoom getDimRoom() {
    // Code 0 is DimRoomNone up to 3 for DimRoomAll; other codes throw.
    return Profile.DimRoom.swigToEnum(swigJNI.Profile_getDimRoom(swigCPtr, this));
  }

  public Profile.DimFloor getDimFloor() {
    // May return an unnamed combined-flag instance: code 3 gives a new DimFloor_3 object on each
    // call. Test swigValue() against the flag bits rather than using ==.
    return Profile.DimFloor.swigToEnum(swigJNI.Profile_getDimFloor(swigCPtr, this));
  }

  public void setDimFloor(Profile.DimFloor dimFloor) {
    // Sends the flag value itself, e.g. DimFloorAreaOnly sends 2, or 6 for an instance holding
    // area and set flags.
    swigJNI.Profile_setDimFloor(swigCPtr, this, dimFloor.swigValue());
  }

  public Profile.PictureSize getPictureSize() {
    // Code 0 is PictureSizeSmall and 1 PictureSizeBig; other codes throw.
    return Profile.PictureSize.swigToEnum(swigJNI.Profile_getPictureSize(swigCPtr, this));
  }

  public void setPictureSize(Profile.PictureSize size) {
    swigJNI.Profile_setPictureSize(swigCPtr, this, size.swigValue());
  }

  public Profile.Legend getLegend() {
    // Like getDimFloor, this can return an unnamed instance, e.g. Legend_3 for rooms plus area.
    // Compare bits, not identity.
    return Profile.Legend.swigToEnum(swigJNI.Profile_getLegend(swigCPtr, this));
  }

  public void setLegend(Profile.Legend legend) {
    // Sends legend.swigValue(), so LegendNone sends 0 and a combined instance sends its full mask.
    swigJNI.Profile_setLegend(swigCPtr, this, legend.swigValue());
  }

  public boolean getDisplayTitleBlock() {
    return swigJNI.Profile_getDisplayTitleBlock(swigCPtr, this);
  }

  public void setDisplayTitleBlock(boolean display) {
    swigJNI.Profile_setDisplayTitleBlock(swigCPtr, this, display);
  }

  public Profile.PaperSize getPaperSize() {
    // Codes 0 to 5 follow the declaration order from PaperSizeUSLetter to PaperSizeA2; other codes
    // throw.
    return Profile.PaperSize.swigToEnum(swigJNI.Profile_getPaperSize(swigCPtr, this));
  }

  public void setPaperSize(Profile.PaperSize size) {
    swigJNI.Profile_setPaperSize(swigCPtr, this, size.swigValue());
  }

  public Profile.Orientation getOrientation() {
    // Code 0 is portrait and 1 landscape; other codes throw.
    return Profile.Orientation.swigToEnum(swigJNI.Profile_getOrientation(swigCPtr, this));
  }

  public void setOrientation(Profile.Orientation orientation) {
    swigJNI.Profile_setOrientation(swigCPtr, this, orientation.swigValue());
  }

  public boolean isFloorOrientationLocked() {
    return swigJNI.Profile_isFloorOrientationLocked(swigCPtr, this);
  }

  public void setLockFloorOrientation(boolean lock) {
    swigJNI.Profile_setLockFloorOrientation(swigCPtr, this, lock);
  }

  public AreaType getAreaType() {
    // The native code goes through AreaType's own swigToEnum.
    return AreaType.swigToEnum(swigJNI.Profile_getAreaType(swigCPtr, this));
  }

  public void setAreaType(AreaType areaType) {
    swigJNI.Profile_setAreaType(swigCPtr, this, areaType.swigValue());
  }

  public Profile.ShowPrices getEstimateShowPrices() {
    // Code 0 hides prices, 1 shows them without taxes and 2 with taxes; other codes throw.
    return Profile.ShowPrices.swigToEnum(swigJNI.Profile_getEstimateShowPrices(swigCPtr, this));
  }

  public boolean getEstimateRoomDetails() {
    return swigJNI.Profile_getEstimateRoomDetails(swigCPtr, this);
  }

  public String getContactName() {
    return swigJNI.Profile_getContactName(swigCPtr, this);
  }

  public String getContactEmail() {
    return swigJNI.Profile_getContactEmail(swigCPtr, this);
  }

  public String getContactPhone() {
    return swigJNI.Profile_getContactPhone(swigCPtr, this);
  }

  public String getContactFax() {
    return swigJNI.Profile_getContactFax(swigCPtr, this);
  }

  public String getContactWebsite() {
    return swigJNI.Profile_getContactWebsite(swigCPtr, this);
  }

  public String getContactStreet() {
    return swigJNI.Profile_getContactStreet(swigCPtr, this);
  }

  public String getContactCity() {
    return swigJNI.Profile_getContactCity(swigCPtr, this);
  }

  public String getContactProvince() {
    return swigJNI.Profile_getContactProvince(swigCPtr, this);
  }

  public String getContactCountry() {
    return swigJNI.Profile_getContactCountry(swigCPtr, this);
  }

  public String getContactZipCode() {
    return swigJNI.Profile_getContactZipCode(swigCPtr, this);
  }

  public String getContactTaxNumber() {
    return swigJNI.Profile_getContactTaxNumber(swigCPtr, this);
  }

  public String getContactNotes() {
    return swigJNI.Profile_getContactNotes(swigCPtr, this);
  }

  public String getContactPhoto() {
    return swigJNI.Profile_getContactPhoto(swigCPtr, this);
  }

  public String getContactLogo() {
    return swigJNI.Profile_getContactLogo(swigCPtr, this);
  }

  /**
   * Formats chosen per export target id. The wrapper does not own the map.
   */
  public MapStringVectorOfStrings getProfileFormats() {
    long cPtr = swigJNI.Profile_getProfileFormats(swigCPtr, this);
    // A new non-owning map wrapper on each call, or null for address 0.
    return (cPtr == 0) ? null : new MapStringVectorOfStrings(cPtr, false);
  }

  /**
   * What a user scale applies to.
   */
  public static final class TypeScale {
    /**
     * Inside TypeScale, where an expression could name either, Floor means this constant rather
     * than the Floor class. Code added here must qualify the class.
     */
    public final static Profile.TypeScale Floor = new Profile.TypeScale("Floor");
    public final static Profile.TypeScale Room = new Profile.TypeScale("Room");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Profile.TypeScale swigToEnum(int swigValue) {
      // Floor is 0 and Room is 1, equal to their positions, so known codes always take the direct
      // path.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.TypeScale.class + " with value " + swigValue);
    }

    private TypeScale(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private TypeScale(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private TypeScale(String swigName, Profile.TypeScale swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.TypeScale[] swigValues = { Floor, Room };
    /**
     * Reset to 0 after both constants used it, since this initializer runs after theirs.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Metric drawing scales, in the order of Profile.getMetricScaleForIndex. Index 0 is no scale and
   * index 1 the automatic one; MetricScale_Count is the number of scales.
   */
  public static final class MetricScale {
    public final static Profile.MetricScale MetricScale_None = new Profile.MetricScale("MetricScale_None");
    public final static Profile.MetricScale MetricScale_Auto = new Profile.MetricScale("MetricScale_Auto");
    public final static Profile.MetricScale MetricScale_1_20 = new Profile.MetricScale("MetricScale_1_20");
    public final static Profile.MetricScale MetricScale_1_50 = new Profile.MetricScale("MetricScale_1_50");
    public final static Profile.MetricScale MetricScale_1_100 = new Profile.MetricScale("MetricScale_1_100");
    public final static Profile.MetricScale MetricScale_1_200 = new Profile.MetricScale("MetricScale_1_200");
    public final static Profile.MetricScale MetricScale_1_500 = new Profile.MetricScale("MetricScale_1_500");
    /**
     * MetricScale_Count gets 7, one past MetricScale_1_500's 6, so it equals the number of entries
     * before it. swigToEnum accepts it like any other code.
     */
    public final static Profile.MetricScale MetricScale_Count = new Profile.MetricScale("MetricScale_Count");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Profile.MetricScale swigToEnum(int swigValue) {
      // All eight codes equal their positions, so 0 to 7 resolve directly and anything else
      // throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.MetricScale.class + " with value " + swigValue);
    }

    /**
     * Numbers each constant from swigNext in declaration order: None 0, Auto 1, 1_20 2 and so on.
     */
    private MetricScale(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private MetricScale(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private MetricScale(String swigName, Profile.MetricScale swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order equals code order, which the direct lookup in swigToEnum relies on.
     */
    private static Profile.MetricScale[] swigValues = { MetricScale_None, MetricScale_Auto, MetricScale_1_20, MetricScale_1_50, MetricScale_1_100, MetricScale_1_200, MetricScale_1_500, MetricScale_Count };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Imperial drawing scales, in the order of Profile.getImperialScaleForIndex. Index 0 is no scale
   * and index 1 the automatic one; ImperialScale_Count is the number of scales.
   */
  public static final class ImperialScale {
    public final static Profile.ImperialScale ImperialScale_None = new Profile.ImperialScale("ImperialScale_None");
    public final static Profile.ImperialScale ImperialScale_Auto = new Profile.ImperialScale("ImperialScale_Auto");
    public final static Profile.ImperialScale ImperialScale_1_16 = new Profile.ImperialScale("ImperialScale_1_16");
    public final static Profile.ImperialScale ImperialScale_1_8 = new Profile.ImperialScale("ImperialScale_1_8");
    public final static Profile.ImperialScale ImperialScale_1_4 = new Profile.ImperialScale("ImperialScale_1_4");
    public final static Profile.ImperialScale ImperialScale_1_2 = new Profile.ImperialScale("ImperialScale_1_2");
    /**
     * ImperialScale_Count gets 6, one past ImperialScale_1_2's 5.
     */
    public final static Profile.ImperialScale ImperialScale_Count = new Profile.ImperialScale("ImperialScale_Count");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static Profile.ImperialScale swigToEnum(int swigValue) {
      // Codes 0 to 6 resolve directly by position; any other code throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.ImperialScale.class + " with value " + swigValue);
    }

    private ImperialScale(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private ImperialScale(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private ImperialScale(String swigName, Profile.ImperialScale swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order equals code order, so index and code agree for all seven.
     */
    private static Profile.ImperialScale[] swigValues = { ImperialScale_None, ImperialScale_Auto, ImperialScale_1_16, ImperialScale_1_8, ImperialScale_1_4, ImperialScale_1_2, ImperialScale_Count };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * How floors and rooms are laid out on the exported pages.
   */
  public static final class Layout {
    public final static Profile.Layout LayoutAllOnOnePage = new Profile.Layout("LayoutAllOnOnePage");
    public final static Profile.Layout LayoutOnePagePerFloor = new Profile.Layout("LayoutOnePagePerFloor");
    public final static Profile.Layout LayoutFloorsAndRooms = new Profile.Layout("LayoutFloorsAndRooms");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Codes 0 to 2 resolve directly; any other code throws.
     */
    public static Profile.Layout swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.Layout.class + " with value " + swigValue);
    }

    private Layout(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Layout(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Layout(String swigName, Profile.Layout swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Kept in code order 0, 1, 2 so swigToEnum can index by code.
     */
    private static Profile.Layout[] swigValues = { LayoutAllOnOnePage, LayoutOnePagePerFloor, LayoutFloorsAndRooms };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Paper size of the exported pages.
   */
  public static final class PaperSize {
    public final static Profile.PaperSize PaperSizeUSLetter = new Profile.PaperSize("PaperSizeUSLetter");
    public final static Profile.PaperSize PaperSizeUSLegal = new Profile.PaperSize("PaperSizeUSLegal");
    public final static Profile.PaperSize PaperSizeLedger = new Profile.PaperSize("PaperSizeLedger");
    public final static Profile.PaperSize PaperSizeA4 = new Profile.PaperSize("PaperSizeA4");
    public final static Profile.PaperSize PaperSizeA3 = new Profile.PaperSize("PaperSizeA3");
    public final static Profile.PaperSize PaperSizeA2 = new Profile.PaperSize("PaperSizeA2");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Codes 0 to 5 resolve directly; a code outside them throws.
     */
    public static Profile.PaperSize swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.PaperSize.class + " with value " + swigValue);
    }

    private PaperSize(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private PaperSize(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private PaperSize(String swigName, Profile.PaperSize swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order matches code order, from letter 0 to A2 5.
     */
    private static Profile.PaperSize[] swigValues = { PaperSizeUSLetter, PaperSizeUSLegal, PaperSizeLedger, PaperSizeA4, PaperSizeA3, PaperSizeA2 };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Page orientation.
   */
  public static final class Orientation {
    public final static Profile.Orientation OrientationPortrait = new Profile.Orientation("OrientationPortrait");
    public final static Profile.Orientation OrientationLandscape = new Profile.Orientation("OrientationLandscape");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Portrait 0 and landscape 1 resolve directly; other codes throw.
     */
    public static Profile.Orientation swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.Orientation.class + " with value " + swigValue);
    }

    private Orientation(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Orientation(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Orientation(String swigName, Profile.Orientation swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.Orientation[] swigValues = { OrientationPortrait, OrientationLandscape };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Which room names are printed.
   */
  public static final class RoomNames {
    public final static Profile.RoomNames RoomNamesNone = new Profile.RoomNames("RoomNamesNone");
    public final static Profile.RoomNames RoomNamesMainOnly = new Profile.RoomNames("RoomNamesMainOnly");
    public final static Profile.RoomNames RoomNamesAll = new Profile.RoomNames("RoomNamesAll");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Codes 0 to 2 resolve directly; any other code throws.
     */
    public static Profile.RoomNames swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.RoomNames.class + " with value " + swigValue);
    }

    private RoomNames(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private RoomNames(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private RoomNames(String swigName, Profile.RoomNames swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.RoomNames[] swigValues = { RoomNamesNone, RoomNamesMainOnly, RoomNamesAll };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Whether the scale is printed (ScaleShow is 1).
   */
  public static final class Scale {
    public final static Profile.Scale ScaleNone = new Profile.Scale("ScaleNone");
    public final static Profile.Scale ScaleShow = new Profile.Scale("ScaleShow");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Only 0 and 1 are known; any other code throws.
     */
    public static Profile.Scale swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.Scale.class + " with value " + swigValue);
    }

    private Scale(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Scale(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Scale(String swigName, Profile.Scale swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.Scale[] swigValues = { ScaleNone, ScaleShow };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Floor dimensions that are printed, as bit flags.
   */
  public static final class DimFloor {
    /**
     * Explicit one-bit values 1, 2 and 4, so they can be OR-ed together. Each constructor call
     * sets swigNext, which nothing reads afterwards.
     */
    public final static Profile.DimFloor DimFloorMainOnly = new Profile.DimFloor("DimFloorMainOnly", 1);
    public final static Profile.DimFloor DimFloorAreaOnly = new Profile.DimFloor("DimFloorAreaOnly", 2);
    public final static Profile.DimFloor DimFloorSetOnly = new Profile.DimFloor("DimFloorSetOnly", 4);

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The items are bit flags. A value made of several flags, or of none, is no single item: it
     * gets an unnamed instance carrying that value, so callers may OR and mask flags freely.
     */
    public static Profile.DimFloor swigToEnum(int swigValue) {
      // Here the direct path only hits by chance. Code 1 at index 1 holds value 2, so it fails and
      // the scan finds DimFloorMainOnly, and code 4 is past the array and also goes to the scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      // allFlags ends as 1 | 2 | 4 = 7.
      int allFlags = 0;
      for (int i = 0; i < swigValues.length; i++)
        allFlags |= swigValues[i].swigValue;
      // For example, 3 & ~7 is 0, so 3 returns a new DimFloor_3, and 0 passes the same way. 8 & ~7
      // is 8, and any negative code has high bits set, so both throw.
      if ((swigValue & ~allFlags) == 0)
        return new Profile.DimFloor("DimFloor_" + swigValue, swigValue);
      throw new IllegalArgumentException("No enum " + Profile.DimFloor.class + " with value " + swigValue);
    }

    private DimFloor(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private DimFloor(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private DimFloor(String swigName, Profile.DimFloor swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Not in code order, which is why most lookups fall through to the scan.
     */
    private static Profile.DimFloor[] swigValues = { DimFloorMainOnly, DimFloorAreaOnly, DimFloorSetOnly };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Room dimensions that are printed.
   */
  public static final class DimRoom {
    public final static Profile.DimRoom DimRoomNone = new Profile.DimRoom("DimRoomNone");
    public final static Profile.DimRoom DimRoomMainOnly = new Profile.DimRoom("DimRoomMainOnly");
    public final static Profile.DimRoom DimRoomSetOnly = new Profile.DimRoom("DimRoomSetOnly");
    public final static Profile.DimRoom DimRoomAll = new Profile.DimRoom("DimRoomAll");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Codes 0 to 3 resolve directly; any other code throws.
     */
    public static Profile.DimRoom swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.DimRoom.class + " with value " + swigValue);
    }

    private DimRoom(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private DimRoom(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private DimRoom(String swigName, Profile.DimRoom swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.DimRoom[] swigValues = { DimRoomNone, DimRoomMainOnly, DimRoomSetOnly, DimRoomAll };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Size of the pictures in the export.
   */
  public static final class PictureSize {
    public final static Profile.PictureSize PictureSizeSmall = new Profile.PictureSize("PictureSizeSmall");
    public final static Profile.PictureSize PictureSizeBig = new Profile.PictureSize("PictureSizeBig");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Small 0 and big 1 resolve directly; other codes throw.
     */
    public static Profile.PictureSize swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.PictureSize.class + " with value " + swigValue);
    }

    private PictureSize(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private PictureSize(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private PictureSize(String swigName, Profile.PictureSize swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.PictureSize[] swigValues = { PictureSizeSmall, PictureSizeBig };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Legend entries that are printed, as bit flags (LegendNone is 0).
   */
  public static final class Legend {
    /**
     * Values 0, 1 and 2 equal their positions, so each single flag and LegendNone take the direct
     * path.
     */
    public final static Profile.Legend LegendNone = new Profile.Legend("LegendNone", 0);
    public final static Profile.Legend LegendRooms = new Profile.Legend("LegendRooms", 1);
    public final static Profile.Legend LegendArea = new Profile.Legend("LegendArea", 2);

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The items are bit flags. A value made of several flags, or of none, is no single item: it
     * gets an unnamed instance carrying that value, so callers may OR and mask flags freely.
     */
    public static Profile.Legend swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      // allFlags ends as 0 | 1 | 2 = 3.
      int allFlags = 0;
      for (int i = 0; i < swigValues.length; i++)
        allFlags |= swigValues[i].swigValue;
      // For example, 3 & ~3 is 0, so 3 (rooms and area) returns a new Legend_3 on each call. 4 &
      // ~3 is 4, and a negative code keeps high bits, so both throw.
      if ((swigValue & ~allFlags) == 0)
        return new Profile.Legend("Legend_" + swigValue, swigValue);
      throw new IllegalArgumentException("No enum " + Profile.Legend.class + " with value " + swigValue);
    }

    private Legend(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Legend(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Legend(String swigName, Profile.Legend swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Profile.Legend[] swigValues = { LegendNone, LegendRooms, LegendArea };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Which prices an estimate shows.
   */
  public static final class ShowPrices {
    public final static Profile.ShowPrices ShowPricesNone = new Profile.ShowPrices("ShowPricesNone");
    public final static Profile.ShowPrices ShowPricesWithoutTaxes = new Profile.ShowPrices("ShowPricesWithoutTaxes");
    public final static Profile.ShowPrices ShowPricesWithTaxes = new Profile.ShowPrices("ShowPricesWithTaxes");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Codes 0 to 2 resolve directly; any other code throws IllegalArgumentException.
     */
    public static Profile.ShowPrices swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Profile.ShowPrices.class + " with value " + swigValue);
    }

    private ShowPrices(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private ShowPrices(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private ShowPrices(String swigName, Profile.ShowPrices swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order equals code order, so the direct path covers every known code.
     */
    private static Profile.ShowPrices[] swigValues = { ShowPricesNone, ShowPricesWithoutTaxes, ShowPricesWithTaxes };
    /**
     * Reset to 0 after the three constants used it, since this initializer runs after theirs.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
}
