/*
 * Wraps a native form-editing session so Java code can drive it. Each wrapper keeps a native
 * pointer and a flag saying whether it owns the native object, and forwards each method to swigJNI
 * with that pointer and itself. The nested final classes turn native integer codes into fixed
 * constants through swigToEnum. The nested handle classes AskForMoreInformation, Action and
 * ButtonActionStatus use the same pointer-and-ownership scheme. Values returned with ownership
 * true are freed by their wrapper, while those built with false are left for native code to
 * release.
 */
package com.evravio.magicplan.sdk.swig;

/**
 * Every instance method sends swigCPtr plus this to native code; passing this keeps the wrapper
 * reachable for the length of the call, so its finalizer cannot free the native object mid-call.
 */
public class FormSession {
  /**
   * Address of the native session; 0 means no object, either because none was given or because
   * delete already ran.
   */
  private transient long swigCPtr;
  /**
   * When true, delete and finalize free the native object; when false, the wrapper only borrows
   * it.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native pointer without copying; cMemoryOwn decides whether this wrapper
   * must free it later.
   */
  public FormSession(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets a null wrapper pass as a native null pointer, e.g. getCPtr(null) gives 0 while a live
   * session gives its stored address.
   */
  public static long getCPtr(FormSession obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector reclaims the wrapper, so an owned native session is
   * freed even if callers never call delete.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer thread cannot both reach the native free
   * for the same pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Borrowed pointers are only forgotten here, never freed, since their native owner releases
      // them.
      if (swigCMemOwn) {
        // The flag is cleared before the native free, so a repeated call cannot free twice.
        swigCMemOwn = false;
        swigJNI.delete_FormSession(swigCPtr);
      }
      // Zeroing the pointer makes any later delete a no-op and makes isNull report true.
      swigCPtr = 0;
    }
  }

  /**
   * True after delete, or when the wrapper was built around a 0 pointer.
   */
  public boolean isNull() {
    return swigCPtr == 0;
  }

  /**
   * Passing true hands the free to this wrapper, false leaves it to native code; it changes only
   * the flag, not the pointer.
   */
  public void setOwnership(boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
  }

  /**
   * Builds a fresh native session and owns it, so dropping or deleting this wrapper frees it.
   */
  public  FormSession() {
    this(swigJNI.new_FormSession(), true);
  }

  /**
   * Both arguments go down as native pointers through getCPtr; a null copyInstance becomes 0, e.g.
   * init(plan, null) sends the plan's address and 0.
   */
  public void init(PlanData pplan, SymbolInstance copyInstance) {
    swigJNI.FormSession_init(swigCPtr, this, PlanData.getCPtr(pplan), pplan, SymbolInstance.getCPtr(copyInstance), copyInstance);
  }

  public void clear() {
    swigJNI.FormSession_clear(swigCPtr, this);
  }

  public boolean commit() {
    return swigJNI.FormSession_commit(swigCPtr, this);
  }

  public boolean isValid() {
    return swigJNI.FormSession_isValid(swigCPtr, this);
  }

  /**
   * The result wraps a new native object that the returned wrapper owns and frees.
   */
  public FetchValueResult canChange(String key) {
    return new FetchValueResult(swigJNI.FormSession_canChange(swigCPtr, this, key), true);
  }

  /**
   * Two overloads reach two distinct native entry points; this one sends the extra long along with
   * the key.
   */
  public boolean hasChanged(String key, long value) {
    return swigJNI.FormSession_hasChanged__SWIG_0(swigCPtr, this, key, value);
  }

  public boolean hasChanged(String key) {
    return swigJNI.FormSession_hasChanged__SWIG_1(swigCPtr, this, key);
  }

  /**
   * The default, min and max getters each return an owned FormValue, so each call yields a
   * separate wrapper to free.
   */
  public FormValue getDefaultValue(String key) {
    return new FormValue(swigJNI.FormSession_getDefaultValue(swigCPtr, this, key), true);
  }

  public FormValue getMinValue(String key) {
    return new FormValue(swigJNI.FormSession_getMinValue(swigCPtr, this, key), true);
  }

  public FormValue getMaxValue(String key) {
    return new FormValue(swigJNI.FormSession_getMaxValue(swigCPtr, this, key), true);
  }

