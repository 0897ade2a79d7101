/*
 * Serializable value for one catalogue symbol, sent back as an Intent extra by SymbolsActivity;
 * all three texts default to "" and the constructor maps null to "", so the getters never return
 * null.
 */
package com.evravio.magicplan.sdk.symbols;

import java.io.Serializable;

/**
 * A symbol of the catalogue (a kind of object that can be placed in a plan), as a plain value:
 * its id, its name and its description in the current language. The empty Symbol() has none.
 */
public class Symbol implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mId = "";
	private String mName = "";
	private String mDescription = "";

	/**
	 * Leaves id, name and description at "".
	 */
	public Symbol() {
	}

	/**
	 * Null texts become "".
	 */
	public Symbol(String id, String name, String description) {
		mId = (id != null) ? id : "";
		mName = (name != null) ? name : "";
		mDescription = (description != null) ? description : "";
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getDescription() {
		return mDescription;
	}
}
