/*
 * Touch drives the view. onTouchEvent either builds currentPath and, on lift, draws it into
 * canvasBitmap through bitmapCanvas, or picks up, drags and drops stickers. canvasBitmap and
 * bitmapCanvas exist only after onSizeChanged has run while the shared ColoringAssets.progress was
 * low. Until then setPage only stores the page, and paintPage draws it once the canvas exists.
 * onDraw layers the canvas bitmap, the live stroke, the stickers in list order and, during a drag,
 * the bin; getPicture repeats this layering without the live stroke or the bin.
 */
package com.elvelio.preschool.kidscoloring.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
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
 * The colouring surface of DrawActivity, after DrawingPicture_ImgEdit: the page is painted fitted
 * into canvasBitmap, each finished stroke is drawn into that bitmap in ColoringAssets.paintColor
 * at width ColoringAssets.brushWidth, and stickers lie on top. drawMode picks whether touches draw
 * or move stickers; a sticker dropped on the bin in the bottom-right corner is removed.
 */
public final class DrawingPicture extends View {
    public Bitmap page;
    public Bitmap canvasBitmap;
    public Canvas bitmapCanvas;
    public Bitmap deleteIcon;
    /**
     * Both bin images are decoded once here, and deleteIcon only switches between them.
     */
    public final Bitmap deleteIconNormal;
    public final Bitmap deleteIconSelected;
    public final RectF deleteIconBounds = new RectF();
    public boolean drawMode = true;
    public boolean showDeleteIcon;
    public int lastTouchX;
    public int lastTouchY;
    /**
     * -1 means no sticker is being dragged; every ACTION_UP resets it.
     */
    public int selectedSticker = -1;
    /**
     * The previous touch point, which becomes the control point of the next curve segment.
     */
    public float startX, startY;
    public Path currentPath = new Path();
    public final Paint paint = new Paint();
    public final PrefsHelper soundPlayer;
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    /** Size of a new sticker: a quarter of the view's width once it is laid out. */
    public int stickerHeight = 300;
    public int stickerWidth = 300;