  /**
   * The native call gives back an integer that swigToEnum maps to a SetValue_Status constant; an
   * unknown code throws IllegalArgumentException.
   */
  public FormSession.SetValue_Status setValue(String key, FormValue val, boolean doValidation) {
    return FormSession.SetValue_Status.swigToEnum(swigJNI.FormSession_setValue__SWIG_0(swigCPtr, this, key, FormValue.getCPtr(val), val, doValidation));
  }

  /**
   * Calls a separate native entry that takes no doValidation flag, so that argument is left to the
   * native side.
   */
  public FormSession.SetValue_Status setValue(String key, FormValue val) {
    return FormSession.SetValue_Status.swigToEnum(swigJNI.FormSession_setValue__SWIG_1(swigCPtr, this, key, FormValue.getCPtr(val), val));
  }

  /**
   * Same status mapping as setValue, through its own pair of native entry points with and without
   * doValidation.
   */
  public FormSession.SetValue_Status updateValue(String key, FormValue val, boolean doValidation) {
    return FormSession.SetValue_Status.swigToEnum(swigJNI.FormSession_updateValue__SWIG_0(swigCPtr, this, key, FormValue.getCPtr(val), val, doValidation));
  }

  public FormSession.SetValue_Status updateValue(String key, FormValue val) {
    return FormSession.SetValue_Status.swigToEnum(swigJNI.FormSession_updateValue__SWIG_1(swigCPtr, this, key, FormValue.getCPtr(val), val));
  }

  /**
   * Returns the session's stored error text as a Java string.
   */
  public String getLastSetValueError() {
    return swigJNI.FormSession_getLastSetValueError(swigCPtr, this);
  }

  public void setLastSetValueError(String setValueError) {
    swigJNI.FormSession_setLastSetValueError(swigCPtr, this, setValueError);
  }

  public void addValueAtIndex(String key, long value) {
    swigJNI.FormSession_addValueAtIndex(swigCPtr, this, key, value);
  }

  public void removeValue(String key, FormValue value) {
    swigJNI.FormSession_removeValue(swigCPtr, this, key, FormValue.getCPtr(value), value);
  }

  public void clearValue(String key) {
    swigJNI.FormSession_clearValue(swigCPtr, this, key);
  }

  public void restoreValue(String key) {
    swigJNI.FormSession_restoreValue(swigCPtr, this, key);
  }

  public boolean evaluateCondition(String formula) {
    return swigJNI.FormSession_evaluateCondition(swigCPtr, this, formula);
  }

  public boolean shouldShowField(Field field) {
    return swigJNI.FormSession_shouldShowField(swigCPtr, this, Field.getCPtr(field), field);
  }

  /**
   * A 0 pointer from native code means no field qualifies and becomes null; otherwise the Field
   * wrapper owns the result.
   */
  public Field getMissingRequiredField() {
    long cPtr = swigJNI.FormSession_getMissingRequiredField(swigCPtr, this);
    return (cPtr == 0) ? null : new Field(cPtr, true);
  }

  public int getAppModeMask() {
    return swigJNI.FormSession_getAppModeMask(swigCPtr, this);
  }

  /**
   * Built with ownership false, so the returned wrapper never frees this native instance;
   * getFormInstance and getWorkingInstance use the same rule.
   */
  public SymbolInstance getSymbolInstance() {
    return new SymbolInstance(swigJNI.FormSession_getSymbolInstance(swigCPtr, this), false);
  }

  public FormInstance getFormInstance() {
    return new FormInstance(swigJNI.FormSession_getFormInstance(swigCPtr, this), false);
  }

  public SymbolInstance getWorkingInstance() {
    return new SymbolInstance(swigJNI.FormSession_getWorkingInstance(swigCPtr, this), false);
  }

  public void update(SymbolInstance instance) {
    swigJNI.FormSession_update(swigCPtr, this, SymbolInstance.getCPtr(instance), instance);
  }

  public void fillBoolValues(Field f, FormValueVector values) {
    swigJNI.FormSession_fillBoolValues(swigCPtr, this, Field.getCPtr(f), f, FormValueVector.getCPtr(values), values);
  }

  public void updateAnnotationNumbering() {
    swigJNI.FormSession_updateAnnotationNumbering(swigCPtr, this);
  }

  /**
   * Owned result: the vector wrapper frees its native storage on delete or finalize.
   */
  public FieldPtrVector getFields() {
    return new FieldPtrVector(swigJNI.FormSession_getFields(swigCPtr, this), true);
  }

