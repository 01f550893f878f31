/*
 * Keeps two kinds of content: strokes burned into an offscreen bitmap that is created at every
 * size change, and a list of Sticker objects drawn over it on each frame. Touch handling branches
 * on drawMode. Drawing writes line segments straight into strokeBitmap between successive touch
 * points. Sticker mode follows one selected index from DOWN to UP and shows the bin only while a
 * sticker is dragged. Colour and eraser state are read from GraphDrawActivity at each touch down,
 * and finished strokes are counted in ColoringAssets.strokeCount.
 */
package com.elvelio.preschool.kidscoloring.view.ui.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.R;

import java.util.ArrayList;

import unnamed.ColoringAssets;
import unnamed.PrefsHelper;

/**
 * The graph screen's drawing layer, shaped like DrawingPicture_ImgEdit and transparent over the
 * page. In drawMode a drag paints a stroke in the screen's selectedColor (or erases while
 * GraphDrawActivity.eraserMode is on); otherwise it drags stickers, and one dropped on the bin in the
 * bottom-right corner is removed. Strokes are kept in a bitmap of the view's size.
 */
public final class DrawingPicture_Graph extends View {
    /**
     * The constructor casts its context, so this view can only be inflated inside
     * GraphDrawActivity.
     */
    public GraphDrawActivity activity;
    public boolean drawMode = true;
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public Bitmap strokeBitmap;
    public Canvas strokeCanvas;
    public Paint paint;
    public float startX, startY;
    /**
     * -1 means no sticker is being dragged; it is set on DOWN and cleared on every UP.
     */
    public int selectedSticker = -1;
    /**
     * The last touch point in whole pixels, from which moveSticker takes the drag delta.
     */
    public int lastTouchX, lastTouchY;
    public Bitmap deleteIcon, deleteIconSelected;
    public final RectF deleteIconBounds = new RectF();
    public boolean showDeleteIcon, overDeleteIcon;
    public PrefsHelper soundPlayer;

    public DrawingPicture_Graph(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        activity = (GraphDrawActivity) context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20.0f);
        soundPlayer = new PrefsHelper(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete);
        deleteIconSelected = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete_sel);
    }

    /** Sizes the stroke bitmap, the stickers (a quarter of the width) and the bin to the view. */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new, empty bitmap replaces the old one, so strokes drawn before a size change do not
        // carry over.
        strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokeBitmap);
        // A 1080-px-wide view gives 270-px stickers; stickers created earlier keep the bounds they
        // were built with.
        stickerHeight = Math.round(w / 4.0f);
        stickerWidth = stickerHeight;
        float iconSize = w / 5.3f;
        // The bin is w/5.3 square, in the bottom-right corner and lifted by h/50: for a 1080 by
        // 1920 view it is about 204 px wide, with its bottom 38.4 px above the edge.
        deleteIconBounds.set(w - iconSize, h - iconSize - h / 50.0f, w, h - h / 50.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0.0f, 0.0f, null);
        }
        for (Sticker sticker : stickers) {
            // Drawn at the sticker's position and at its bitmap's own size, not at its bounds.
            canvas.drawBitmap(sticker.bitmap, sticker.positionX, sticker.positionY, sticker.paint);
        }
        if (showDeleteIcon) {
            // The icon is scaled into deleteIconBounds; the selected variant shows while the
            // finger is over it.
            canvas.drawBitmap(overDeleteIcon ? deleteIconSelected : deleteIcon, null, deleteIconBounds, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawMode) {
                    paint.setColor(activity.selectedColor);
                    // CLEAR makes strokes erase strokeBitmap to transparent, so the page below
                    // shows through, while null restores normal painting; colour and mode are read
                    // once per touch down.
                    paint.setXfermode(GraphDrawActivity.eraserMode ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                    // A dot is drawn at touch down, so a tap without movement still leaves a mark.
                    strokeCanvas.drawPoint(x, y, paint);
                    startX = x;
                    startY = y;
                } else {
                    // The first sticker under the finger is the one dragged.
                    for (int i = 0; i < stickers.size(); i++) {
                        // Bounds are tested in whole pixels; if none contains the point,
                        // selectedSticker stays -1 and MOVE and UP leave the stickers alone.
                        if (stickers.get(i).bounds.contains((int) x, (int) y)) {
                            selectedSticker = i;
                            lastTouchX = (int) x;
                            lastTouchY = (int) y;
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawMode) {
                    // Each MOVE draws one straight segment from the previous point, so a fast drag
                    // becomes a polyline.
                    strokeCanvas.drawLine(startX, startY, x, y, paint);
                    startX = x;
                    startY = y;
                } else if (selectedSticker != -1) {
                    moveSticker((int) x, (int) y);
                    showDeleteIcon = true;
                    // This only drives the bin's highlight; whether the sticker is removed is
                    // decided on UP.
                    overDeleteIcon = deleteIconBounds.contains(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawMode) {
                    // Counts finished strokes in the shared ColoringAssets.strokeCount, which
                    // GraphDrawActivity sets to 0 in onCreate.
                    ColoringAssets.strokeCount++;
                } else if (selectedSticker != -1 && deleteIconBounds.contains(x, y)) {
                    // selectedSticker is an int, so this is ArrayList.remove by index, for the
                    // sticker chosen on DOWN.
                    stickers.remove(selectedSticker);
                    soundPlayer.play(R.raw.random_whiparound);
                }
                selectedSticker = -1;
                showDeleteIcon = false;
                // Once no stickers remain, touches go back to drawing.
                if (stickers.isEmpty()) {
                    drawMode = true;
                }
                break;
            default:
                // Other actions, such as CANCEL, are not consumed.
                return false;
        }
        invalidate();
        return true;
    }

    /** Moves the selected sticker by the touch delta, kept inside the view. */
    public final void moveSticker(int x, int y) {
        Sticker sticker = stickers.get(selectedSticker);
        // The position is clamped to between 0 and the view width minus the bitmap width. In a
        // 1080-px view, a 270-px sticker at x 800 dragged by +50 gives min(850, 810) = 810.
        sticker.positionX = Math.max(0, Math.min(sticker.positionX + x - lastTouchX, getWidth() - sticker.bitmap.getWidth()));
        sticker.positionY = Math.max(0, Math.min(sticker.positionY + y - lastTouchY, getHeight() - sticker.bitmap.getHeight()));
        lastTouchX = x;
        lastTouchY = y;
        // Bounds are rebuilt from the bitmap's size, so after the first move they follow the
        // bitmap rather than stickerWidth and stickerHeight.
        sticker.bounds.set(sticker.positionX, sticker.positionY,
                sticker.positionX + sticker.bitmap.getWidth(), sticker.positionY + sticker.bitmap.getHeight());
    }

    public final void setDraw(boolean draw) {
        this.drawMode = draw;
    }

    /** A sticker at (x, y); its bounds start at the shared sticker size. */
    public static final class Sticker {
        public Paint paint;
        public int positionX;
        public int positionY;
        public Bitmap bitmap;
        public Rect bounds;

        public Sticker(Bitmap bitmap, int x, int y) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.positionX = x;
            this.positionY = y;
            this.bitmap = bitmap;
            // The hit box starts from the static sticker size, while onDraw uses the bitmap's own
            // size.
            this.bounds = new Rect(x, y, stickerWidth + x, stickerHeight + y);
        }
    }

    /** Defaults only; onSizeChanged sets them from the view's width. */
    public static int stickerHeight = 300;
    public static int stickerWidth = 300;
}
