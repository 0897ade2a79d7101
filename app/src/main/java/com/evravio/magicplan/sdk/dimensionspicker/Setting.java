/*
 * Each constant fixes a measuring system and the smallest step a distance is shown or entered in.
 */
package com.evravio.magicplan.sdk.dimensionspicker;

/**
 * Unit and precision used to show and enter distances. The ordinal is what Preferences stores, so
 * new constants go at the end.
 */
public enum Setting
{
    _0_00m(System.METRIC, 0.01),
    /**
     * The imperial step is 1.0 / 8.0 = 0.125 inch, an eighth of an inch.
     */
    f_i_8(System.IMPERIAL, 1.0 / 8.0);

    public enum System
    {
        METRIC,
        IMPERIAL
    }

    public final System system;
    /** Smallest step: metres for METRIC, inches for IMPERIAL. */
    public final double precision;
    public boolean enabled = true;

    Setting(System system, double precision)
    {
        this.system = system;
        this.precision = precision;
    }
}