  /**
   * Returns null when native code gives 0, otherwise an owned Field, as getMissingRequiredField
   * does.
   */
  public Field getFieldByIdFromCurrentForm(String fieldsID) {
    long cPtr = swigJNI.FormSession_getFieldByIdFromCurrentForm(swigCPtr, this, fieldsID);
    return (cPtr == 0) ? null : new Field(cPtr, true);
  }

  public boolean isFieldWithThisIdExistInCurrentForm(String fieldId) {
    return swigJNI.FormSession_isFieldWithThisIdExistInCurrentForm(swigCPtr, this, fieldId);
  }

  /**
   * Unlike getFields, this vector is borrowed and its wrapper never frees it.
   */
  public FormPtrVector getForms() {
    return new FormPtrVector(swigJNI.FormSession_getForms(swigCPtr, this), false);
  }

  public String getFormLabel(Form form) {
    return swigJNI.FormSession_getFormLabel(swigCPtr, this, Form.getCPtr(form), form);
  }

  /**
   * The index is sent as a long straight to native code, with no bounds check on the Java side.
   */
  public void selectFormAtIndex(long idx) {
    swigJNI.FormSession_selectFormAtIndex(swigCPtr, this, idx);
  }

  public void selectFormById(String id) {
    swigJNI.FormSession_selectFormById(swigCPtr, this, id);
  }

  /**
   * Two overloads reach separate native entries; this one sends no symbol, form or field list.
   */
  public void prepareForms() {
    swigJNI.FormSession_prepareForms__SWIG_0(swigCPtr, this);
  }

  public void updateDefaultValues() {
    swigJNI.FormSession_updateDefaultValues(swigCPtr, this);
  }

  /**
   * Each object argument goes through getCPtr, so a null one reaches native code as pointer 0.
   */
  public void prepareForms(Symbol symbol, Form selectedForm, FieldPtrVector notVisibleFields) {
    swigJNI.FormSession_prepareForms__SWIG_1(swigCPtr, this, Symbol.getCPtr(symbol), symbol, Form.getCPtr(selectedForm), selectedForm, FieldPtrVector.getCPtr(notVisibleFields), notVisibleFields);
  }

  /**
   * Maps the native integer to a FieldButtonType constant through its swigToEnum.
   */
  public FieldButtonType getButtonType(String fieldId) {
    return FieldButtonType.swigToEnum(swigJNI.FormSession_getButtonType(swigCPtr, this, fieldId));
  }

  public FormValue getButtonAction(String fieldId) {
    return new FormValue(swigJNI.FormSession_getButtonAction(swigCPtr, this, fieldId), true);
  }

  /**
   * onButtonPressed and performButtonAction each return an owned ButtonActionStatus whose getters
   * report how the press was handled.
   */
  public FormSession.ButtonActionStatus onButtonPressed(String fieldId, String actionId) {
    return new FormSession.ButtonActionStatus(swigJNI.FormSession_onButtonPressed(swigCPtr, this, fieldId, actionId), true);
  }

  public FormSession.ButtonActionStatus performButtonAction(String fieldId, String actionId) {
    return new FormSession.ButtonActionStatus(swigJNI.FormSession_performButtonAction(swigCPtr, this, fieldId, actionId), true);
  }

  public void changeSymbol(String fieldId, Symbol newSymbol) {
    swigJNI.FormSession_changeSymbol(swigCPtr, this, fieldId, Symbol.getCPtr(newSymbol), newSymbol);
  }

  public void injectValue(String key, FormValue value) {
    swigJNI.FormSession_injectValue(swigCPtr, this, key, FormValue.getCPtr(value), value);
  }

  public void initInjectValue(String key, FormValue value) {
    swigJNI.FormSession_initInjectValue(swigCPtr, this, key, FormValue.getCPtr(value), value);
  }

  public void clearInjectedValues() {
    swigJNI.FormSession_clearInjectedValues(swigCPtr, this);
  }

  /**
   * Static, so it needs no session pointer and can be called without any FormSession.
   */
  public static String GetInjectedKey(String strKey) {
    return swigJNI.FormSession_GetInjectedKey(strKey);
  }

  /**
   * Maps the native code to Unchanged, Added or Removed; any other code throws
   * IllegalArgumentException.
   */
  public FormSession.SymbolInstanceEstimateStatus getSymbolInstanceEstimateStatus() {
    return FormSession.SymbolInstanceEstimateStatus.swigToEnum(swigJNI.FormSession_getSymbolInstanceEstimateStatus(swigCPtr, this));
  }

  public void setSymbolInstanceWasAddedToEstimate() {
    swigJNI.FormSession_setSymbolInstanceWasAddedToEstimate(swigCPtr, this);
  }

