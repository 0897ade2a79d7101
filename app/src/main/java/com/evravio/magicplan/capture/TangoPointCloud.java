package com.evravio.magicplan.capture;

import android.graphics.Color;

import java.nio.FloatBuffer;

import org.rajawali3d.materials.Material;

/**
 * Tango Point Cloud rendered in 3D.
 */
public class TangoPointCloud extends TangoPoints {
    public static final float CLOUD_MAX_Z = 5.f;
    public static final float HUE_BEGIN = 0.f;
    public static final float HUE_END = 320.f;
    public static final int PALETTE_SIZE = 360;

    /**
     * Built once per instance as fields initialize, before the constructor body runs.
     */
    private final int[] mPalette = createPalette();
    private float[] mColorArray;

    /**
     * Creates new point cloud.
     * @param maxSize point cloud max size
     */
    public TangoPointCloud(int maxSize) {
        super(maxSize, true);

        // Four floats (RGBA) per point; the pointCount given to updateCloud must not exceed
        // maxSize or the color writes run past this array.
        mColorArray = new float[maxSize * 4];

        Material pMaterial = new Material();
        pMaterial.useVertexColors(true);
        setMaterial(pMaterial);
    }

    /**
     * Create color palette.
     * @return new color palette
     */
    private int[] createPalette() {
        final int[] palette = new int[PALETTE_SIZE];
        final float[] hsv = new float[3];
        hsv[2] = 1;
        hsv[1] = 1;
        for (int i = 0; i < PALETTE_SIZE; ++i) {
            // Hue runs from 0 up to just under 320 degrees, e.g. i = 180 gives 160 and i = 359
            // gives about 319.
            hsv[0] = HUE_BEGIN + HUE_END * i / PALETTE_SIZE;
            palette[i] = Color.HSVToColor(hsv);
        }

        return palette;
    }

    /**
     * Calculate point cloud colors.
     * @param pointCount point cound
     * @param pointCloudBuffer point cloud points
     */
    private void calculateColors(int pointCount, final FloatBuffer pointCloudBuffer) {
        final float[] points = new float[pointCount * 3];

        // Rewound before reading so all pointCount * 3 floats come from the start, and after so
        // updatePoints also reads from position 0.
        pointCloudBuffer.rewind();
        pointCloudBuffer.get(points);
        pointCloudBuffer.rewind();

        final int lastColorIndex = mPalette.length - 1;

        for (int i = 0; i < pointCount; ++i) {
            // Depth z maps linearly onto the palette: z = 2.5 gives index 180; z at or beyond 5
            // clamps to 359 and negative z to 0.
            final int colorIndex = Math.max((int)Math.min(points[i * 3 + 2] / CLOUD_MAX_Z * mPalette.length, lastColorIndex), 0);
            final int color = mPalette[colorIndex];

            mColorArray[i * 4] = Color.red(color) / 255.f;
            mColorArray[i * 4 + 1] = Color.green(color) / 255.f;
            mColorArray[i * 4 + 2] = Color.blue(color) / 255.f;
            mColorArray[i * 4 + 3] = Color.alpha(color) / 255.f;
        }
    }

    /**
     * Update point cloud.
     * @param pointCount point cound
     * @param pointBuffer point cloud points
     */
    public void updateCloud(int pointCount, final FloatBuffer pointBuffer) {
        calculateColors(pointCount, pointBuffer);
        updatePoints(pointCount, pointBuffer, mColorArray);
    }
}
