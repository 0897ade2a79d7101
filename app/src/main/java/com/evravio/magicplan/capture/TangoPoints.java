/*
 * Preallocates every buffer for maxSize points once, with an index array from 0 to maxSize - 1, so
 * an update only copies coordinates and colours in and changes how many indices are drawn. Normals
 * and texture coordinates are allocated for setData but never written by this class.
 */
package com.evravio.magicplan.capture;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import org.rajawali3d.Object3D;

/**
 * A cloud of up to maxSize points, drawn as GL points, optionally coloured point by point. The
 * points and colours live in the geometry's buffers; each update copies them there and hands
 * them on to the GL buffers.
 */
public class TangoPoints extends Object3D {
    private final int mMaxSize;

    public TangoPoints(int maxSize, boolean createColors) {
        super();
        mMaxSize = maxSize;
        // Identity indices: drawing n indices draws the first n points in buffer order.
        int[] indices = new int[maxSize];
        for (int i = 0; i < maxSize; i++) {
            indices[i] = i;
        }
        // Vertices and colours are GL_STREAM_DRAW because each update rewrites them; normals,
        // texture coordinates and indices stay static.
        setData(new float[maxSize * 3], GLES20.GL_STREAM_DRAW,
                new float[maxSize * 3], GLES20.GL_STATIC_DRAW,
                new float[maxSize * 2], GLES20.GL_STATIC_DRAW,
                createColors ? new float[maxSize * 4] : null, GLES20.GL_STREAM_DRAW,
                indices, GLES20.GL_STATIC_DRAW, true);
        setDrawingMode(GLES20.GL_POINTS);
        setTransparent(true);
    }

    /**
     * Shows the first pointCount points of the buffer (x, y, z each), coloured with the RGBA
     * values given (4 each), if the cloud has colours. Points past maxSize are left out.
     */
    protected void updatePoints(int pointCount, FloatBuffer points, float[] rgbaColors) {
        int count = Math.min(pointCount, mMaxSize);
        FloatBuffer vertices = mGeometry.getVertices();
        // clear resets position and limit so the copy starts at the buffer's beginning.
        vertices.clear();
        // Rewound before and after, so the caller's buffer is read from its start and left there;
        // it must hold at least count * 3 floats.
        points.rewind();
        for (int i = 0; i < count * 3; i++) {
            vertices.put(points.get());
        }
        points.rewind();
        mGeometry.changeBufferData(mGeometry.getVertexBufferInfo(), vertices, 0, count * 3);
        FloatBuffer colors = mGeometry.getColors();
        if (colors != null && rgbaColors != null) {
            colors.clear();
            // rgbaColors must hold at least count * 4 values; e.g. 1000 points need 4000.
            colors.put(rgbaColors, 0, count * 4);
            mGeometry.changeBufferData(mGeometry.getColorBufferInfo(), colors, 0, count * 4);
        }
        // Only the first count indices are drawn, so points left over from an earlier, larger
        // update stay hidden.
        mGeometry.setNumIndices(count);
    }
}