  public void setSymbolInstanceWasRemovedFromEstimate() {
    swigJNI.FormSession_setSymbolInstanceWasRemovedFromEstimate(swigCPtr, this);
  }

  /**
   * Borrowed wrapper: it reads the native object in place and never frees it.
   */
  public FormSession.AskForMoreInformation getLastInformation() {
    return new FormSession.AskForMoreInformation(swigJNI.FormSession_getLastInformation(swigCPtr, this), false);
  }

  public void moveCatalogFielsToSymbolsOnCommit() {
    swigJNI.FormSession_moveCatalogFielsToSymbolsOnCommit(swigCPtr, this);
  }

  public void resetCatalogFielsToSymbolsOnCommit() {
    swigJNI.FormSession_resetCatalogFielsToSymbolsOnCommit(swigCPtr, this);
  }

  public boolean shouldMoveCatalogFielsToSymbolsOnCommit() {
    return swigJNI.FormSession_shouldMoveCatalogFielsToSymbolsOnCommit(swigCPtr, this);
  }

  public boolean didAskForInformationCompleted(String asId) {
    return swigJNI.FormSession_didAskForInformationCompleted(swigCPtr, this, asId);
  }

  public void recordAskForInformationCompleted(String asId) {
    swigJNI.FormSession_recordAskForInformationCompleted(swigCPtr, this, asId);
  }

  public boolean canDismiss() {
    return swigJNI.FormSession_canDismiss(swigCPtr, this);
  }

  public boolean isEditingCustomizedObject() {
    return swigJNI.FormSession_isEditingCustomizedObject(swigCPtr, this);
  }

  public void setAllowCustomAttributes(boolean allow) {
    swigJNI.FormSession_setAllowCustomAttributes(swigCPtr, this, allow);
  }

  public boolean isCustomAttributesAllowed() {
    return swigJNI.FormSession_isCustomAttributesAllowed(swigCPtr, this);
  }

  /**
   * Integer-backed constant set matching a native enumeration; values come from declaration order
   * unless a constructor sets them.
   */
  public final static class SymbolInstanceEstimateStatus {
    public final static FormSession.SymbolInstanceEstimateStatus Unchanged = new FormSession.SymbolInstanceEstimateStatus("Unchanged");
    public final static FormSession.SymbolInstanceEstimateStatus Added = new FormSession.SymbolInstanceEstimateStatus("Added");
    public final static FormSession.SymbolInstanceEstimateStatus Removed = new FormSession.SymbolInstanceEstimateStatus("Removed");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Tries the direct index first, then a linear scan, then fails; e.g. 1 hits swigValues[1],
     * which is Added, on the first check.
     */
    public static FormSession.SymbolInstanceEstimateStatus swigToEnum(int swigValue) {
      // Index and value agree when constants are numbered 0, 1, 2 in order, which makes this O(1)
      // lookup hit in the common case.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Fallback for numbering where a constant's value differs from its array slot, as after an
      // explicitly valued constructor.
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      // Reached for any code that no constant carries, e.g. 3 or -1 here.
      throw new IllegalArgumentException("No enum " + FormSession.SymbolInstanceEstimateStatus.class + " with value " + swigValue);
    }

