/*
 * Shows one pixel-art picture from a bundled JSON asset as a small preview beside an empty drawing
 * grid of the same cell count, with a twelve-color palette, hint, and previous/next controls.
 * onCreate wires the views and waits for the drawing board's first layout to learn its width. Then
 * rebuildGridView places a fresh PixelGridView on the board, readGridJson picks entry gridIndex
 * from the 10- or 15-cell asset, and loadPicture parses that entry into coloredCells and builds
 * the preview. Prev and next repeat that pair of calls. The grid size comes from
 * GridPixelArtActivity.gridSize, and palette choices are passed on through static fields of
 * ColoringAssets.
 */
package com.elvelio.preschool.kidscoloring.view.ui.pixelart;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvelio.preschool.kidscoloring.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivitySetup;
import unnamed.ColoringAssets;
import unnamed.PixelGridView;
import unnamed.BaseActivity;
import unnamed.PrefsHelper;
import unnamed.PixelCell;

public class PixelArtActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Replaced by every rebuildGridView call, so anything drawn or hinted on the previous instance
	 * is dropped.
	 */
	public PixelGridView pixelGridView;
	public PrefsHelper soundPlayer;
	/**
	 * Index into the asset's "Grid" array; prev/next can push it out of range, and readGridJson
	 * wraps it back before use.
	 */
	public int gridIndex;
	/**
	 * Zero until the drawing board's first layout pass; both grid-sizing methods derive their
	 * sizes from it.
	 */
	public int drawingBoardWidth = 0;
	public FrameLayout topAdContainer;
	public FrameLayout color1Button,color2Button,color3Button,color4Button,color5Button,color6Button,color7Button,color8Button,color9Button, color10Button, color11Button, color12Button;
	public ImageView backButton,nextButton,prevButton,hintButton,hintHand;
	public ImageView check1Mark,check2Mark,check3Mark,check4Mark,check5Mark,check6Mark,check7Mark,check8Mark,check9Mark, check10Mark, check11Mark, check12Mark;
	/**
	 * Cells of the current picture, cleared and refilled by loadPicture and read by the hint
	 * branch of onClick.
	 */
	public ArrayList<PixelCell> coloredCells;
	public LinearLayout drawingBoard;
	public LinearLayout pictureContainer;
	/**
	 * Static, so it is shared across instances; onCreate resets it to false.
	 */
	public static boolean hintOn;
	public final Handler pulseHandler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the picture at gridIndex as a JSON string, or "" if parsing fails.
	 */
	public String readGridJson() {
		String json = null;
		try {
			InputStream is;
			// A gridSize of 10 reads the 10-cell design file; any other value reads the 15-cell
			// one.
			if(GridPixelArtActivity.gridSize==10) {
				is = this.getAssets().open("Grid/GridDesign10.json");
			}else{
				is = this.getAssets().open("Grid/GridDesign15.json");
			}
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, StandardCharsets.UTF_8);
		} catch (IOException ex) {
			ex.printStackTrace();
			json = null;
		}

		JSONObject obj;
		try {
			obj = new JSONObject(json);
			JSONArray grid = obj.getJSONArray("Grid");
			// Wraps in both directions: with 20 entries, -1 becomes 19 and 20 becomes 0.
			if(gridIndex <0){
				gridIndex = grid.length()-1;
			}
			if(gridIndex >= grid.length()){
				gridIndex = 0;
			}
			obj = grid.getJSONObject(gridIndex);

			return obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return "";
	}

	@Override
	public void onClick(View view) {
		Animation bounce = AnimationUtils.loadAnimation(PixelArtActivity.this, R.anim.bounce_low);
		bounce.setDuration(100);
		view.startAnimation(bounce);
		soundPlayer.stop();
		String languageToLoad = appPreferences.getLanguage();
		switch (view.getId()) {
			// Prev and next clear the hint flag and rebuild the empty board before loading the new
			// picture, so the drawing grid matches the picture shown.
			case R.id.back:
				onBackPressed();
				break;
			case R.id.prev:
				hintOn = false;
				gridIndex--;
				rebuildGridView();
				loadPicture(readGridJson());
				break;
			case R.id.next:
				hintOn = false;
				gridIndex++;
				rebuildGridView();
				loadPicture(readGridJson());
				break;
			case R.id.hint:
				// Once the hint is used, this flag is false, and later launches of this screen
				// skip the animated hand shown in onCreate.
				ColoringAssets.musicEnabled = false;
				hintHand.setVisibility(View.GONE);
				if (hintOn) {
					hintOn = false;
					hintButton.setImageResource(R.drawable.hint_off);
				} else {
					hintOn = true;
					hintButton.setImageResource(R.drawable.hint_on);
				}

				// cellCount advances only when a cell is found in coloredCells, and it picks which
				// entry of that list is added next.
				int cellCount = 0;
				PixelGridView grid = pixelGridView;
				ArrayList<PixelCell> list = new ArrayList<>();

				// Scans every column and row (100 cells on a 10-cell grid) and checks each against
				// all colored cells. Matches get the picture's cell, and the rest get a new
				// PixelCell with color 8.
				for (int c = 0; c < pixelGridView.getNumColumns(); c++) {
					for (int r = 0; r < pixelGridView.getNumRows(); r++) {
						PixelCell cellCheck = new PixelCell(c, r, 8);
						boolean isColored = false;
						for (int j = 0; j < coloredCells.size(); j++) {
							if (coloredCells.get(j).row == cellCheck.row && coloredCells.get(j).column == cellCheck.column) {
								isColored = true;
								break;
							}
						}
						if (isColored) {
							list.add(coloredCells.get(cellCount));
							cellCount++;
						} else {
							list.add(cellCheck);
						}
					}
				}
				// Hands the full-grid list to the drawing grid. Both toggle directions rebuild and
				// pass this list.
				grid.setHintPicture(list);
				break;
			case R.id.color1:
				// Each color button plays the color's spoken name when the language is "en" and a
				// numbered touch sound otherwise. It then stores its palette slot in
				// ColoringAssets.scrollOffset and ticks its own check mark.
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_black);
				} else {
					soundPlayer.play(R.raw.colortouch1);

				}
				ColoringAssets.scrollOffset = 0;
				ColoringAssets.isDrawing = false;
				showCheckMark(check1Mark);
				break;
			case R.id.color2:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_blue);
				} else {
					soundPlayer.play(R.raw.colortouch2);

				}
				ColoringAssets.scrollOffset = 1;
				ColoringAssets.isDrawing = false;
				showCheckMark(check2Mark);
				break;
			case R.id.color3:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_brown);
				} else {
					soundPlayer.play(R.raw.colortouch3);

				}
				ColoringAssets.scrollOffset = 2;
				ColoringAssets.isDrawing = false;
				showCheckMark(check3Mark);
				break;
			case R.id.color4:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_green);
				} else {
					soundPlayer.play(R.raw.colortouch4);

				}
				ColoringAssets.scrollOffset = 3;
				ColoringAssets.isDrawing = false;
				showCheckMark(check4Mark);
				break;
			case R.id.color5:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_orange);
				} else {
					soundPlayer.play(R.raw.colortouch5);

				}
				ColoringAssets.scrollOffset = 4;
				ColoringAssets.isDrawing = false;
				showCheckMark(check5Mark);
				break;
			case R.id.color6:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_pink);
				} else {
					soundPlayer.play(R.raw.colortouch6);

				}
				ColoringAssets.scrollOffset = 5;
				ColoringAssets.isDrawing = false;
				showCheckMark(check6Mark);
				break;
			case R.id.color7:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_purple);
				} else {
					soundPlayer.play(R.raw.colortouch7);

				}
				ColoringAssets.scrollOffset = 6;
				ColoringAssets.isDrawing = false;
				showCheckMark(check7Mark);
				break;
			case R.id.color8:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_red);
				} else {
					soundPlayer.play(R.raw.colortouch8);

				}
				ColoringAssets.scrollOffset = 7;
				ColoringAssets.isDrawing = false;
				showCheckMark(check8Mark);
				break;
			case R.id.color9:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_yellow);
				} else {
					soundPlayer.play(R.raw.colortouch9);
				}
				ColoringAssets.scrollOffset = 9;
				ColoringAssets.isDrawing = false;
				showCheckMark(check9Mark);
				break;
			case R.id.color10:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_white);
				} else {
					soundPlayer.play(R.raw.colortouch10);
				}
				ColoringAssets.scrollOffset = 8;
				// This is the only palette choice that sets isDrawing to true.
				ColoringAssets.isDrawing = true;
				showCheckMark(check10Mark);
				break;
			case R.id.color11:
				// Plays the same touch sound in every language.
				soundPlayer.play(R.raw.colortouch1);
				ColoringAssets.scrollOffset = 10;
				ColoringAssets.isDrawing = false;
				showCheckMark(check11Mark);
				break;
			case R.id.color12:
				if (languageToLoad.equals("en")) {
					soundPlayer.play(R.raw.color_grey);
				} else {
					soundPlayer.play(R.raw.colortouch11);
				}
				ColoringAssets.scrollOffset = 11;
				ColoringAssets.isDrawing = false;
				showCheckMark(check12Mark);
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		new ActivitySetup().apply(this);
		setContentView(R.layout.activity_pixel_art);
		hintOn = false;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		soundPlayer = new PrefsHelper(this);
		ColoringAssets.scrollOffset = 0;
		ColoringAssets.isDrawing = false;
		Bundle extra = getIntent().getExtras();
		// The launching intent must carry extras with "grid_picture"; that value is the first
		// picture index shown.
		gridIndex = extra.getInt("grid_picture");
		coloredCells = new ArrayList<>();

		drawingBoard = (LinearLayout) findViewById(R.id.drawing_board);
		pictureContainer = (LinearLayout) findViewById(R.id.picture_container);
		hintHand = (ImageView) findViewById(R.id.hint_hand);
		backButton = (ImageView) findViewById(R.id.back);
		nextButton = (ImageView) findViewById(R.id.next);
		prevButton = (ImageView) findViewById(R.id.prev);
		hintButton = (ImageView) findViewById(R.id.hint);
		color1Button = (FrameLayout) findViewById(R.id.color1);
		color2Button = (FrameLayout) findViewById(R.id.color2);
		color3Button = (FrameLayout) findViewById(R.id.color3);
		color4Button = (FrameLayout) findViewById(R.id.color4);
		color5Button = (FrameLayout) findViewById(R.id.color5);
		color6Button = (FrameLayout) findViewById(R.id.color6);
		color7Button = (FrameLayout) findViewById(R.id.color7);
		color8Button = (FrameLayout) findViewById(R.id.color8);
		color9Button = (FrameLayout) findViewById(R.id.color9);
		color10Button = (FrameLayout) findViewById(R.id.color10);
		color11Button = (FrameLayout) findViewById(R.id.color11);
		color12Button = (FrameLayout) findViewById(R.id.color12);

		check1Mark = (ImageView) findViewById(R.id.check1);
		check2Mark = (ImageView) findViewById(R.id.check2);
		check3Mark = (ImageView) findViewById(R.id.check3);
		check4Mark = (ImageView) findViewById(R.id.check4);
		check5Mark = (ImageView) findViewById(R.id.check5);
		check6Mark = (ImageView) findViewById(R.id.check6);
		check7Mark = (ImageView) findViewById(R.id.check7);
		check8Mark = (ImageView) findViewById(R.id.check8);
		check9Mark = (ImageView) findViewById(R.id.check9);
		check10Mark = (ImageView) findViewById(R.id.check10);
		check11Mark = (ImageView) findViewById(R.id.check11);
		check12Mark = (ImageView) findViewById(R.id.check12);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		hintButton.setOnClickListener(this);
		color1Button.setOnClickListener(this);
		color2Button.setOnClickListener(this);
		color3Button.setOnClickListener(this);
		color4Button.setOnClickListener(this);
		color5Button.setOnClickListener(this);
		color6Button.setOnClickListener(this);
		color7Button.setOnClickListener(this);
		color8Button.setOnClickListener(this);
		color9Button.setOnClickListener(this);
		color10Button.setOnClickListener(this);
		color11Button.setOnClickListener(this);
		color12Button.setOnClickListener(this);
		// The first color starts selected, matching scrollOffset 0 set above.
		showCheckMark(check1Mark);

		// The board's width is zero until it is laid out, so building is deferred to the first
		// layout. The listener removes itself so later layouts do not rebuild and discard the
		// user's drawing.
		drawingBoard.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						drawingBoardWidth = drawingBoard.getWidth();
						drawingBoard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						rebuildGridView();
						loadPicture(readGridJson());
					}
				});
		topAdContainer = (FrameLayout) findViewById(R.id.adViewTop);
		// A premium status above zero hides the top ad area. onResume repeats this check.
		if(appPreferences.getPremiumStatus()>0){
			topAdContainer.setVisibility(View.GONE);
		}
		pulseHintButton();
		// The animated hand is shown only while ColoringAssets.musicEnabled is true.
		if(ColoringAssets.musicEnabled) {
			hintHand.setVisibility(View.VISIBLE);
			((AnimationDrawable) hintHand.getDrawable()).start();
		}else{
			hintHand.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Immersive sticky mode hides the status and navigation bars again each time the screen
		// returns to the foreground.
		int UI_OPTIONS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
		if(appPreferences.getPremiumStatus()>0){
			topAdContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public FrameLayout getAdContainer() {
		return null;
	}

	/**
	 * Each run bounces the hint button once and posts itself again, so one call from onCreate
	 * starts an endless chain on the main looper.
	 */
	public void pulseHintButton() {
		Animation bounce = AnimationUtils.loadAnimation(PixelArtActivity.this, R.anim.bounce_low);
		hintButton.startAnimation(bounce);
		// Repeats the bounce on the hint button every 2.5 seconds
		pulseHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				pulseHintButton();
			}
		}, 2500L);
	}

	/**
	 * Syncs the hint button image with hintOn, refills coloredCells from the entry, and replaces
	 * the preview with a new grid sized to the board.
	 */
	public void loadPicture(String json) {
		if(hintOn){
			hintButton.setImageResource(R.drawable.hint_on);
		}else{
			hintButton.setImageResource(R.drawable.hint_off);
		}
		int i = 0;
		try {
			JSONObject jSONObject = new JSONObject(json);
			if(!coloredCells.isEmpty()){
				coloredCells.removeAll(coloredCells);
			}
			Log.e("loadPicture: ", "    jSONObject.length()  "+jSONObject.length()+"     "+jSONObject.toString());
			// length() counts keys, not cells. Any index without a full "row"/"column"/"Color" set
			// throws inside the inner catch, so only complete triples are added.
			for (; i < jSONObject.length(); i++) {
				try {
					coloredCells.add(new PixelCell(jSONObject.getInt("row" + i), jSONObject.getInt("column" + i), jSONObject.getInt("Color" + i)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		// The preview side is about 36% of the board width, rounded down to a multiple of the grid
		// size. For a 900 px board, 225 + 100 = 325, which becomes 320 for 10 cells or 315 for 15.
		int w = (drawingBoardWidth / 4) + (drawingBoardWidth / 9);
		if(GridPixelArtActivity.gridSize==10) {
			w = w - (w % 10);
		}else{
			w = w - (w % 15);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.height = w;
		params.width = w;
		PixelGridView grid = new PixelGridView(PixelArtActivity.this, null);
		grid.setNumRows(GridPixelArtActivity.gridSize);
		grid.setNumColumns(GridPixelArtActivity.gridSize);
		grid.setPicture(coloredCells);
		grid.setLayoutParams(params);
		// Removing the old preview keeps exactly one grid in the container.
		pictureContainer.removeAllViews();
		pictureContainer.addView(grid);
	}

	/**
	 * Sizes the new grid from the width stored before this call, then refreshes the stored width
	 * from the board.
	 */
	public void rebuildGridView() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		int w = drawingBoardWidth;
		drawingBoardWidth = drawingBoard.getWidth();
		// Takes eight ninths of the width, rounded down to the grid size. For 900 px this gives
		// 800, which stays 800 for 10 cells and becomes 795 for 15.
		w = (w - (w / 9));
		if(GridPixelArtActivity.gridSize==10) {
			w = w - (w % 10);
		}else{
			w = w - (w % 15);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.height = w;
		params.width = w;

		pixelGridView = new PixelGridView(this, null);
		pixelGridView.setLayoutParams(params);
		pixelGridView.setNumRows(GridPixelArtActivity.gridSize);
		pixelGridView.setNumColumns(GridPixelArtActivity.gridSize);
		// Clearing the board first means the new, empty grid is its only child.
		drawingBoard.removeAllViews();
		drawingBoard.addView(pixelGridView);
	}

	/**
	 * Clears all twelve check marks, then ticks the given one, so at most one palette slot shows a
	 * tick.
	 */
	public final void showCheckMark(ImageView check){
		check1Mark.setImageResource(0);
		check2Mark.setImageResource(0);
		check3Mark.setImageResource(0);
		check4Mark.setImageResource(0);
		check5Mark.setImageResource(0);
		check6Mark.setImageResource(0);
		check7Mark.setImageResource(0);
		check8Mark.setImageResource(0);
		check9Mark.setImageResource(0);
		check10Mark.setImageResource(0);
		check11Mark.setImageResource(0);
		check12Mark.setImageResource(0);
		check.setImageResource(R.drawable.tick);
	}

	@Override
	public void onDestroy() {
		// Ends the hint button's repeating bounce with the screen.
		pulseHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
		// The exit transition is set right after finish, with no enter animation and a slide-out
		// for the closing screen.
		overridePendingTransition(0,R.anim.slide_out_left);
	}
}
