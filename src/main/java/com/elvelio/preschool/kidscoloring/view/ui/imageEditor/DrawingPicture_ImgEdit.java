/*
 * A touch-driven drawing view for the image editor with two modes, chosen by drawMode. In draw
 * mode each gesture builds a smoothed Path, which is stored as a DrawnPath with its color, width
 * and optional pattern. In sticker mode a gesture picks a sticker, drags it inside the canvas, and
 * deletes it when it is released over a corner icon. onDraw rebuilds the picture from the paths
 * list, the live path, a texture overlay, the stickers and the delete icon. Canvas size, brush
 * width and color are shared through static ColoringAssets fields, which the constructor and
 * onSizeChanged also write.
 */
package com.elvelio.preschool.kidscoloring.view.ui.imageEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvelio.preschool.kidscoloring.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import unnamed.ColoringAssets;
import unnamed.DrawnPath;
import unnamed.PrefsHelper;

public final class DrawingPicture_ImgEdit extends View {
    public ImageEditorActivity activity;
    public Canvas bitmapCanvas;
    public Bitmap deleteIcon;
    public RectF deleteIconBounds;
    /**
     * When true, touches draw strokes; when false, they select and drag stickers. setTexture sets
     * it false, and touch-up sets it back to true once no stickers remain.
     */
    public boolean drawMode;
    /**
     * Last touch point in sticker mode. moveSticker moves by the difference from it, so it must be
     * set on touch-down before the first move.
     */
    public int lastTouchX;
    public int lastTouchY;
    public float minStrokeWidth;
    public float maxStrokeWidth;
    public Path currentPath;
    public Bitmap kidBitmap;
    public Paint paint;
    /**
     * Index into stickers of the sticker being dragged, or -1 when there is none.
     */
    public int selectedSticker = -1;
    public boolean showDeleteIcon;
    public boolean stickerResizing;
    /**
     * Overlay drawn above all strokes and below the stickers; when it is null nothing is drawn.
     */
    public Bitmap textureBitmap;
    /**
     * Previous point of the live stroke: the control point of each curve segment on move, and the
     * closing point on touch-up.
     */
    public float startX, startY;
    public PrefsHelper soundPlayer;

    public final ArrayList<Sticker> stickers = new ArrayList<>();

    /**
     * Finished strokes, repainted in order on every onDraw; the visible picture comes from this
     * list, not from canvasBitmap.
     */
    public final ArrayList<DrawnPath> paths = new ArrayList<>();
    public final ArrayList<DrawnPath> savedPaths = new ArrayList<>();


    public DrawingPicture_ImgEdit(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        selectedSticker = -1;
        minStrokeWidth = 8.0f;
        maxStrokeWidth = 500.0f;
        // The cast throws ClassCastException unless the view lives in an ImageEditorActivity,
        // whose soundPlayer and package name later calls use.
        activity = (ImageEditorActivity) context;
        currentPath = new Path();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setPathEffect(new CornerPathEffect(10.0f));
        new Paint(1).setColor(-16777216);
        // The stroke width is read from ColoringAssets.brushWidth throughout this view. Setting it to
        // 20 here overwrites any earlier value.
        ColoringAssets.brushWidth = 20;
        this.paint.setStrokeWidth((float) ColoringAssets.brushWidth);
        drawMode = true;
        soundPlayer = new PrefsHelper(context);

        // Sizes come from ColoringAssets.canvasWidth as it stands at construction. For example,
        // 700 gives stickers of 175 and a delete icon of round(700 / 5.3) = 132. A value of 0
        // gives size 0.
        stickerHeight = Math.round(((float) ColoringAssets.canvasWidth) / 4.0f);
        stickerWidth = Math.round(((float) ColoringAssets.canvasWidth) / 4.0f);
        deleteIconSize = Math.round(((float) ColoringAssets.canvasWidth) / 5.3f);
        deleteIconBounds = new RectF();
        // Normal delete icon; onTouchEvent swaps it for the selected variant while a dragged
        // sticker is over the delete area.
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete);

