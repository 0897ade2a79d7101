/*
 * Draws a floor with one transform, screen = offset + metres × scale, which
 * computeDefaultScaleAndOffset fits to the shown rooms whenever the floor, the size or the data
 * changes, until a pan or pinch the view handles itself sets mUserMoved. setListener installs tap,
 * drag and pinch detectors; onTouchEvent feeds both and closes drags itself. Each drag or pinch
 * asks the Listener once at its start, and that answer decides for the whole gesture whether the
 * Listener gets the updates or the view moves. Native vectors read from rooms are copied into
 * floats and freed at once.
 */
package com.evravio.magicplan.sdk.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.evravio.magicplan.sdk.editor.ImportedBackground;
import com.evravio.magicplan.sdk.model.Floor;
import com.evravio.magicplan.sdk.model.Room;
import com.evravio.magicplan.sdk.swig.Furniture;
import com.evravio.magicplan.sdk.swig.PMRoom;
import com.evravio.magicplan.sdk.swig.Point;
import com.evravio.magicplan.sdk.swig.SymbolInstance;
import com.evravio.magicplan.sdk.swig.Vector2d;
import com.evravio.magicplan.sdk.swig.WallItem;
import com.evravio.magicplan.sdk.util.Utils;

/**
 * Draws a floor of a plan: its imported background, then each room's ground, walls, doors,
 * windows, objects and name; or only one room of it (setRoom). Lengths are metres, shown at a
 * scale (pixels per metre) and an offset that fit the rooms into the view until the user pans or
 * zooms. Touches go to the Listener in metres; a pan or pinch that it leaves moves or zooms the view.
 */
public class FloorView extends View
{
    /**
     * Phases passed as the state argument of onPan and onScale.
     */
    public static final int GESTURE_BEGAN = 0;
    public static final int GESTURE_CHANGED = 1;
    public static final int GESTURE_ENDED = 2;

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

    /**
     * Gestures in metres. A false answer to onPan or onScale leaves the gesture to the view.
     */
    public interface Listener
    {
        boolean onSingleTap(float x, float y, float scale);
        boolean onDoubleTap(float x, float y, float scale);
        boolean onPan(int state, float originX, float originY, float translationX, float translationY, float screenTranslationX, float screenTranslationY);
        boolean onScale(int state, float originX, float originY, float scale);
    }

    private final Renderer mRenderer = new Renderer();
    private Floor mFloor;
    private Room mRoom;
    private ImportedBackground mBackground;
    /**
     * Index into the floor's room list that onDraw fills in the selected colour; -1 matches no
     * index.
     */
    private int mSelectedRoom = -1;
    private double[] mSelectedWall;
    private float mScale = 1f;
    private float mOffsetX;
    private float mOffsetY;
    /**
     * Set by a pan or pinch the view handles itself; while set, refresh keeps the current scale
     * and offset, and setFloor clears it.
     */
    private boolean mUserMoved;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Listener mListener;
    private GestureDetector mGestures;
    private ScaleGestureDetector mScaleGestures;
    /**
     * mPanning spans one drag from its first scroll to finger up; the Handled flags keep the
     * Listener's answer from the gesture's start.
     */
    private boolean mPanning, mPanHandled, mScaling, mScaleHandled;
    /**
     * Gesture origin in metres, drag distance in pixels since finger down, and the pinch factor
     * multiplied since the pinch began.
     */
    private float mOriginX, mOriginY, mScreenTx, mScreenTy, mScaleTotal;

    public FloorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public Renderer getRenderer()
    {
        return mRenderer;
    }

    /**
     * Shows the floor fitted to the view, with its imported background.
     */
    public void setFloor(Floor floor)
    {
        mFloor = floor;
        mRoom = null;
        // Rebuilt for each floor from its plan and type, and null when there is no floor.
        mBackground = floor == null ? null : new ImportedBackground(floor.getPlan(), floor.getType());
        mUserMoved = false;
        refresh();
    }

    /**
     * Shows only this room of the floor.
     */
    public void setRoom(Room room)
    {
        // setFloor resets mRoom, so the room is set after it and refresh runs again to fit just
        // that room.
        setFloor(room.getFloor());
        mRoom = room;
        refresh();
    }

    /**
     * Highlights a room (index in the floor, -1 none) and a wall (x1, y1, x2, y2 or null).
     */
    public void setSelection(int roomIndex, double[] wall)
    {
        mSelectedRoom = roomIndex;
        mSelectedWall = wall;
        invalidate();
    }

