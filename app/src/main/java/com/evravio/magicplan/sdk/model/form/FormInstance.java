/*
 * Holds only the native address it is given: the constructor passes it to NativeObject and both
 * lifecycle hooks are empty, so no Java call allocates or frees the form values.
 */
package com.evravio.magicplan.sdk.model.form;

import com.evravio.magicplan.sdk.NativeObject;

/**
 * Java peer of the native form instance (the stored values) of a form session. The session owns
 * the object; this peer only wraps its address.
 */
public class FormInstance extends NativeObject {
	private static final long serialVersionUID = 1L;

	public FormInstance(long cPtr) {
		super(cPtr);
	}

	@Override
	protected void createNative() {
		// Never called: a form instance is only wrapped, never created from Java.
	}

	@Override
	protected void destroyNative() {
		// Never called: the wrapped object belongs to the native form session.
	}
}
