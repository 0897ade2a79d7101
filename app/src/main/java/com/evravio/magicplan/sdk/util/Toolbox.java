/*
 * Formats a distance for the capture screens, passing to Utils either the settings unit or fixed
 * metres.
 */
package com.evravio.magicplan.sdk.util;

/**
 * Number formats of the capture screens.
 */
public class Toolbox
{
    /**
     * In the unit and precision chosen in the settings, or else in metres to the centimetre.
     */
    public static String formatDistance(double meters, boolean inSettingsUnit)
    {
        return inSettingsUnit ? Utils.formatDistance(meters) : Utils.getDistanceInMeters(meters);
    }
}
