/*
 * Holds this package's custom MAPS_RECEIVE permission name as a string constant.
 */
package com.evravio.stanleyfloorplan;

public final class Manifest {
    public final static class permission {
        public final static String MAPS_RECEIVE = "com.evravio.stanleyfloorplan.permission.MAPS_RECEIVE";
    }
    
}
