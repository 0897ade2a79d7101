/*
 * Serializable value holding a catalogue category's id and localized name, built by the symbols
 * screens from native categories; its getters never return null.
 */
package com.evravio.magicplan.sdk.symbols;

import java.io.Serializable;

/**
 * A category of the symbol catalogue, as a plain value: its id and its name in the current
 * language.
 */
public class Category implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mId;
	private String mName;

	/**
	 * Null texts become "".
	 */
	public Category(String id, String name) {
		mId = (id != null) ? id : "";
		mName = (name != null) ? name : "";
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}
}
