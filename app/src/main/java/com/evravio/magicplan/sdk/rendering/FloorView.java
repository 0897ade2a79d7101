package com.evravio.magicplan.sdk.rendering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evravio.magicplan.sdk.model.Floor;

/**
 * Draws a floor of a plan.
 */
public class FloorView extends View
{
    /**
     * What draws the floor; it needs a context for its resources.
     */
    public static class Renderer
    {
        private Context mContext;

        public void setContext(Context context)
        {
            mContext = context;
        }
    }

    private final Renderer mRenderer = new Renderer();
    private Floor mFloor;
    private float mScale = 1f;
    private float mOffsetX;
    private float mOffsetY;

    public FloorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public Renderer getRenderer()
    {
        return mRenderer;
    }

    public void setFloor(Floor floor)
    {
        mFloor = floor;
        invalidate();
    }

    /**
     * Fits the floor's rooms into a w × h view.
     */
    public void computeDefaultScaleAndOffset(int w, int h, Floor floor)
    {
        double width = 0;
        double height = 0;
        for (int i = 0; i < floor.getRoomCount(); i++) {
            double[] dimensions = floor.getRoomAt(i).getMainDimensions();
            width = Math.max(width, dimensions[0]);
            height = Math.max(height, dimensions[1]);
        }
        mScale = (width > 0 && height > 0) ? (float) Math.min(w / width, h / height) : 1f;
        mOffsetX = (float) (w - width * mScale) / 2f;
        mOffsetY = (float) (h - height * mScale) / 2f;
    }
}
