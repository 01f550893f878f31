/*
 * Handles a tap on one coloring page in the grid. It blocks repeat taps, plays a pop animation,
 * tells the adapter's listener, records the chosen index and decodes the page bitmap. Built-in
 * pages below optionPages.length are decoded from resource ids stored as text in the adapter's
 * items, and later entries are file paths. The bitmap is copied into ColoringAssets' shared
 * painting state unless the index is 0 or one the current stepCount excludes, and notifySelection
 * runs unless an excluded index returned early.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.grid.ColoringGridAdapter;
import com.elvelio.preschool.kidscoloring.view.ui.grid.GridActivityColoringBook;

import java.io.File;

public final class ColoringItemClickListener implements View.OnClickListener {
    /**
     * Adapter whose shared flags, items and bitmap this click reads and writes.
     */
    public final ColoringGridAdapter owner;
    /**
     * Grid index this listener was made for, fixed at creation.
     */
    public final int position;

    public ColoringItemClickListener(ColoringGridAdapter coloringActivityPaint, int i) {
        this.owner = coloringActivityPaint;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ColoringGridAdapter coloringActivityPaint = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(coloringActivityPaint, "this$0");
        // Taps are ignored while clickable is false; ClickResetTask is posted to the main looper
        // to run after 1000 ms.
        if (coloringActivityPaint.clickable) {
            coloringActivityPaint.clickable = false;
            new Handler(Looper.getMainLooper()).postDelayed(new ClickResetTask(coloringActivityPaint), 1000);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            view.startAnimation(AnimationUtils.loadAnimation(coloringActivityPaint.context, R.anim.pop_in_low));
            coloringActivityPaint.listener.onItemSelected();
            // The index is stored globally before decoding, so it changes even when decoding then
            // fails.
            GridActivityColoringBook.selectedIndex = i;
            try {
                Bitmap bitmap = null;
                // Below the length of optionPages, items[i] holds a resource id written as decimal
                // text.
                if (i < ColoringAssets.optionPages.length) {
                    Resources resources = coloringActivityPaint.context.getResources();
                    Object obj = coloringActivityPaint.items.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "list[i]");
                    // Text that does not parse throws NumberFormatException, which is only logged;
                    // selectedBitmap then keeps its previous value and the flow continues.
                    bitmap = BitmapFactory.decodeResource(resources, Integer.parseInt((String) obj));
                } else {
                    String path = coloringActivityPaint.items.get(i);
                    new File(path);
                    bitmap = BitmapFactory.decodeFile(path);
                    // decodeFile returns null for a file it cannot read or decode, and this check
                    // turns that null into the NullPointerException caught below.
                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(str)");
                }
                coloringActivityPaint.selectedBitmap = bitmap;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                // A saved page that is missing or does not decode is turned away.
                e.printStackTrace();
                return;
            }
            // stepCount picks the excluded indexes: 8 for every stepCount except 12, 13 and 14;
            // also 19 for 0, 3, 6 and any unlisted value; 15 for 1, 5, 9, 10 and 11; 17 for 4.
            // Steps 2 and 7 exclude only 8. Index 0 is never copied into the painting state but
            // still reaches notifySelection. E.g. stepCount 5 with index 15 returns at once, while
            // stepCount 5 with index 17 is accepted.
            int step = ColoringAssets.stepCount;
            if (step == 0) {
                if (i != 0) {
                    if (i == 8 || i == 19) {
                        return;
                    }
                    // The same three assignments repeat in every branch below, so any change to
                    // them must be made in each branch.
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 5) {
                if (i != 0) {
                    if (i == 8 || i == 15) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 3) {
                if (i != 0) {
                    if (i == 8 || i == 19) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 6) {
                if (i != 0) {
                    if (i == 8 || i == 19) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 2) {
                if (i != 0) {
                    if (i == 8) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 4) {
                if (i != 0) {
                    if (i == 8 || i == 17) {
                        // This is the only branch that prints the index before returning.
                        System.out.println("_pos_" + i);
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 1) {
                if (i != 0) {
                    if (i == 8 || i == 15) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 7) {
                if (i != 0) {
                    if (i == 8) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 9) {
                if (i != 0) {
                    if (i == 8 || i == 15) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 11) {
                if (i != 0) {
                    if (i == 8 || i == 15) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 10) {
                if (i != 0) {
                    if (i == 8 || i == 15) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 12) {
                if (i != 0) {
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step == 13) {
                if (i != 0) {
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (step != 14) {
                if (i != 0) {
                    if (i == 8 || i == 19) {
                        return;
                    }
                    ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                    ColoringAssets.isPainting = true;
                    ColoringAssets.selectedColor = 0;
                }
            } else if (i != 0) {
                ColoringAssets.currentBitmap = coloringActivityPaint.selectedBitmap;
                ColoringAssets.isPainting = true;
                ColoringAssets.selectedColor = 0;
            }
            // Reached for index 0 and for every accepted index.
            coloringActivityPaint.notifySelection();
        }
    }
}
