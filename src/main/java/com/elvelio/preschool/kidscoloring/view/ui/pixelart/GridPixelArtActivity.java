/*
 * onCreate sends both the back and size buttons to this activity's single onClick, then lists the
 * designs. Every size change rebuilds the list from scratch through showDesigns. It reads the
 * asset, collects each element of the asset's "Grid" array, and hands them to a new
 * PixelArtAdapter shown with a new GridLayoutManager. gridSize is static, so the last chosen size
 * stays in effect when the screen is finished and reopened in the same process.
 */
package com.elvelio.preschool.kidscoloring.view.ui.pixelart;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.preschool.kidscoloring.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivitySetup;
import unnamed.BaseActivity;
import unnamed.PixelArtAdapter;
import unnamed.PrefsHelper;

/**
 * The pixel-art list: shows the designs of Grid/GridDesign10.json or GridDesign15.json, chosen by
 * the static gridSize (10 or 15, switched with the size button), through PixelArtAdapter; a tap
 * on a design opens it in PixelArtActivity.
 */
public class GridPixelArtActivity extends BaseActivity implements View.OnClickListener {
    public static int gridSize = 10;
    public RecyclerView pixelList;
    public TextView sizeButton;
    public PrefsHelper soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActivitySetup().apply(this);
        setContentView(R.layout.activity_grid_pixel_art);
        soundPlayer = new PrefsHelper(this);
        pixelList = findViewById(R.id.pixel_list);
        sizeButton = findViewById(R.id.grid_size);
        findViewById(R.id.back).setOnClickListener(this);
        sizeButton.setOnClickListener(this);
        showDesigns();
    }

    @Override
    public void onClick(View view) {
        soundPlayer.play();
        if (view.getId() == R.id.back) {
            finish();
        } else {
            // Switches 10 to 15 and 15 to 10; any other value set elsewhere becomes 10.
            gridSize = gridSize == 10 ? 15 : 10;
            showDesigns();
        }
    }

    /** Lists the designs of the file that gridSize names. */
    public void showDesigns() {
        sizeButton.setText(gridSize + " x " + gridSize);
        ArrayList<JSONObject> designs = new ArrayList<>();
        try (InputStream in = getAssets().open(gridSize == 10 ? "Grid/GridDesign10.json" : "Grid/GridDesign15.json")) {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            JSONArray grid = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).getJSONArray("Grid");
            for (int i = 0; i < grid.length(); i++) {
                designs.add(grid.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        PixelArtAdapter adapter = new PixelArtAdapter(this, designs);
        // Columns are the screen width over the adapter's cell size plus 16 px, e.g. 1080 / (200 +
        // 16) = 5; Math.max keeps at least one column.
        int columns = getResources().getDisplayMetrics().widthPixels / (adapter.getGridSize() + 16);
        pixelList.setLayoutManager(new GridLayoutManager(this, Math.max(1, columns)));
        pixelList.setAdapter(adapter);
    }

    @Override
    public FrameLayout getAdContainer() {
        return null;
    }

    @Override
    protected void onDestroy() {
        soundPlayer.release();
        super.onDestroy();
    }
}
