/*
 * Picker whose shot titles alternate between the floor line and the ceiling line.
 */
package com.evravio.magicplan.sdk.capture;

import com.evravio.magicplan.common.R;

/**
 * The shots of the wall height: first the line where a wall meets the floor, then the line where
 * it meets the ceiling.
 */
public class GroundCeilingPickerActivity extends CapturePickerActivity
{
	@Override
	protected String getShotTitle(int index)
	{
		// Even indexes ask for the floor and odd ones for the ceiling: 0 floor, 1 ceiling, 2
		// floor.
		return getString(index % 2 == 0 ? R.string.ShotFloorLine : R.string.ShotCeilingLine);
	}
}
