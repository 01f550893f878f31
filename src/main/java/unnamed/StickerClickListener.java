/*
 * Handles a click on one sticker in a StickerAdapter. It first runs the adapter's onStickerClick
 * callback. It then uses the adapter's mode to pick the host activity (0 draw, 1 image editor, 2
 * graph), scales the sticker drawable at the clicked position into a fixed-size bitmap, adds that
 * bitmap to the activity's drawing view and hides the sticker picker. A mode other than 0, 1 or 2
 * only runs the callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.elvelio.preschool.kidscoloring.view.ui.draw.DrawActivity;
import com.elvelio.preschool.kidscoloring.view.ui.graph.DrawingPicture_Graph;
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphDrawActivity;
import com.elvelio.preschool.kidscoloring.view.ui.imageEditor.DrawingPicture_ImgEdit;
import com.elvelio.preschool.kidscoloring.view.ui.imageEditor.ImageEditorActivity;
import com.elvelio.preschool.kidscoloring.view.widget.DrawingPicture;

import java.util.ArrayList;

public final class StickerClickListener implements View.OnClickListener {
    /**
     * Shared by all listeners of the same adapter; position indexes the adapter's stickerIds list
     * and is fixed when the listener is created.
     */
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        StickerAdapter this$0 = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs before the mode check, so it fires even when no sticker gets added.
        this$0.onStickerClick.invoke();
        int mode = this$0.mode;
        if (mode == 0) {
            // In mode 0 the adapter's activity must be a DrawActivity, or this cast throws
            // ClassCastException.
            DrawActivity drawActivity = (DrawActivity) this$0.activity;
            int resourceId = ((Number) this$0.stickerIds.get(position)).intValue();
            DrawingPicture drawingPicture = drawActivity.drawingPicture;
            // A null drawing view or a resource id of 0 skips adding the sticker, but the picker
            // below is still hidden.
            if (!(drawingPicture == null || resourceId == 0)) {
                drawingPicture.drawMode = false;
                Log.d("STICKER_TEST", "addNewSticker: adding new sticker to canvas.");
                ArrayList<DrawingPicture.Sticker> stickers = drawingPicture.stickers;
                Bitmap bitmap = BitmapFactory.decodeResource(drawingPicture.getResources(), resourceId);
                // decodeResource returns null for a resource it cannot decode; this check then
                // throws instead of passing null on to the scaling code.
                Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(\n        \u2026                        )");
                // Mode 0 reads the target size from the view instance, while modes 1 and 2 read it
                // from static fields of their view classes.
                int bitmapHeight = drawingPicture.stickerHeight;
                int bitmapWidth = drawingPicture.stickerWidth;
                Bitmap bitmap2 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                float scaleWidth = ((float) bitmapWidth) / ((float) bitmap.getWidth());
                float scaleHeight = ((float) bitmapHeight) / ((float) bitmap.getHeight());
                float pivotPointX = ((float) bitmapWidth) / 2.0f;
                float pivotPointY = ((float) bitmapHeight) / 2.0f;
                Matrix scaleMatrix = new Matrix();
                // The source is drawn centred on the pivot and scaled about that same point, so it
                // fills the target exactly. For example, a 100x50 source into a 200x200 target
                // gives scales 2 and 4 and is drawn at (50, 75); scaling about (100, 100) then
                // maps its corners to (0, 0) and (200, 200).
                scaleMatrix.setScale(scaleWidth, scaleHeight, pivotPointX, pivotPointY);
                Canvas canvas = new Canvas(bitmap2);
                canvas.setMatrix(scaleMatrix);
                // Paint flag 2 is Paint.FILTER_BITMAP_FLAG, which filters the bitmap as it is
                // scaled.
                canvas.drawBitmap(bitmap, pivotPointX - (((float) bitmap.getWidth()) / 2.0f), pivotPointY - (((float) bitmap.getHeight()) / 2.0f), new Paint(2));
                Intrinsics.checkNotNullExpressionValue(bitmap2, "createBitmap");
                // The sticker holds the scaled copy, not the decoded original; invalidate then
                // asks the view to redraw with the new sticker.
                stickers.add(drawingPicture.new Sticker(bitmap2, 0, 200));
                drawingPicture.invalidate();
            }
            LinearLayout linearLayout3 = drawActivity.stickerLayout;
            if (linearLayout3 != null) {
                // Visibility 8 is View.GONE, so the picker gives up its space in the layout
                // instead of only becoming invisible.
                linearLayout3.setVisibility(8);
            }
        } else if (mode == 1) {
            // In mode 1 the activity must be an ImageEditorActivity, or this cast throws.
            ImageEditorActivity imageEditorActivity = (ImageEditorActivity) this$0.activity;
            int resourceId2 = ((Number) this$0.stickerIds.get(position)).intValue();
            DrawingPicture_ImgEdit drawingPicture_ImgEdit = imageEditorActivity.drawingPicture;
            if (!(drawingPicture_ImgEdit == null || resourceId2 == 0)) {
                drawingPicture_ImgEdit.drawMode = false;
                Log.d("STICKER_TEST", "addNewSticker: adding new sticker to canvas.");
                ArrayList<DrawingPicture_ImgEdit.Sticker> stickers2 = drawingPicture_ImgEdit.stickers;
                Bitmap bitmap3 = BitmapFactory.decodeResource(drawingPicture_ImgEdit.getResources(), resourceId2);
                Intrinsics.checkNotNullExpressionValue(bitmap3, "decodeResource(\n        \u2026                        )");
                // Width and height come from static fields, so every DrawingPicture_ImgEdit shares
                // one sticker size.
                int height2 = DrawingPicture_ImgEdit.stickerHeight;
                int width2 = DrawingPicture_ImgEdit.stickerWidth;
                Bitmap bitmap4 = Bitmap.createBitmap(width2, DrawingPicture_ImgEdit.stickerHeight, Bitmap.Config.ARGB_8888);
                float scaleWidth2 = ((float) width2) / ((float) bitmap3.getWidth());
                float scaleHeight2 = ((float) height2) / ((float) bitmap3.getHeight());
                float pivotPointX2 = ((float) width2) / 2.0f;
                float pivotPointY2 = ((float) height2) / 2.0f;
                Matrix scaleMatrix2 = new Matrix();
                scaleMatrix2.setScale(scaleWidth2, scaleHeight2, pivotPointX2, pivotPointY2);
                Canvas canvas2 = new Canvas(bitmap4);
                canvas2.setMatrix(scaleMatrix2);
                canvas2.drawBitmap(bitmap3, pivotPointX2 - (((float) bitmap3.getWidth()) / 2.0f), pivotPointY2 - (((float) bitmap3.getHeight()) / 2.0f), new Paint(2));
                Intrinsics.checkNotNullExpressionValue(bitmap4, "createBitmap");
                stickers2.add(new DrawingPicture_ImgEdit.Sticker(bitmap4, 0, 200));
                drawingPicture_ImgEdit.invalidate();
            }
            LinearLayout linearLayout4 = imageEditorActivity.stickerLayout;
            if (linearLayout4 != null) {
                linearLayout4.setVisibility(8);
            }
        } else if (mode == 2) {
            // In mode 2 the activity must be a GraphDrawActivity, or this cast throws.
            GraphDrawActivity graphDrawActivity = (GraphDrawActivity) this$0.activity;
            int resourceId3 = ((Number) this$0.stickerIds.get(position)).intValue();
            DrawingPicture_Graph drawingPicture_Graph = graphDrawActivity.drawingPicture;
            // Mode 2 passes the view and layout to Intrinsics.checkNotNull instead of skipping them when null.
            Intrinsics.checkNotNull(drawingPicture_Graph);
            // A resource id of 0 skips the sticker, but the picker below is still hidden.
            if (!(resourceId3 == 0)) {
                drawingPicture_Graph.drawMode = false;
                Log.d("STICKER_TEST", "addNewSticker: adding new sticker to canvas.");
                ArrayList<DrawingPicture_Graph.Sticker> stickers3 = drawingPicture_Graph.stickers;
                Bitmap bitmap5 = BitmapFactory.decodeResource(drawingPicture_Graph.getResources(), resourceId3);
                Intrinsics.checkNotNullExpressionValue(bitmap5, "decodeResource(\n        \u2026                        )");
                int height3 = DrawingPicture_Graph.stickerHeight;
                int width3 = DrawingPicture_Graph.stickerWidth;
                Bitmap bitmap6 = Bitmap.createBitmap(width3, DrawingPicture_Graph.stickerHeight, Bitmap.Config.ARGB_8888);
                float scaleWidth3 = ((float) width3) / ((float) bitmap5.getWidth());
                float scaleHeight3 = ((float) height3) / ((float) bitmap5.getHeight());
                float pivotPointX3 = ((float) width3) / 2.0f;
                float pivotPointY3 = ((float) height3) / 2.0f;
                Matrix scaleMatrix3 = new Matrix();
                scaleMatrix3.setScale(scaleWidth3, scaleHeight3, pivotPointX3, pivotPointY3);
                Canvas canvas3 = new Canvas(bitmap6);
                canvas3.setMatrix(scaleMatrix3);
                canvas3.drawBitmap(bitmap5, pivotPointX3 - (((float) bitmap5.getWidth()) / 2.0f), pivotPointY3 - (((float) bitmap5.getHeight()) / 2.0f), new Paint(2));
                Intrinsics.checkNotNullExpressionValue(bitmap6, "createBitmap");
                stickers3.add(new DrawingPicture_Graph.Sticker(bitmap6, 0, 200));
                drawingPicture_Graph.invalidate();
            }
            LinearLayout linearLayout5 = graphDrawActivity.stickerLayout;
            // A null stickerLayout throws NullPointerException here, after any sticker has already
            // been added and drawn.
            Intrinsics.checkNotNull(linearLayout5);
            linearLayout5.setVisibility(8);
        }
    }
}
