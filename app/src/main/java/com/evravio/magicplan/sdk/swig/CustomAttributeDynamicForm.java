/*
 * Wraps a native custom-attribute form that is also a DynamicForm. The constructor gives the base
 * class a handle converted by CustomAttributeDynamicForm_SWIGUpcast while keeping its own. delete
 * frees this level first and then defers to the base. Field and form lookups return null on a zero
 * handle, otherwise new owned wrappers.
 */
package com.evravio.magicplan.sdk.swig;

public class CustomAttributeDynamicForm extends DynamicForm {
	/**
	 * Handle for this subclass, kept apart from the base class handle, which can differ after the
	 * upcast.
	 */
	private transient long swigCPtr;

	public CustomAttributeDynamicForm(long cPtr, boolean cMemoryOwn) {
		super(swigJNI.CustomAttributeDynamicForm_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(CustomAttributeDynamicForm obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Clears the inherited ownership flag before calling super.delete, so the flag is already
	 * false when the base delete runs.
	 */
	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				swigJNI.delete_CustomAttributeDynamicForm(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	@Override
	public boolean isNull() {
		return swigCPtr == 0;
	}

	@Override
	public void setOwnership(boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
	}

	public static Field GetCustomAttributesListField(Symbol symbol) {
		long cPtr = swigJNI.CustomAttributeDynamicForm_GetCustomAttributesListField(Symbol.getCPtr(symbol), symbol);
		return (cPtr == 0) ? null : new Field(cPtr, true);
	}

	public CustomAttributeDynamicForm(String symbolID, String formID) {
		this(swigJNI.new_CustomAttributeDynamicForm__SWIG_0(symbolID, formID), true);
	}

	public CustomAttributeDynamicForm(Symbol symbol) {
		this(swigJNI.new_CustomAttributeDynamicForm__SWIG_1(Symbol.getCPtr(symbol), symbol), true);
	}

	public Field getField() {
		long cPtr = swigJNI.CustomAttributeDynamicForm_getField(swigCPtr, this);
		return (cPtr == 0) ? null : new Field(cPtr, true);
	}

	public Form getForm() {
		long cPtr = swigJNI.CustomAttributeDynamicForm_getForm(swigCPtr, this);
		return (cPtr == 0) ? null : new Form(cPtr, true);
	}

}
