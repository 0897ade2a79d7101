/*
 * Wraps native calibration state (IMU, user height, posture, and wall heights) behind static Java
 * calls. Getters go straight to native code. Each Java wrapper first calls its native mutator and
 * then Preferences.save(), so any change made through these wrappers is saved right after it is
 * applied. Calling the native* methods directly applies the change without that save.
 */
package com.evravio.magicplan.sdk.capture;

import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.util.Preferences;

import java.io.Serializable;

public class CalibrationManager
{
	public static native double computeWallHeight(double floorRawPitch, double ceilingRawPitch, double floorCorrection, double ceilingCorrection);
	public static native boolean isUserHeightDone();
	public static native double getUserHeight();
	public static native void nativeSetUserHeight(double h);
	public static native void nativeResetUserHeightCalibration();
	public static native double getMinWallHeight();
	public static native double getMaxWallHeight();
	public static native boolean isImuCalibrationDone();
	public static native boolean isImuCalibrationFailed();
	public static native void nativeResetImuCalibration();
	public static native String getUserPostureInfo();
	public static native boolean isUserPostureCalibrationDone();
	public static native void nativeProcessUserPosture(PitchCorrection[] correctonData);
	public static native void nativeResetUserPostureCalibration();

	/**
	 * Pairs one raw pitch reading with its correction; an array of these is the input that
	 * processUserPosture hands to native posture processing.
	 */
	public static class PitchCorrection implements Serializable
	{
		private static final long serialVersionUID = 1L;

		public double rawPitch;
		public double correction;
	}
	public static native String getImuInfo();

	public static native void nativeSetCalibrationWallHeight(double wallHeight);
	public static native double getCalibrationWallHeight();
	static native int nativeSetWallHeight(double wallHeight, boolean forceConfirmation);
	/**
	 * The constant order is part of the native contract: setWallHeight uses the returned int as an
	 * index into values(), so 0 is Valid, 1 TooHigh, 2 TooLow, 3 WarningHigh and 4 WarningLow.
	 * Reordering the constants changes every mapping.
	 */
	public enum WallHeightStatus {WallHeightStatus_Valid, WallHeightStatus_TooHigh, WallHeightStatus_TooLow, WallHeightStatus_WarningHigh, WallHeightStatus_WarningLow};
	public static native double getWallHeight();

	public static native void setRoomCeilingHeight(Room room);

	public static void resetImuCalibration()
	{
		nativeResetImuCalibration();

		Preferences.save();
	}

	public static void resetUserHeightCalibration()
	{
		nativeResetUserHeightCalibration();

		Preferences.save();
	}

	public static void setUserHeight(double h)
	{
		nativeSetUserHeight(h);

		Preferences.save();
	}

	public static void processUserPosture(PitchCorrection[] correctonData)
	{
		nativeProcessUserPosture(correctonData);

		Preferences.save();
	}

	public static void resetUserPostureCalibration()
	{
		nativeResetUserPostureCalibration();

		Preferences.save();
	}

	public static void setCalibrationWallHeight(double wallHeight)
	{
		nativeSetCalibrationWallHeight(wallHeight);

		Preferences.save();
	}

	public static WallHeightStatus setWallHeight(double wallHeight)
	{
		// Defaults forceConfirmation to false.
		return setWallHeight(wallHeight, false);
	}

	public static WallHeightStatus setWallHeight(double wallHeight, boolean forceConfirmation)
	{
		int statusIndex = nativeSetWallHeight(wallHeight, forceConfirmation);
		// A native index outside 0..4 throws ArrayIndexOutOfBoundsException here, before
		// Preferences.save() runs. For example, 2 maps to WallHeightStatus_TooLow.
		WallHeightStatus status = WallHeightStatus.values()[statusIndex];

		Preferences.save();

		return status;
	}
}