        paths.clear();
        savedPaths.clear();
    }

    /**
     * Drags the selected sticker by the movement since the last touch point, clamps it inside
     * canvasWidth by canvasHeight, and rebuilds its bounds. For example, a last touch of (100,100)
     * and a new touch of (130,90) move it by +30 and -10.
     */
    public final void moveSticker(int x, int y) {
        int dx = x - this.lastTouchX;
        int dy = y - this.lastTouchY;
        this.lastTouchX = x;
        this.lastTouchY = y;
        stickers.get(this.selectedSticker).positionX += dx;
        stickers.get(this.selectedSticker).positionY += dy;
        Sticker sticker = stickers.get(this.selectedSticker);
        if (sticker.positionX < 0) {
            sticker.positionX = 0;
        }
        if (sticker.positionY < 0) {
            sticker.positionY = 0;
        }
        // Keep the sticker inside the canvas
        int right = sticker.positionX + sticker.bitmap.getWidth();
        // The right/bottom clamp runs after the zero clamp, so it wins. For example, width 700, bitmap
        // 175, x 600 gives x = 525.
        if (right > ColoringAssets.canvasWidth) {
            sticker.positionX = ColoringAssets.canvasWidth - sticker.bitmap.getWidth();
            right = ColoringAssets.canvasWidth;
        }
        int bottom = sticker.positionY + sticker.bitmap.getHeight();
        if (bottom > ColoringAssets.canvasHeight) {
            sticker.positionY = ColoringAssets.canvasHeight - sticker.bitmap.getHeight();
            bottom = ColoringAssets.canvasHeight;
        }
        // The bounds now follow the bitmap's own size rather than the static stickerWidth and
        // stickerHeight used at construction, so later hit tests match the drawn image.
        Rect rect = sticker.bounds;
        rect.left = sticker.positionX;
        rect.top = sticker.positionY;
        rect.right = right;
        rect.bottom = bottom;
    }




    @Override
    public void onDraw(Canvas canvas) {
        // The delete area is recomputed on every frame from the shared canvas size. At 700 by 700
        // with an icon size of 132, the margin is 14, giving left 568, top 554, right 700 and
        // bottom 686. onTouchEvent tests touches against this same rectangle.
        int bottomEdge = ColoringAssets.canvasHeight;
        RectF rectF = this.deleteIconBounds;
        int rightEdge = ColoringAssets.canvasWidth;
        int iconSize = deleteIconSize;
        // Delete area in the bottom-right corner, slightly above the edge
        rectF.set((float) (rightEdge - iconSize), ((float) bottomEdge) - (((float) iconSize) + (((float) bottomEdge) / 50.0f)), (float) rightEdge, ((float) bottomEdge) - (((float) bottomEdge) / 50.0f));
        // Each stored path is painted with its own color and width. Pattern paths get a new shader
        // on every frame, which decodes their drawable each time; all other paths clear the shader
        // on the shared paint.
        Iterator<DrawnPath> it = paths.iterator();
        while (it.hasNext()) {
            DrawnPath next = it.next();
            paint.setColor(next.color);
            paint.setStrokeWidth(next.strokeWidth);
            if (next.usePattern) {
                paint.setShader(createPatternShader(next.pattern));
            } else {
                paint.setShader(null);
            }
            Path path = next.path;
            canvas.drawPath(path, paint);
        }
        // The live stroke uses the current global color, width and pattern, so changing any of
        // these mid-stroke changes how it is drawn until touch-up stores it.
        if (ImageEditorActivity.patternMode) {
            paint.setColor(ColoringAssets.paintColor);
            paint.setStrokeWidth((float) ColoringAssets.brushWidth);
            paint.setShader(createPatternShader(ImageEditorActivity.selectedPattern));
        } else {
            paint.setColor(ColoringAssets.paintColor);
            paint.setStrokeWidth((float) ColoringAssets.brushWidth);
            paint.setShader(null);
        }
        canvas.drawPath(currentPath, paint);
        // The texture is drawn after the strokes, so its opaque pixels cover them; the stickers
        // and the delete icon are drawn on top of it.
        if (textureBitmap != null) {
            canvas.drawBitmap(textureBitmap, 0.0f, 0.0f, null);
        }
        if (stickers.size() > 0) {
            Iterator<Sticker> stickerIterator = stickers.iterator();
            while (stickerIterator.hasNext()) {
                Sticker sticker = stickerIterator.next();
                canvas.drawBitmap(sticker.bitmap, (float) sticker.positionX, (float) sticker.positionY, sticker.paint);
            }
        }
        if (showDeleteIcon) {
            canvas.drawBitmap(this.deleteIcon, null, deleteIconBounds, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Bitmap createBitmap;
        super.onSizeChanged(w, h, oldw, oldh);
        // Counts size changes since the activity reset the counter to 0. Only the first call after
        // a reset (count 1) passes the check below; later calls leave the shared bitmap, canvas
        // and pixel array untouched.
        ColoringAssets.progress = ColoringAssets.progress + 1;

        if (ColoringAssets.progress < 2) {
            if (ColoringAssets.canvasWidth == 0 || ColoringAssets.canvasHeight == 0) {
                ColoringAssets.canvasWidth = 700;
                ColoringAssets.canvasHeight = 700;
            }
            // canvasBitmap is static and is only created while null. Later instances reuse the
            // first bitmap at its original size, each through a canvas of its own.
            if (canvasBitmap == null) {
                createBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvasBitmap = createBitmap;
            }
            bitmapCanvas = new Canvas(canvasBitmap);
            // The pixel array holds w * h ints, for example 700 * 700 = 490000.
            ColoringAssets.canvasWidth = w;
            ColoringAssets.canvasHeight = h;
            ColoringAssets.savedState = new int[(ColoringAssets.canvasWidth * ColoringAssets.canvasHeight)];
            System.err.println("  MyConstant.pixels:" + ColoringAssets.savedState.length);
            // Throws NullPointerException if the editor activity has not yet stored itself in
            // ImageEditorActivity.instance.
            Objects.requireNonNull(ImageEditorActivity.instance);
            if (ColoringAssets.isPainting) {
                ColoringAssets.isPainting = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Records the touch point in ColoringAssets, then acts on the masked action: 0 is
        // ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Any other action returns false without
        // a redraw; the three handled ones invalidate and return true.
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        ColoringAssets.touchX = x;
        ColoringAssets.touchY = y;
        switch (motionEvent.getAction() & 255) {
            case 0:
                if (!drawMode) {
                    // The hit test walks the stickers in list order and stops at the first match.
                    // Index 0 is drawn first, so when stickers overlap, the lowest one under the
                    // finger is picked. Setting lastTouchX/Y here makes the first drag delta start
                    // from this point.
                    int index = 0;
                    while (index < stickers.size()) {
                        int touchX = (int) x;
                        int touchY = (int) y;
                        Sticker sticker = stickers.get(index);
                        if (sticker.bounds.contains(touchX, touchY)) {
                            Log.d("STICKER_TEST", "touchEvent: touched a STICKER.");
                            selectedSticker = index;
                            lastTouchX = touchX;
                            lastTouchY = touchY;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // Starts a new stroke at the touch point with the current brush width and a plain
                // color, with any shader cleared.
                if (drawMode) {
                    startX = motionEvent.getX();
                    startY = motionEvent.getY();
                    paint.setStrokeWidth((float) ColoringAssets.brushWidth);
                    System.err.println("test--4");
                    setPathColor(ColoringAssets.paintColor);
                    System.err.println("test--5");
                    currentPath.moveTo(x, y);
                }

                break;
            case 1:
                // deleteIconBounds comes from the last onDraw. Releasing a selected sticker inside
                // it removes that sticker and plays a sound; the selection is cleared on every
                // release, whether it hit or not.
                if (stickers.size() > 0 && !drawMode) {
                    int touchX = (int) x;
                    int touchY = (int) y;
                    // Releasing a sticker over the delete area removes it
                    if (deleteIconBounds.contains(touchX, touchY)) {
                        if (selectedSticker != -1) {
                            stickers.remove(selectedSticker);
                            invalidate();
                            soundPlayer.play(R.raw.random_whiparound);
                        }
                    }
                    selectedSticker = -1;
                    stickerResizing = false;
                }
                showDeleteIcon = false;
                // Any exception while finishing the stroke is printed and the release still
                // completes; for example, bitmapCanvas is still null when onSizeChanged skipped
                // setup.
                try {
                    if (drawMode) {
                        PrefsHelper mediaPlayer = activity.soundPlayer;
                        mediaPlayer.stop();
                        // Ends the stroke at the last recorded point and also draws it into the
                        // shared canvasBitmap.
                        currentPath.lineTo(startX, startY);
                        Canvas canvas = bitmapCanvas;
                        Path path = currentPath;
                        canvas.drawPath(path, paint);

                        // The stored DrawnPath keeps the current color, width and pattern, so
                        // onDraw repaints it the same way after those settings change.
                        if (ImageEditorActivity.patternMode) {
                            paths.add(new DrawnPath(currentPath, ColoringAssets.paintColor, ColoringAssets.brushWidth, true, ImageEditorActivity.selectedPattern));

                        } else {
                            paths.add(new DrawnPath(currentPath, ColoringAssets.paintColor, ColoringAssets.brushWidth, false, null));

                        }

                        // currentPath is replaced by a new object instead of being reset, so the
                        // object just handed to DrawnPath is not changed by later strokes.
                        currentPath = new Path();
                        currentPath.reset();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no stickers left, touches go back to drawing.
                if (stickers.isEmpty()) {
                    drawMode = true;
                    break;
                }
                break;
            case 2:
                // While a sticker is dragged, the delete icon is shown, and it switches to its
                // selected image when the finger is over the delete area; the drawable is decoded
                // again on every move event.
                if (!drawMode) {
                    if (selectedSticker != -1) {
                        int touchX = (int) x;
                        int touchY = (int) y;
                        moveSticker(touchX, touchY);
                        showDeleteIcon = true;
                        if (deleteIconBounds.contains(touchX, touchY)) {
                            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete_sel);
                            this.deleteIcon = icon;
                        } else {
                            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.stick_delete);
                            this.deleteIcon = icon;
                        }
                    } else {
                        showDeleteIcon = false;
                    }
                    // A second moveSticker at the same point gives a zero delta, so it only
                    // reapplies the clamping.
                    if (stickerResizing) {
                        moveSticker((int) x, (int) y);
                    }
                }
                if (drawMode) {
                    float dx = Math.abs(x - startX);
                    float dy = Math.abs(y - startY);
                    // Each move adds a quadratic curve with the previous point as its control and
                    // the midpoint as its end. For example, previous (100,100) and new (120,110)
                    // end the segment at (110,105).
                    if (dx >= 0.0f || dy >= 0.0f) {
                        Path path = currentPath;
                        path.quadTo(startX, startY, (x + startX) / 2.0f, (y + startY) / 2.0f);
                        startX = x;
                        startY = y;
                        break;
                    }
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Looks up a drawable by name in the app package and wraps it in a shader that repeats in both
     * directions; it also requests a redraw. onDraw uses it for stored pattern paths and for the
     * live pattern stroke.
     */
    public final BitmapShader createPatternShader(String name) {
        System.err.println("color cliked inside pattern");


        BitmapShader bitmapShader;

        invalidate();

        bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(name, "drawable", activity.getPackageName())), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        return bitmapShader;
    }


    /**
     * Clears any shader so the stroke shows the solid color.
     */
    public final void setPathColor(int color) {
        System.err.println("color cliked inside color");

        paint.setShader(null);
        paint.setColor(color);
    }

    /**
     * Same lookup and tiling as createPatternShader, but the shader is installed on the shared
     * paint. -1 is opaque white; with a shader set, only the paint's alpha affects the stroke.
     */
    public final void setPattern(String name) {
        System.err.println("color cliked inside pattern");


        BitmapShader bitmapShader;

        invalidate();

        bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(name, "drawable", activity.getPackageName())), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setColor(-1);
        paint.setShader(bitmapShader);
    }




    /**
     * An empty name removes the texture; any other name scales the drawable to the current view
     * size. Both cases switch the view to sticker mode. Before layout the size is 0, so
     * Bitmap.createScaledBitmap throws, the exception is printed, and the texture and mode stay
     * unchanged.
     */
    public final void setTexture(String name) {
        try {
            Bitmap bitmap;
            if (!name.equals("")) {
                int identifier = getResources().getIdentifier(name, "drawable", this.activity.getPackageName());
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), identifier), getWidth(), getHeight(), false);
            } else {
                bitmap = null;
            }
            textureBitmap = bitmap;
            drawMode = false;

            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ImageEditorActivity getActivity() {
        return this.activity;
    }

    public final int getLastTouchX() {
        return this.lastTouchX;
    }

    public final int getLastTouchY() {
        return this.lastTouchY;
    }

    public final int getSelectedSticker() {
        return this.selectedSticker;
    }

    public final Bitmap getDeleteIcon() {
        return this.deleteIcon;
    }

    public final RectF getDeleteIconBounds() {
        return this.deleteIconBounds;
    }

    public final Bitmap getKidBitmap() {
        return this.kidBitmap;
    }

    public final float getMaxStrokeWidth() {
        return this.maxStrokeWidth;
    }

    public final float getMinStrokeWidth() {
        return this.minStrokeWidth;
    }


    public final PrefsHelper getSoundPlayer() {
        return this.soundPlayer;
    }

    public final boolean getMIsStickerResizing() {
        return this.stickerResizing;
    }


    public final void setActivity(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    public final void setLastTouchX(int value) {
        this.lastTouchX = value;
    }

    public final void setLastTouchY(int value) {
        this.lastTouchY = value;
    }

    /**
     * -1 means no selection; any other value must be a valid index into stickers before a move
     * event arrives.
     */
    public final void setSelectedSticker(int index) {
        this.selectedSticker = index;
    }

    /**
     * false makes touches select and drag stickers instead of drawing.
     */
    public final void setDraw(boolean draw) {
        this.drawMode = draw;
    }

    public final void setMinStrokeWidth(float width) {
        this.minStrokeWidth = width;
    }

    public final void setMaxStrokeWidth(float width) {
        this.maxStrokeWidth = width;
    }

    public final void setDeleteIconBounds(RectF rectF) {
        this.deleteIconBounds = rectF;
    }

    public final void setDeleteIcon(Bitmap bitmap) {
        this.deleteIcon = bitmap;
    }

    public final void setSoundPlayer(PrefsHelper mediaPlayer) {
        this.soundPlayer = mediaPlayer;
    }

    public final void setKidBitmap(Bitmap bitmap) {
        this.kidBitmap = bitmap;
    }

    public final void setMIsStickerResizing(boolean resizing) {
        this.stickerResizing = resizing;
    }

    /**
     * A placed sticker. Its position is the top-left corner in view pixels, and bounds is used for
     * touch hit tests.
     */
    public static final class Sticker {
        public Paint paint;
        public int positionX;
        public int positionY;
        public Bitmap bitmap;
        public Rect bounds;
        public Sticker(Bitmap bitmap, int x, int y) {
            Paint paint = new Paint();
            this.paint = paint;
            paint.setAntiAlias(true);
            this.positionX = x;
            this.positionY = y;
            this.bitmap = bitmap;
            // Initial bounds use the shared stickerWidth and stickerHeight, not the bitmap's size;
            // moveSticker replaces them with the bitmap size on the first drag.
            this.bounds = new Rect(x, y, DrawingPicture_ImgEdit.stickerWidth + x, DrawingPicture_ImgEdit.stickerHeight + y);
        }
    }

    /**
     * Shared by all instances and created only once, in onSizeChanged, at that view's size.
     */
    public static Bitmap canvasBitmap;

    /**
     * Defaults that apply until a view is constructed; each constructor overwrites all three from
     * ColoringAssets.canvasWidth, for every instance at once.
     */
    public static int stickerHeight = 300;
    public static int stickerWidth = 300;
    public static int deleteIconSize = 44;

}
