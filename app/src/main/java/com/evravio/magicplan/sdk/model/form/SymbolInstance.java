/*
 * Wraps a native symbol instance by its address, with empty create and destroy hooks, and exposes
 * one native query for the symbol the instance came from.
 */
package com.evravio.magicplan.sdk.model.form;

import com.evravio.magicplan.sdk.NativeObject;
import com.evravio.magicplan.sdk.symbols.Symbol;

/**
 * Java peer of a native symbol instance (an object of a plan, or a standalone form holder such as
 * the industries instance). The native side owns the object; this peer only wraps its address.
 */
public class SymbolInstance extends NativeObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Callers pass an address made on the native side; the constructor only stores it through
	 * NativeObject.
	 */
	public SymbolInstance(long cPtr) {
		super(cPtr);
	}

	@Override
	protected void createNative() {
		// Never called: a symbol instance is only wrapped, never created from Java.
	}

	@Override
	protected void destroyNative() {
		// Never called: the wrapped object belongs to the native side.
	}

	/**
	 * The symbol this instance was made from, or null when the instance has none.
	 */
	public native Symbol getSymbol();
}
