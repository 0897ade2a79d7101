/*
 * Immutable description of a form field that native code builds. The constructor turns the native
 * type ordinal into a FieldType and replaces null texts with "", so the label, image name and
 * description getters never return null.
 */
package com.evravio.magicplan.sdk.model.form;

import java.io.Serializable;

/**
 * One field of a form, as the native form session describes it when it fills the field list of
 * FormSession.prepareForEdit. It is a plain value; the session addresses a field by its id.
 */
public class Field implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Kind of value the field holds, which decides the cell FormFragment builds for it. The native
	 * side passes the ordinal of these constants.
	 */
	public enum FieldType {
		Text, MultiLineText, Boolean, List, Int, Float, Distance, Date, Time, Image, Color, Svg,
		Label, Separator, Form, Button
	}

	private String mId;
	private FieldType mType;
	private String mLabel;
	private String mImageName;
	private String mDescription;
	private boolean mCanTriggerAnnotation;
	private boolean mFieldMultiplicity;

	/**
	 * Called by the native form session. type is an ordinal of FieldType; null texts become "".
	 */
	public Field(String id, int type, String label, String imageName, String description,
			boolean canTriggerAnnotation, boolean fieldMultiplicity) {
		// The id is kept as given, null included.
		mId = id;
		// An ordinal outside 0 to 15 throws ArrayIndexOutOfBoundsException.
		mType = FieldType.values()[type];
		mLabel = (label != null) ? label : "";
		mImageName = (imageName != null) ? imageName : "";
		mDescription = (description != null) ? description : "";
		mCanTriggerAnnotation = canTriggerAnnotation;
		mFieldMultiplicity = fieldMultiplicity;
	}

	public String getId() {
		return mId;
	}

	public FieldType getType() {
		return mType;
	}

	public String getLabel() {
		return mLabel;
	}

	/**
	 * "" when the field has no image.
	 */
	public String getImageName() {
		return mImageName;
	}

	/**
	 * "" when the field has no description.
	 */
	public String getDescription() {
		return mDescription;
	}

	/**
	 * True for a boolean field whose switch also cycles through the annotation states.
	 */
	public boolean canTriggerAnnotation() {
		return mCanTriggerAnnotation;
	}

	/**
	 * True when the field holds several values (one cell per value).
	 */
	public boolean isFieldMultiplicity() {
		return mFieldMultiplicity;
	}
}
