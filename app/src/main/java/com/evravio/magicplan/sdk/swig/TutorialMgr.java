/*
 * Exposes a native tutorial manager and its nested value types to Java through wrappers that each
 * hold a native address and an ownership flag. Get() wraps the address returned by the native Get
 * without taking ownership. Get(Tutorial) does the same for one tutorial's properties record. The
 * instance methods and the m_properties accessors forward to native code with the held address.
 * Every nested class repeats one rule: constructors that allocate natively own and later free the
 * result, while wrappers returned from accessors are built with ownership false. Tutorial is a
 * class-based enum whose integers are what cross into native calls.
 */
package com.evravio.magicplan.sdk.swig;

public class TutorialMgr {
  /**
   * Raw native address. Zero means there is no object, either from the start or after delete.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object. setOwnership can change it at any time.
   */
  protected transient boolean swigCMemOwn;

  public TutorialMgr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static, so a null wrapper maps to address 0 instead of throwing; it is used whenever a wrapper
   * is passed to native code.
   */
  public static long getCPtr(TutorialMgr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete and the address is zeroed afterwards, so repeated
   * calls and the later finalize free nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swigJNI.delete_TutorialMgr(swigCPtr);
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

  public TutorialMgr() {
    this(swigJNI.new_TutorialMgr(), true);
  }

  /**
   * Built with ownership false, so deleting or finalizing this wrapper leaves the native manager
   * alone. Each call makes a new Java wrapper around whatever address native Get returns.
   */
  public static TutorialMgr Get() {
    return new TutorialMgr(swigJNI.TutorialMgr_Get__SWIG_0(), false);
  }

  /**
   * tt must be non-null, because its integer is read before the native call. The result does not
   * own its address and is built without a zero check, so isNull() is how a caller detects a
   * missing record.
   */
  public static TutorialProperties Get(TutorialMgr.Tutorial tt) {
    return new TutorialProperties(swigJNI.TutorialMgr_Get__SWIG_1(tt.swigValue()), false);
  }

  /**
   * Per-tutorial record. The field accessors read and write native members directly, while the
   * counting and Show methods run in native code; nothing is cached on the Java side.
   */
  public static class TutorialProperties {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public TutorialProperties(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(TutorialProperties obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_TutorialMgr_TutorialProperties(swigCPtr);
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

    public void setM_name(String value) {
      swigJNI.TutorialMgr_TutorialProperties_m_name_set(swigCPtr, this, value);
    }

    public String getM_name() {
      return swigJNI.TutorialMgr_TutorialProperties_m_name_get(swigCPtr, this);
    }

    public void setM_count(long value) {
      swigJNI.TutorialMgr_TutorialProperties_m_count_set(swigCPtr, this, value);
    }

    public long getM_count() {
      return swigJNI.TutorialMgr_TutorialProperties_m_count_get(swigCPtr, this);
    }

    public void setM_hiddingThreshold(long value) {
      swigJNI.TutorialMgr_TutorialProperties_m_hiddingThreshold_set(swigCPtr, this, value);
    }

    public long getM_hiddingThreshold() {
      return swigJNI.TutorialMgr_TutorialProperties_m_hiddingThreshold_get(swigCPtr, this);
    }

    public void setM_skipThreshold(long value) {
      swigJNI.TutorialMgr_TutorialProperties_m_skipThreshold_set(swigCPtr, this, value);
    }

    public long getM_skipThreshold() {
      return swigJNI.TutorialMgr_TutorialProperties_m_skipThreshold_get(swigCPtr, this);
    }

    public void setM_alwaysVisible(boolean value) {
      swigJNI.TutorialMgr_TutorialProperties_m_alwaysVisible_set(swigCPtr, this, value);
    }

    public boolean getM_alwaysVisible() {
      return swigJNI.TutorialMgr_TutorialProperties_m_alwaysVisible_get(swigCPtr, this);
    }

    public TutorialProperties() {
      this(swigJNI.new_TutorialMgr_TutorialProperties__SWIG_0(), true);
    }

    /**
     * The count is not passed in; afterwards it changes only through IncrementCount, ResetCount or
     * setM_count.
     */
    public TutorialProperties(String name, long hiddingThreshold, long skipThreshold, boolean alwaysVisible) {
      this(swigJNI.new_TutorialMgr_TutorialProperties__SWIG_1(name, hiddingThreshold, skipThreshold, alwaysVisible), true);
    }

    /**
     * Changes the native count in place, so every wrapper holding the same address sees the new
     * value.
     */
    public void IncrementCount() {
      swigJNI.TutorialMgr_TutorialProperties_IncrementCount(swigCPtr, this);
    }

    public void ResetCount() {
      swigJNI.TutorialMgr_TutorialProperties_ResetCount(swigCPtr, this);
    }

    public long GetCount() {
      return swigJNI.TutorialMgr_TutorialProperties_GetCount(swigCPtr, this);
    }

    /**
     * Decided in native code at call time, so the answer follows the latest set or count calls.
     */
    public boolean ShowTutorial() {
      return swigJNI.TutorialMgr_TutorialProperties_ShowTutorial(swigCPtr, this);
    }

    public boolean ShowSkip() {
      return swigJNI.TutorialMgr_TutorialProperties_ShowSkip(swigCPtr, this);
    }

  }

  public void Reset() {
    swigJNI.TutorialMgr_Reset(swigCPtr, this);
  }

  /**
   * Holds the TutorialsMap of all tutorial records, reachable through data() or the m_data
   * accessors.
   */
  public static class TutorialsProperties {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public TutorialsProperties(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(TutorialsProperties obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_TutorialMgr_TutorialsProperties(swigCPtr);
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

    public TutorialsProperties() {
      this(swigJNI.new_TutorialMgr_TutorialsProperties(), true);
    }

    /**
     * Unlike getM_data, this wraps the result without a zero check, so it never returns null. Both
     * results are non-owning.
     */
    public TutorialsMap data() {
      return new TutorialsMap(swigJNI.TutorialMgr_TutorialsProperties_data(swigCPtr, this), false);
    }

    /**
     * A null map is passed as address 0 along with the null reference.
     */
    public void setM_data(TutorialsMap value) {
      swigJNI.TutorialMgr_TutorialsProperties_m_data_set(swigCPtr, this, TutorialsMap.getCPtr(value), value);
    }

    public TutorialsMap getM_data() {
      long cPtr = swigJNI.TutorialMgr_TutorialsProperties_m_data_get(swigCPtr, this);
      return (cPtr == 0) ? null : new TutorialsMap(cPtr, false);
    }

  }

  /**
   * Class-based enum. swigValue() gives the integer sent to native calls, and swigToEnum maps an
   * integer back to its constant.
   */
  public static final class Tutorial {
    /**
     * The first value comes from native code, and each later constant takes the previous value
     * plus one through swigNext. For example, if native returns 0 the values run 0 to 6, and if it
     * returns 5 they run 5 to 11.
     */
    public final static TutorialMgr.Tutorial CAPTURE_WELCOME = new TutorialMgr.Tutorial("CAPTURE_WELCOME", swigJNI.TutorialMgr_CAPTURE_WELCOME_get());
    public final static TutorialMgr.Tutorial CAPTURE_FIRST_ROOM = new TutorialMgr.Tutorial("CAPTURE_FIRST_ROOM");
    public final static TutorialMgr.Tutorial CAPTURE_ROOM_WITH_DOOR = new TutorialMgr.Tutorial("CAPTURE_ROOM_WITH_DOOR");
    public final static TutorialMgr.Tutorial CAPTURE_WALL_HEIGHT = new TutorialMgr.Tutorial("CAPTURE_WALL_HEIGHT");
    public final static TutorialMgr.Tutorial CALIBRATION_CAMERA_ALIGNMENT = new TutorialMgr.Tutorial("CALIBRATION_CAMERA_ALIGNMENT");
    public final static TutorialMgr.Tutorial CALIBRATION_POSTURE_CALIBRATION = new TutorialMgr.Tutorial("CALIBRATION_POSTURE_CALIBRATION");
    public final static TutorialMgr.Tutorial CALIBRATION_AIMING = new TutorialMgr.Tutorial("CALIBRATION_AIMING");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The fast path indexes the array by value, which hits when values equal their positions, as
     * with base 0. Otherwise it falls back to a linear scan. With base 5, value 7 is out of range
     * for the seven-slot array, so the scan returns CAPTURE_ROOM_WITH_DOOR. Values matching no
     * constant throw IllegalArgumentException.
     */
    public static TutorialMgr.Tutorial swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + TutorialMgr.Tutorial.class + " with value " + swigValue);
    }

    /**
     * Used for constants without an explicit value: it takes the current swigNext and advances it.
     */
    private Tutorial(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Sets swigNext so the next implicit constant continues counting from this value.
     */
    private Tutorial(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Copies another constant's value, making an alias, and continues counting after it.
     */
    private Tutorial(String swigName, TutorialMgr.Tutorial swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Filled after all constants exist, in declaration order; the fast path in swigToEnum relies
     * on that order.
     */
    private static TutorialMgr.Tutorial[] swigValues = { CAPTURE_WELCOME, CAPTURE_FIRST_ROOM, CAPTURE_ROOM_WITH_DOOR, CAPTURE_WALL_HEIGHT, CALIBRATION_CAMERA_ALIGNMENT, CALIBRATION_POSTURE_CALIBRATION, CALIBRATION_AIMING };
    /**
     * Static initializers run in textual order, so this line executes only after the constants
     * above have been built. The counter matters only during their construction.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public void deactivateAllTutorials() {
    swigJNI.TutorialMgr_deactivateAllTutorials(swigCPtr, this);
  }

  /**
   * Native message record with a time, a duration, a played flag, options and text. The
   * constructor taking p builds a new owned native object from p's address, and a null p passes 0.
   */
  public static class OverlayMessage {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public OverlayMessage(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(OverlayMessage obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_TutorialMgr_OverlayMessage(swigCPtr);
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

    public OverlayMessage() {
      this(swigJNI.new_TutorialMgr_OverlayMessage__SWIG_0(), true);
    }

    public OverlayMessage(TutorialMgr.OverlayMessage p) {
      this(swigJNI.new_TutorialMgr_OverlayMessage__SWIG_1(TutorialMgr.OverlayMessage.getCPtr(p), p), true);
    }

    /**
     * Allocates a native message from the given time, duration and text, owned by this wrapper.
     */
    public OverlayMessage(double p_time, double p_duration, String p_message) {
      this(swigJNI.new_TutorialMgr_OverlayMessage__SWIG_2(p_time, p_duration, p_message), true);
    }

    public double getEndingTime() {
      return swigJNI.TutorialMgr_OverlayMessage_getEndingTime(swigCPtr, this);
    }

    public void setM_time(double value) {
      swigJNI.TutorialMgr_OverlayMessage_m_time_set(swigCPtr, this, value);
    }

    public double getM_time() {
      return swigJNI.TutorialMgr_OverlayMessage_m_time_get(swigCPtr, this);
    }

    public void setM_duration(double value) {
      swigJNI.TutorialMgr_OverlayMessage_m_duration_set(swigCPtr, this, value);
    }

    public double getM_duration() {
      return swigJNI.TutorialMgr_OverlayMessage_m_duration_get(swigCPtr, this);
    }

    public void setM_played(boolean value) {
      swigJNI.TutorialMgr_OverlayMessage_m_played_set(swigCPtr, this, value);
    }

    public boolean getM_played() {
      return swigJNI.TutorialMgr_OverlayMessage_m_played_get(swigCPtr, this);
    }

    /**
     * Passes the options' address, or 0 when value is null.
     */
    public void setM_options(TutorialMgr.OverlayMessageOptions value) {
      swigJNI.TutorialMgr_OverlayMessage_m_options_set(swigCPtr, this, TutorialMgr.OverlayMessageOptions.getCPtr(value), value);
    }

    /**
     * Returns null when native returns 0. Otherwise the wrapper does not own its address, so
     * calling delete on it frees nothing.
     */
    public TutorialMgr.OverlayMessageOptions getM_options() {
      long cPtr = swigJNI.TutorialMgr_OverlayMessage_m_options_get(swigCPtr, this);
      return (cPtr == 0) ? null : new TutorialMgr.OverlayMessageOptions(cPtr, false);
    }

    public void setM_message(String value) {
      swigJNI.TutorialMgr_OverlayMessage_m_message_set(swigCPtr, this, value);
    }

    public String getM_message() {
      return swigJNI.TutorialMgr_OverlayMessage_m_message_get(swigCPtr, this);
    }

  }

  /**
   * Option record for an OverlayMessage; its only shown field is the speak flag.
   */
  public static class OverlayMessageOptions {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public OverlayMessageOptions(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(OverlayMessageOptions obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_TutorialMgr_OverlayMessageOptions(swigCPtr);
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
     * Allocates an owned native record with the speak flag set from the argument.
     */
    public OverlayMessageOptions(boolean speakMessage) {
      this(swigJNI.new_TutorialMgr_OverlayMessageOptions__SWIG_0(speakMessage), true);
    }

    public OverlayMessageOptions() {
      this(swigJNI.new_TutorialMgr_OverlayMessageOptions__SWIG_1(), true);
    }

    public void setM_speakMessage(boolean value) {
      swigJNI.TutorialMgr_OverlayMessageOptions_m_speakMessage_set(swigCPtr, this, value);
    }

    public boolean getM_speakMessage() {
      return swigJNI.TutorialMgr_OverlayMessageOptions_m_speakMessage_get(swigCPtr, this);
    }

  }

  /**
   * Forwards the tutorial name and the caller's list, passed as its native address, and returns
   * the native boolean result.
   */
  public boolean computeMsgListForTutorial(String tutoName, OverlayMessages messages) {
    // A null list is passed as a zero pointer.
    return swigJNI.TutorialMgr_computeMsgListForTutorial(swigCPtr, this, tutoName, OverlayMessages.getCPtr(messages), messages);
  }

  /**
   * A null value is passed as address 0.
   */
  public void setM_properties(TutorialMgr.TutorialsProperties value) {
    swigJNI.TutorialMgr_m_properties_set(swigCPtr, this, TutorialMgr.TutorialsProperties.getCPtr(value), value);
  }

  /**
   * Returns null when native returns 0. Otherwise it returns a non-owning wrapper, so deleting it
   * leaves the manager's data alone.
   */
  public TutorialMgr.TutorialsProperties getM_properties() {
    long cPtr = swigJNI.TutorialMgr_m_properties_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TutorialMgr.TutorialsProperties(cPtr, false);
  }

}
