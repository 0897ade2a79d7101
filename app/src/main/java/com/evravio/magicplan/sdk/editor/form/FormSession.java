/*
 * Declares a Java handle for a native form-editing session, built on NativeObject. One constructor
 * leaves setup to the base class, and the other hands it an existing native pointer. Every
 * operation except getValueName is a native method. These methods take either a key string or a
 * Field, and several have index-taking variants next to them for fields that hold more than one
 * value.
 */
package com.evravio.magicplan.sdk.editor.form;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.model.Plan;
import com.evravio.magicplan.sdk.model.form.Field;
import com.evravio.magicplan.sdk.model.form.FormInstance;
import com.evravio.magicplan.sdk.model.form.SymbolInstance;

import java.util.ArrayList;

public class FormSession extends NativeObject {
    public FormSession() { }
    /**
     * Wraps a native object that already exists by passing its pointer to the base class, rather
     * than creating a new one.
     */
    public FormSession(long cPtr) { super(cPtr); }
	
	// ====================================================================================
    // native methods
	// ====================================================================================
	
    protected native void createNative();
    protected native void destroyNative();
    
    public native String getValue(String key);
    public native boolean hasChanged(Field field);
    public native boolean hasChangedAtIndex(Field field, int index);
    public native boolean canChange(Field field);
	public native boolean evaluateCondition(Field field);
	/**
	 * Takes the symbol instance, the list of its fields and the plan together, so all three must
	 * be ready before editing starts.
	 */
	public native void prepareForEdit(SymbolInstance symbolInstance, ArrayList<Field> fields, Plan plan);
	/**
	 * The index variants from here on address one entry of a multi-valued key; getValueCount gives
	 * the number of entries to loop over.
	 */
	public native String getValueAtIndex(String key, int index);
	public native int getValueCount(String key);
	public native int setValue(String key, String value);
	public native int setValueAtIndex(String key, String value, int index);
	public native void addValue(String key, int valueIndex);
	public native void removeValue(String key, int valueIndex);
	public native int getButtonType(String key);
	public native int onButtonPressed(String key, String nativeKey);
	public native double getMinValue(String key);
	public native double getMaxValue(String key);
	public native FormInstance getFormInstance();
	public native String getButtonAction(String key);
	public native String getActionTitle(String key, String eventKey, boolean value);
	public native boolean commitEdit();
	public native void clearInjectedValues();
	public native boolean shouldStatusQuit(String key, String value);
	public native String getNativeValueName (Field field);
	public native SymbolInstance getSymbolInstance();
	
	// ====================================================================================
    // Non-native methods
	// ====================================================================================
    
    public String getValueName(Field field) {
		// Forwards unchanged to the native name lookup, so it returns exactly what
		// getNativeValueName returns.
		return getNativeValueName(field);		
	}
    
}
