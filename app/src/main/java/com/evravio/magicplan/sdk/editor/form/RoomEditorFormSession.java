/*
 * Makes every commit also save the room editor, even when the commit reports failure, and then
 * returns the base session's own result unchanged.
 */
package com.evravio.magicplan.sdk.editor.form;

import com.evravio.magicplan.sdk.editor.RoomEditor;

/**
 * Form session on the item selected in a room editor: a commit also hands the edit to the editor,
 * which applies it to the room.
 */
public class RoomEditorFormSession extends FormSession {
	private static final long serialVersionUID = 1L;

	private final RoomEditor mRoomEditor;

	public RoomEditorFormSession(RoomEditor roomEditor) {
		super();
		mRoomEditor = roomEditor;
	}

	@Override
	public boolean commitEdit() {
		boolean committed = super.commitEdit();
		mRoomEditor.save();
		return committed;
	}
}
