/*
 * Wraps a native form built for one symbol. Construct it, call buildForm for the item to edit, set
 * defaults and change values through a FormSession, then call save; getExistingID then gives the
 * id.
 */
package com.evravio.magicplan.sdk.model.form;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.editor.form.FormSession;

/**
 * Java peer of a native dynamic form: the form that creates or edits a custom attribute or a
 * custom category of a symbol. All methods are native.
 */
public class DynamicForm extends NativeObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the native form for the symbol symbolId.
	 */
	public DynamicForm(String symbolId) {
		super();
		nativeInit(symbolId);
	}

	protected native void createNative();
	protected native void destroyNative();
	private native void nativeInit(String symbolId);

	/**
	 * The symbol instance the form edits, or null when the form could not be set up.
	 */
	public native SymbolInstance getSymbolInstance();
	/**
	 * Builds the fields for id: "" for a new custom attribute, otherwise the id of the attribute,
	 * category or symbol to edit.
	 */
	public native void buildForm(String id);
	public native void setDefaultValues(FormSession formSession);
	public native void changeValue(FormSession formSession, String fieldId, String value, boolean update);
	/**
	 * Id of the attribute or category the form edits or has created.
	 */
	public native String getExistingID();
	public native void save();
}
