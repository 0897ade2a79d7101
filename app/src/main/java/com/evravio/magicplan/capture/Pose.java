package com.evravio.magicplan.capture;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

/**
 * Representation of a pose made of a position and an orientation.
 */
class Pose {
    /**
     * The fields hold the very objects passed in, and the getters return them. Mutating the
     * Vector3 or Quaternion changes this pose.
     */
    private final Quaternion mOrientation;
    private final Vector3 mPosition;

    public Pose(Vector3 position, Quaternion orientation) {
        mOrientation = orientation;
        mPosition = position;
    }

    /**
     * Returns the orientation of this pose.
     */
    public Quaternion getOrientation() {
        return mOrientation;
    }

    /**
     * Returns the position of this pose.
     */
    public Vector3 getPosition() {
        return mPosition;
    }

    @Override
    public String toString() {
        return "p:" + mPosition + ",q:" + mOrientation;
    }
}