    /**
     * Takes the next automatic value and advances the counter, so the three constants above get 0,
     * 1 and 2.
     */
    private SymbolInstanceEstimateStatus(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Fixes an explicit value and restarts automatic numbering after it, e.g. value 5 makes the
     * next one-argument constant 6.
     */
    private SymbolInstanceEstimateStatus(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Reuses another constant's value, so two names share one code, and continues numbering after
     * it.
     */
    private SymbolInstanceEstimateStatus(String swigName, FormSession.SymbolInstanceEstimateStatus swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Lookup table for swigToEnum, in the same order as the constant declarations.
     */
    private static FormSession.SymbolInstanceEstimateStatus[] swigValues = { Unchanged, Added, Removed };
    /**
     * Static fields initialise in text order, so the constants above read this field's default 0
     * while being built; this assignment runs after them.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Integer codes for the kinds of outcome a button action can report, numbered 0 to 3 in
   * declaration order.
   */
  public final static class ButtonActionStatusType {
    public final static FormSession.ButtonActionStatusType None = new FormSession.ButtonActionStatusType("None");
    public final static FormSession.ButtonActionStatusType RequestingConfirmation = new FormSession.ButtonActionStatusType("RequestingConfirmation");
    public final static FormSession.ButtonActionStatusType ShouldQuit = new FormSession.ButtonActionStatusType("ShouldQuit");
    public final static FormSession.ButtonActionStatusType WasNotHandled = new FormSession.ButtonActionStatusType("WasNotHandled");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * Same lookup as the other enums; e.g. 2 gives ShouldQuit, while 4 finds no constant and
     * throws.
     */
    public static FormSession.ButtonActionStatusType swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + FormSession.ButtonActionStatusType.class + " with value " + swigValue);
    }

    private ButtonActionStatusType(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private ButtonActionStatusType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private ButtonActionStatusType(String swigName, FormSession.ButtonActionStatusType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Array order must match declaration order, or the direct-index check fails and lookup falls
     * back to the scan.
     */
    private static FormSession.ButtonActionStatusType[] swigValues = { None, RequestingConfirmation, ShouldQuit, WasNotHandled };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Result codes of setValue and updateValue, numbered 0 for SetValueStatus_NotChanged through 5
   * for SetValueStatus_AskForMoreInformation.
   */
  public final static class SetValue_Status {
    public final static FormSession.SetValue_Status SetValueStatus_NotChanged = new FormSession.SetValue_Status("SetValueStatus_NotChanged");
    public final static FormSession.SetValue_Status SetValueStatus_Ok = new FormSession.SetValue_Status("SetValueStatus_Ok");
    public final static FormSession.SetValue_Status SetValueStatus_NotValid = new FormSession.SetValue_Status("SetValueStatus_NotValid");
    public final static FormSession.SetValue_Status SetValueStatus_AlreadyExists = new FormSession.SetValue_Status("SetValueStatus_AlreadyExists");
    public final static FormSession.SetValue_Status SetValueStatus_EqualizationFailed = new FormSession.SetValue_Status("SetValueStatus_EqualizationFailed");
    public final static FormSession.SetValue_Status SetValueStatus_AskForMoreInformation = new FormSession.SetValue_Status("SetValueStatus_AskForMoreInformation");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * E.g. code 2 passes the direct check on swigValues[2] and gives SetValueStatus_NotValid; code
     * 6 fails both paths and throws.
     */
    public static FormSession.SetValue_Status swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + FormSession.SetValue_Status.class + " with value " + swigValue);
    }

    private SetValue_Status(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private SetValue_Status(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private SetValue_Status(String swigName, FormSession.SetValue_Status swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Six entries, so any code of 6 or more skips the direct index and can only fail the scan.
     */
    private static FormSession.SetValue_Status[] swigValues = { SetValueStatus_NotChanged, SetValueStatus_Ok, SetValueStatus_NotValid, SetValueStatus_AlreadyExists, SetValueStatus_EqualizationFailed, SetValueStatus_AskForMoreInformation };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  /**
   * Handle to a native request for extra input, with the same pointer, ownership and delete rules
   * as FormSession.
   */
  public static class AskForMoreInformation {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public AskForMoreInformation(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(FormSession.AskForMoreInformation obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_FormSession_AskForMoreInformation(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public boolean isNull() {
      return swigCPtr == 0;
    }

    public void setOwnership(boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
    }

    /**
     * Creates and owns a new native request tied to the given session's pointer; a null session is
     * sent as 0.
     */
    public  AskForMoreInformation(FormSession session) {
      this(swigJNI.new_FormSession_AskForMoreInformation(FormSession.getCPtr(session), session), true);
    }

    public void clear() {
      swigJNI.FormSession_AskForMoreInformation_clear(swigCPtr, this);
    }

    public boolean isValid() {
      return swigJNI.FormSession_AskForMoreInformation_isValid(swigCPtr, this);
    }

    public String getId() {
      return swigJNI.FormSession_AskForMoreInformation_getId(swigCPtr, this);
    }

    public String getDescription() {
      return swigJNI.FormSession_AskForMoreInformation_getDescription(swigCPtr, this);
    }

    /**
     * Actions wrapper is borrowed from the request and never freed by Java.
     */
    public Actions getActions() {
      return new Actions(swigJNI.FormSession_AskForMoreInformation_getActions(swigCPtr, this), false);
    }

    /**
     * The action is sent by pointer through getCPtr, so a null action reaches native code as 0.
     */
    public void completeWithAction(FormSession.AskForMoreInformation.Action action) {
      swigJNI.FormSession_AskForMoreInformation_completeWithAction(swigCPtr, this, FormSession.AskForMoreInformation.Action.getCPtr(action), action);
    }

    public void setId(String newId) {
      swigJNI.FormSession_AskForMoreInformation_setId(swigCPtr, this, newId);
    }

    public void setDescription(String description) {
      swigJNI.FormSession_AskForMoreInformation_setDescription(swigCPtr, this, description);
    }

    public void setValue(String key, FormValue valueToSet) {
      swigJNI.FormSession_AskForMoreInformation_setValue(swigCPtr, this, key, FormValue.getCPtr(valueToSet), valueToSet);
    }

    public boolean isCompletingAction() {
      return swigJNI.FormSession_AskForMoreInformation_isCompletingAction(swigCPtr, this);
    }

    /**
     * Handle to one native choice within a request, with its own owned-or-borrowed pointer and
     * idempotent delete.
     */
    public static class Action {
      private transient long swigCPtr;
      protected transient boolean swigCMemOwn;

      public Action(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
      }

      public static long getCPtr(FormSession.AskForMoreInformation.Action obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
      }

      protected void finalize() {
        delete();
      }

      public synchronized void delete() {
        if (swigCPtr != 0) {
          if (swigCMemOwn) {
            swigCMemOwn = false;
            swigJNI.delete_FormSession_AskForMoreInformation_Action(swigCPtr);
          }
          swigCPtr = 0;
        }
      }

      public boolean isNull() {
        return swigCPtr == 0;
      }

      public void setOwnership(boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
      }

      /**
       * Each of the three constructors creates a new native Action and owns it.
       */
      public  Action() {
        this(swigJNI.new_FormSession_AskForMoreInformation_Action__SWIG_0(), true);
      }

      /**
       * Builds the native action from a numeric id and a name string.
       */
      public  Action(long acId, String acName) {
        this(swigJNI.new_FormSession_AskForMoreInformation_Action__SWIG_1(acId, acName), true);
      }

      /**
       * Creates a separate native Action from other's pointer; the new wrapper owns it apart from
       * other.
       */
      public  Action(FormSession.AskForMoreInformation.Action other) {
        this(swigJNI.new_FormSession_AskForMoreInformation_Action__SWIG_2(FormSession.AskForMoreInformation.Action.getCPtr(other), other), true);
      }

      public long getId() {
        return swigJNI.FormSession_AskForMoreInformation_Action_getId(swigCPtr, this);
      }

      public String getName() {
        return swigJNI.FormSession_AskForMoreInformation_Action_getName(swigCPtr, this);
      }

      public boolean isValid() {
        return swigJNI.FormSession_AskForMoreInformation_Action_isValid(swigCPtr, this);
      }

      public void setId(long actionId) {
        swigJNI.FormSession_AskForMoreInformation_Action_setId(swigCPtr, this, actionId);
      }

      public void setName(long actionName) {
        swigJNI.FormSession_AskForMoreInformation_Action_setName(swigCPtr, this, actionName);
      }

    }

  }

  /**
   * Handle to the native result of a button press or button action, following the same ownership
   * and delete rules as the other handles.
   */
  public static class ButtonActionStatus {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ButtonActionStatus(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(FormSession.ButtonActionStatus obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          swigJNI.delete_FormSession_ButtonActionStatus(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public boolean isNull() {
      return swigCPtr == 0;
    }

    public void setOwnership(boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
    }

    /**
     * Creates and owns a new native status object; the session's button methods instead return
     * owned wrappers around native results.
     */
    public  ButtonActionStatus() {
      this(swigJNI.new_FormSession_ButtonActionStatus(), true);
    }

    public boolean isRequestingConfirmation() {
      return swigJNI.FormSession_ButtonActionStatus_isRequestingConfirmation(swigCPtr, this);
    }

    public boolean shouldQuit() {
      return swigJNI.FormSession_ButtonActionStatus_shouldQuit(swigCPtr, this);
    }

    public boolean shouldRefreshForms() {
      return swigJNI.FormSession_ButtonActionStatus_shouldRefreshForms(swigCPtr, this);
    }

    public boolean wasHandled() {
      return swigJNI.FormSession_ButtonActionStatus_wasHandled(swigCPtr, this);
    }

    public String getTitle() {
      return swigJNI.FormSession_ButtonActionStatus_getTitle(swigCPtr, this);
    }

    public String getMessage() {
      return swigJNI.FormSession_ButtonActionStatus_getMessage(swigCPtr, this);
    }

  }

}
