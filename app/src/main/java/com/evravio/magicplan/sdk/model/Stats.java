/*
 * Plain serializable totals that Floor.getFloorStats fills and Plan.getPlanStats adds up.
 */
package com.evravio.magicplan.sdk.model;

import java.io.Serializable;

/**
 * Surfaces (m²), volume (m³), perimeter (m) and room counts of a floor or a plan.
 */
public class Stats implements Serializable
{
    private static final long serialVersionUID = 1L;

    public double areaSum;
    public double areaWithInteriorWallsOnly;
    public double areaWithoutWalls;
    public double volume;
    public double perimeter;
    public int rooms;
    public int bedrooms;
    public int offices;
    public int bathrooms;
    public int conferences;
    public int windows;

    /**
     * Adds every field of other into this one. Because Floor fills each pair with one count,
     * bedrooms and offices stay equal: 2 plus 3 gives 5 in both.
     */
    public void add(Stats other)
    {
        areaSum += other.areaSum;
        areaWithInteriorWallsOnly += other.areaWithInteriorWallsOnly;
        areaWithoutWalls += other.areaWithoutWalls;
        volume += other.volume;
        perimeter += other.perimeter;
        rooms += other.rooms;
        bedrooms += other.bedrooms;
        offices += other.offices;
        bathrooms += other.bathrooms;
        conferences += other.conferences;
        windows += other.windows;
    }
}
