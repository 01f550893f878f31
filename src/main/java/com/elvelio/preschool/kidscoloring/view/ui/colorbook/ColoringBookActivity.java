/*
 * Builds a grid of category buttons from a drawable list and sends a tap to the screen for that
 * set. Each button's tag carries its index. onClick writes that index into the shared static
 * ColoringAssets.stepCount before starting the next screen, so the drawing code that runs later
 * learns which set is open from that field and not from the intent. Only the glow set passes an
 * intent extra.
 */
package com.elvelio.preschool.kidscoloring.view.ui.colorbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.drawglow.DrawGlowActivity;
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphGridActivity;
import com.elvelio.preschool.kidscoloring.view.ui.grid.GridActivityColoringBook;

import unnamed.ActivitySetup;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ColoringAssets;
import unnamed.HeaderBinding;

/**
 * The coloring book's category chooser. Button n sets ColoringAssets.stepCount to n and opens the
 * set's grid: the glow grid for 8 (over the glow screen, which its taps restart), the graph grid
 * for 15, GridActivityColoringBook otherwise.
 */
public final class ColoringBookActivity extends BaseActivity implements View.OnClickListener {
    /** One button per set in stepCount order: animal, toy, shape, food, fruit, vehicle, alphabet,
     * number, glow, fantasy, christmas, frame, connect the dots, worksheet, maze, graph. */
    static final int[] CATEGORIES = {R.drawable.book_animal, R.drawable.book_toy, R.drawable.book_shape,
            R.drawable.book_food, R.drawable.book_fruit, R.drawable.book_vehicle, R.drawable.book_abc,
            R.drawable.book_123, R.drawable.book_glow, R.drawable.book_fantasy, R.drawable.book_xmas,
            R.drawable.book_frame, R.drawable.book_dots, R.drawable.book_worksheet, R.drawable.book_maze,
            R.drawable.book_graph};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivitySetup().apply(this);
        setContentView(R.layout.activity_coloring_book);
        HeaderBinding header = HeaderBinding.bind(findViewById(R.id.header));
        header.back.setOnClickListener(view -> finish());
        GridLayout categories = findViewById(R.id.book_categories);
        // Four squares fit across the screen width; on a 1080-pixel-wide display each button is
        // 270 by 270 pixels.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int step = 0; step < CATEGORIES.length; step++) {
            ImageView button = new ImageView(this);
            button.setImageResource(CATEGORIES[step]);
            button.setPadding(8, 8, 8, 8);
            // The index is boxed to Integer in the tag and onClick unboxes it, so every view given
            // this listener must carry an Integer tag or the cast throws.
            button.setTag(step);
            // The toy set's button is the click ClickDispatcher type 0 stands for.
            button.setOnClickListener(step == 1 ? new ClickDispatcher(this, 0) : this);
            categories.addView(button, size, size);
        }
    }

    @Override
    public void onClick(View view) {
        int step = (Integer) view.getTag();
        // Set before any screen starts, because DrawActivity.loadPages reads the set from this
        // static field and not from the intent.
        ColoringAssets.stepCount = step;
        if (step == 8) {
            // The glow screen opens its grid over itself.
            startActivity(new Intent(this, DrawGlowActivity.class).putExtra("pages", true));
            // Without this return, the code below would also start GridActivityColoringBook for
            // the glow set.
            return;
        }
        // Index 15 has its own grid; every other index except 8, including 9 to 14, shares the
        // coloring-book grid.
        Class<?> grid = step == 15 ? GraphGridActivity.class : GridActivityColoringBook.class;
        startActivity(new Intent(this, grid));
    }

    @Override
    public FrameLayout getAdContainer() {
        // This screen has no banner.
        return null;
    }
}