    public DrawingPicture(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds sharp corners of the stroke path with a 10 px radius.
        paint.setPathEffect(new CornerPathEffect(10.0f));
        soundPlayer = new PrefsHelper(context);
        deleteIconNormal = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete);
        deleteIconSelected = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete_sel);
        deleteIcon = deleteIconNormal;
    }

    /** Shows page (white when null) afresh: earlier strokes and stickers go. */
    public void setPage(Bitmap page) {
        this.page = page;
        stickers.clear();
        paintPage();
        invalidate();
    }

    /** Paints the page onto the white canvas, as large as fits and centred. */
    private void paintPage() {
        if (bitmapCanvas == null) {
            return;
        }
        bitmapCanvas.drawColor(Color.WHITE);
        if (page != null) {
            int w = canvasBitmap.getWidth(), h = canvasBitmap.getHeight();
            // Worked example: a 1000x500 canvas and a 400x400 page give scale min(2.5, 1.25) =
            // 1.25, so the page is drawn 500x500 at left 250, top 0.
            float scale = Math.min((float) w / page.getWidth(), (float) h / page.getHeight());
            float pw = page.getWidth() * scale, ph = page.getHeight() * scale;
            RectF target = new RectF((w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2);
            // The null source rectangle takes the whole page, and FILTER_BITMAP_FLAG smooths the
            // scaling.
            bitmapCanvas.drawBitmap(page, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    /** The picture as it looks: the coloured page with the stickers on it. */
    public Bitmap getPicture() {
        // The mutable copy takes the stickers while canvasBitmap itself stays unchanged.
        Bitmap picture = canvasBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(picture);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.positionX, sticker.positionY, sticker.paint);
        }
        return picture;
    }

    /** Moves the selected sticker by the touch delta, kept inside the view. */
    public void moveSticker(int x, int y) {
        Sticker sticker = stickers.get(selectedSticker);
        // Worked example: a 200-wide sticker at x 50 in a 1000-wide view, dragged 600 px right,
        // gives 650, which the clamp caps at 1000 - 200 = 800.
        sticker.positionX = Math.max(0, Math.min(sticker.positionX + x - lastTouchX, getWidth() - sticker.bitmap.getWidth()));
        sticker.positionY = Math.max(0, Math.min(sticker.positionY + y - lastTouchY, getHeight() - sticker.bitmap.getHeight()));
        lastTouchX = x;
        lastTouchY = y;
        // bounds is rebuilt from the bitmap size, so the next ACTION_DOWN hit test finds the
        // sticker where it was moved.
        sticker.bounds.set(sticker.positionX, sticker.positionY,
                sticker.positionX + sticker.bitmap.getWidth(), sticker.positionY + sticker.bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Worked example: a 1060x2000 view gives a 200 px bin spanning 860 to 1060 across and 1760
        // to 1960 down, 40 px above the bottom.
        int iconSize = Math.round(w / 5.3f);
        // The bin sits in the bottom-right corner, slightly above the edge.
        deleteIconBounds.set(w - iconSize, h - iconSize - h / 50f, w, h - h / 50f);
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
        // The stroke in progress is drawn live over the bitmap until ACTION_UP draws it into
        // canvasBitmap.
        canvas.drawPath(currentPath, paint);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.positionX, sticker.positionY, sticker.paint);
        }
        if (showDeleteIcon) {
            canvas.drawBitmap(deleteIcon, null, deleteIconBounds, null);
        }
    }

    /**
     * Sets the canvas up on the first size change after ColoringAssets.progress was reset to 0
     * (the screen does so before laying out); later changes keep the picture.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change counts up; only the first after a reset, where progress becomes 1,
        // allocates, so a later resize keeps the bitmap at its old size.
        ColoringAssets.progress = ColoringAssets.progress + 1;
        if (ColoringAssets.progress < 2) {
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(canvasBitmap);
            // For example, a 1000 px wide view gives stickers of 250x250.
            stickerWidth = Math.round(w / 4.0f);
            stickerHeight = stickerWidth;
            paintPage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawMode) {
                    // Colour and width are read when a stroke starts, so a change made mid-stroke
                    // applies from the next one.
                    paint.setColor(ColoringAssets.paintColor);
                    paint.setStrokeWidth(ColoringAssets.brushWidth);
                    startX = x;
                    startY = y;
                    currentPath.moveTo(x, y);
                } else {
                    // The first sticker in list order under the finger is the one picked up.
                    for (int i = 0; i < stickers.size(); i++) {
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
                    // Midpoint smoothing: the last point is the control point.
                    currentPath.quadTo(startX, startY, (x + startX) / 2.0f, (y + startY) / 2.0f);
                    startX = x;
                    startY = y;
                } else if (selectedSticker != -1) {
                    moveSticker((int) x, (int) y);
                    showDeleteIcon = true;
                    // The bin highlights while the finger, not the sticker, is over it.
                    deleteIcon = deleteIconBounds.contains(x, y) ? deleteIconSelected : deleteIconNormal;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawMode) {
                    // Ends the path at the last touch point, so the final half-segment left by the
                    // midpoint curves is drawn too.
                    currentPath.lineTo(startX, startY);
                    // Without a canvas, that is before the first size change, the stroke is lost
                    // when currentPath is replaced below.
                    if (bitmapCanvas != null) {
                        bitmapCanvas.drawPath(currentPath, paint);
                    }
                    currentPath = new Path();
                } else if (selectedSticker != -1 && deleteIconBounds.contains(x, y)) {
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
                // Other actions, such as ACTION_CANCEL or a second finger, are not consumed and
                // cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /** A sticker at (x, y); its bounds start at the view's sticker size. */
    public final class Sticker {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int positionX;
        public int positionY;
        public Bitmap bitmap;
        /**
         * Hit area for picking the sticker up; moveSticker resets it to the bitmap's own size
         * after the first drag.
         */
        public Rect bounds;

        public Sticker(Bitmap bitmap, int x, int y) {
            this.positionX = x;
            this.positionY = y;
            this.bitmap = bitmap;
            this.bounds = new Rect(x, y, stickerWidth + x, stickerHeight + y);
        }
    }
}