    /**
     * Redraws after a change, fitted again unless the user has moved the view.
     */
    public void refresh()
    {
        // Before layout the size is 0 and the fit returns early; onSizeChanged calls refresh again
        // once there is a size.
        if (mFloor != null && !mUserMoved) {
            computeDefaultScaleAndOffset(getWidth(), getHeight(), mFloor);
        }
        invalidate();
    }

    public void setListener(Listener listener)
    {
        mListener = listener;
        // onTouchEvent routes events to the detectors only while the view is clickable.
        setClickable(true);
        mGestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                // Claiming the down event keeps the detector delivering taps and scrolls for this
                // touch.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                // The Listener's answer to a tap is ignored; the tap is consumed either way.
                mListener.onSingleTap(modelX(e.getX()), modelY(e.getY()), mScale);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e)
            {
                mListener.onDoubleTap(modelX(e.getX()), modelY(e.getY()), mScale);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy)
            {
                // While a pinch is under way, drags are ignored so two fingers do not also pan.
                if (mScaling || down == null) return true;
                if (!mPanning) {
                    mPanning = true;
                    mOriginX = modelX(down.getX());
                    mOriginY = modelY(down.getY());
                    // The answer to this start call decides who owns the whole drag.
                    mPanHandled = mListener.onPan(GESTURE_BEGAN, mOriginX, mOriginY, 0, 0, 0, 0);
                }
                // Totals since finger down, not steps; the Listener also gets them in metres, so
                // 150 px at 50 px per metre is 3 m.
                mScreenTx = move.getX() - down.getX();
                mScreenTy = move.getY() - down.getY();
                if (mPanHandled) {
                    mListener.onPan(GESTURE_CHANGED, mOriginX, mOriginY, mScreenTx / mScale, mScreenTy / mScale, mScreenTx, mScreenTy);
                } else {
                    // dx and dy are the step since the last scroll event, positive when the finger
                    // moves left or up, so the offset moves against them.
                    mOffsetX -= dx;
                    mOffsetY -= dy;
                    mUserMoved = true;
                }
                invalidate();
                return true;
            }
        });
        mScaleGestures = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector)
            {
                mScaling = true;
                // Reset so the total reported to the Listener starts at 1 for each pinch.
                mScaleTotal = 1f;
                mOriginX = modelX(detector.getFocusX());
                mOriginY = modelY(detector.getFocusY());
                mScaleHandled = mListener.onScale(GESTURE_BEGAN, mOriginX, mOriginY, 1f);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                float factor = detector.getScaleFactor();
                // Cumulative: steps of 1.1 then 1.2 report 1.32.
                mScaleTotal *= factor;
                if (mScaleHandled) {
                    mListener.onScale(GESTURE_CHANGED, mOriginX, mOriginY, mScaleTotal);
                } else {
                    // Zooms about the focus so the floor point under it stays put: focus 200,
                    // offset 100 and factor 2 give offset 0, and the point that showed at 200
                    // still shows at 200.
                    mOffsetX = detector.getFocusX() - (detector.getFocusX() - mOffsetX) * factor;
                    mOffsetY = detector.getFocusY() - (detector.getFocusY() - mOffsetY) * factor;
                    mScale *= factor;
                    mUserMoved = true;
                }
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector)
            {
                // Only a Listener that took the pinch hears its end.
                if (mScaleHandled) mListener.onScale(GESTURE_ENDED, mOriginX, mOriginY, mScaleTotal);
                mScaling = false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // With no Listener, or with clickable turned off, the default View handling applies.
        if (mListener == null || !isClickable()) return super.onTouchEvent(event);
        // The scale detector sees each event first, so mScaling is already set when the gesture
        // detector's onScroll runs for the same event.
        mScaleGestures.onTouchEvent(event);
        mGestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // GestureDetector has no end-of-scroll callback, so the drag is closed here on finger up
        // or cancel, with its last totals.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPanning) {
            if (mPanHandled) {
                mListener.onPan(GESTURE_ENDED, mOriginX, mOriginY, mScreenTx / mScale, mScreenTy / mScale, mScreenTx, mScreenTy);
            }
            mPanning = false;
            invalidate();
        }
        // Every event is consumed once a Listener is set.
        return true;
    }

    private float modelX(float x)
    {
        // Inverse of toScreen: with offset 100 and scale 50, pixel 350 is 5 m.
        return (x - mOffsetX) / mScale;
    }

    private float modelY(float y)
    {
        return (y - mOffsetY) / mScale;
    }

    /**
     * The point of the floor that shows at (x, y) of the view.
     */
    public PointF toModel(float x, float y)
    {
        return new PointF(modelX(x), modelY(y));
    }

    /**
     * Where a point of the floor shows in the view.
     */
    public PointF toScreen(double x, double y)
    {
        return new PointF((float) (mOffsetX + x * mScale), (float) (mOffsetY + y * mScale));
    }

    /**
     * Fits the floor's rooms (or the room shown alone) into a w × h view.
     */
    public void computeDefaultScaleAndOffset(int w, int h, Floor floor)
    {
        // With no size or no floor the current transform stays as it is.
        if (w <= 0 || h <= 0 || floor == null) return;
        // Sentinels: if no room adds a point, min stays above max.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < floor.getRoomCount(); i++) {
            Room room = floor.getRoomAt(i);
            // Compared by native address, so when one room is shown alone only its corners count.
            if (mRoom != null && room.getNativeObject() != mRoom.getNativeObject()) continue;
            float[] points = points(room.getSwigRoom(), false);
            for (int k = 0; k < points.length; k += 2) {
                minX = Math.min(minX, points[k]);
                maxX = Math.max(maxX, points[k]);
                minY = Math.min(minY, points[k + 1]);
                maxY = Math.max(maxY, points[k + 1]);
            }
        }
        if (minX > maxX) {
            // No room yet: ten metres across, the origin in the middle.
            mScale = Math.min(w, h) / 10f;
            mOffsetX = w / 2f;
            mOffsetY = h / 2f;
            return;
        }
        // At least 0.1 m, so an outline with no extent in one direction cannot divide by zero.
        float width = Math.max(maxX - minX, 0.1f);
        float height = Math.max(maxY - minY, 0.1f);
        // Fits the tighter direction with a margin: 8 m × 4 m in 1000 × 600 gives min(125, 150) ×
        // 0.85 = 106.25 px per metre.
        mScale = 0.85f * Math.min(w / width, h / height);
        // Centres the box: 8 m at 106.25 is 850 px, leaving 75 px each side, minus minX × scale to
        // bring the box's left edge there.
        mOffsetX = (w - width * mScale) / 2f - minX * mScale;
        mOffsetY = (h - height * mScale) / 2f - minY * mScale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without this the fit skipped at size 0 would never run.
        refresh();
    }

    /**
     * The outline's corners, x and y in turn, in metres or in pixels of the view.
     */
    private float[] points(PMRoom room, boolean screen)
    {
        int count = 0;
        while (room.getPointAt(count) != null) count++;
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Vector2d position = room.getPointAt(i).getObjectPosition();
            points[2 * i] = (float) (screen ? mOffsetX + position.x() * mScale : position.x());
            points[2 * i + 1] = (float) (screen ? mOffsetY + position.y() * mScale : position.y());
            // Frees the native vector once its coordinates are copied.
            position.delete();
        }
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(Color.WHITE);
        if (mFloor == null) return;
        // Not before the view has its size: the background's default scale is fitted to it.
        if (mBackground != null && getWidth() > 0 && mBackground.isVisible()) {
            // Moved and scaled so the background draws in metres; restore returns to pixels for
            // the rooms.
            canvas.save();
            canvas.translate(mOffsetX, mOffsetY);
            canvas.scale(mScale, mScale);
            mBackground.draw(canvas, mScale, this);
            canvas.restore();
        }
        for (int i = 0; i < mFloor.getRoomCount(); i++) {
            Room room = mFloor.getRoomAt(i);
            // Native address comparison again: with a room set, only it is drawn, and it keeps its
            // floor index for the selection check.
            if (mRoom == null || room.getNativeObject() == mRoom.getNativeObject()) {
                drawRoom(canvas, room, i == mSelectedRoom);
            }
        }
        // Anything but four numbers draws no wall highlight.
        if (mSelectedWall != null && mSelectedWall.length == 4) {
            PointF a = toScreen(mSelectedWall[0], mSelectedWall[1]);
            PointF b = toScreen(mSelectedWall[2], mSelectedWall[3]);
            // Six density-independent pixels wide at any zoom.
            stroke(0xFFE8710A, 6 * getResources().getDisplayMetrics().density);
            canvas.drawLine(a.x, a.y, b.x, b.y, mPaint);
        }
    }

    private void stroke(int color, float width)
    {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
    }

    private void drawRoom(Canvas canvas, Room room, boolean selected)
    {
        PMRoom swigRoom = room.getSwigRoom();
        float[] p = points(swigRoom, true);
        // Fewer than three corners draws nothing for the room, not even its name.
        if (p.length < 6) return;
        Path outline = new Path();
        outline.moveTo(p[0], p[1]);
        for (int k = 2; k < p.length; k += 2) {
            outline.lineTo(p[k], p[k + 1]);
        }
        outline.close();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(selected ? 0xFFBFDCF5 : 0xFFF4EBDC);
        canvas.drawPath(outline, mPaint);
        // Wall thickness in metres turned into pixels, never thinner than 2 px.
        float wall = (float) Math.max(2, swigRoom.getWallThickness() * mScale);
        stroke(0xFF3A3A3A, wall);
        mPaint.setStrokeJoin(Paint.Join.MITER);
        canvas.drawPath(outline, mPaint);

        // Doors and windows: a gap in the wall, then a door leaf or a window pane.
        for (long i = 0; i < swigRoom.getWallItemsCount(); i++) {
            WallItem item = swigRoom.getWallItemAt(i);
            Vector2d c = item.getObjectPosition();
            // The rotation goes to cos and sin, so it is in radians; a and b lie half the item's
            // width either side of its centre along that direction.
            double angle = item.getObjectRotation(), half = item.getWidth() / 2;
            double ux = Math.cos(angle), uy = Math.sin(angle);
            PointF a = toScreen(c.x() - ux * half, c.y() - uy * half);
            PointF b = toScreen(c.x() + ux * half, c.y() + uy * half);
            c.delete();
            // White and 2 px wider than the wall, so it hides the wall along the item.
            stroke(Color.WHITE, wall + 2);
            canvas.drawLine(a.x, a.y, b.x, b.y, mPaint);
            if ("door".equals(item.getSymbolID())) {
                int orientation = item.getOrientation();
                // Bit 2 of the orientation picks which end holds the hinge, bit 1 which side of
                // the wall the leaf opens to.
                PointF hinge = (orientation & 2) == 0 ? a : b;
                float side = (orientation & 1) == 0 ? 1 : -1;
                float leaf = (float) (item.getWidth() * mScale) * side;
                stroke(0xFF8B5A2B, 3);
                // The leaf runs at right angles to the wall, as long as the door is wide: at
                // rotation 0 it goes straight down the screen, or up when side is -1.
                canvas.drawLine(hinge.x, hinge.y, hinge.x - (float) uy * leaf, hinge.y + (float) ux * leaf, mPaint);
            } else {
                stroke(0xFF2F80ED, 4);
                canvas.drawLine(a.x, a.y, b.x, b.y, mPaint);
            }
        }

        // Objects: a box of their size (half a metre when it has none) with their symbol.
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (long i = 0; i < swigRoom.getObjectsCount(); i++) {
            SymbolInstance object = swigRoom.getObjectAt(i);
            // Reads the object's width and depth through a Furniture wrapper of the same native
            // address; false leaves ownership where it was.
            Furniture furniture = new Furniture(SymbolInstance.getCPtr(object), false);
            double w = furniture.getWidth() > 0 ? furniture.getWidth() : 0.5;
            double d = furniture.getDepth() > 0 ? furniture.getDepth() : 0.5;
            Vector2d c = object.getObjectPosition();
            // The box is axis-aligned around the position: width along x, depth along y.
            PointF a = toScreen(c.x() - w / 2, c.y() - d / 2);
            PointF b = toScreen(c.x() + w / 2, c.y() + d / 2);
            c.delete();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF9CC5A1);
            canvas.drawRect(a.x, a.y, b.x, b.y, mPaint);
            stroke(0xFF2E5E36, 2);
            canvas.drawRect(a.x, a.y, b.x, b.y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF1E3D23);
            // The symbol ID sits one text size below the box's lower edge.
            canvas.drawText(object.getSymbolID(), (a.x + b.x) / 2, b.y + textSize, mPaint);
        }

        // The name and surface in the middle of the room.
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        // Centre of the outline's bounding box in pixels, which for an L-shaped room can fall
        // outside the room.
        for (int k = 0; k < p.length; k += 2) {
            minX = Math.min(minX, p[k]);
            maxX = Math.max(maxX, p[k]);
            minY = Math.min(minY, p[k + 1]);
            maxY = Math.max(maxY, p[k + 1]);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(textSize * 1.2f);
        // Name at the centre, surface 1.3 text sizes below it; the text size is then reset for the
        // next room.
        canvas.drawText(room.getName(), (minX + maxX) / 2, (minY + maxY) / 2, mPaint);
        mPaint.setTextSize(textSize);
        canvas.drawText(Utils.formatArea(room.getSurface()), (minX + maxX) / 2, (minY + maxY) / 2 + textSize * 1.3f, mPaint);
    }
}
