/*
 * Builds the coloring-page picker. onCreate binds the grid_layout views by hand, sets up the
 * header and a four-column grid, then reads the shared ColoringAssets.stepCount to pick a page
 * array and a category name. populateItems turns that choice into imagePaths, which
 * ColoringGridAdapter renders. Most state passes between screens through ColoringAssets: this
 * activity reads stepCount and writes optionPages, the screen size, currentBitmap and, for some
 * sets, choicePages. Closing or going back finishes the activity and then asks PrefsHelper to show
 * an ad, while the gallery button opens GalleryActivity on top of this screen.
 */
package com.elvelio.preschool.kidscoloring.view.ui.grid

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.databinding.GridLayoutBinding
import unnamed.ActivitySetup
import unnamed.HeaderBinding
import unnamed.ColoringAssets
import unnamed.PrefsHelper
import unnamed.AdEventListener
import unnamed.BaseActivity
import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity

/**
 * Grid of coloring pages for the set chosen by ColoringAssets.stepCount. Built-in pages come
 * first, then pictures saved under that set's category.
 */
class GridActivityColoringBook : BaseActivity(), View.OnClickListener, AdEventListener {
    /**
     * Stays null until onCreate finds every required view, which is why each later access goes
     * through a safe call.
     */
    private var binding: GridLayoutBinding? = null
    /**
     * Holds the built-in page entries first, then saved file paths. This same list is handed to
     * the adapter, so its order is the grid order.
     */
    private var imagePaths = ArrayList<String>()
    /**
     * Created in onCreate and used only to show an ad when the screen is left. The safe calls
     * cover the case where onCreate never reached its creation.
     */
    private var adManager: PrefsHelper? = null
    /**
     * Used as the name of the app-private directory whose files are added after the built-in
     * pages.
     */
    var category = ""
    /**
     * Returns no container, so this screen offers no place to host an ad view.
     */
    override fun getAdContainer(): FrameLayout? = null

    /**
     * Appends to imagePaths and never clears it, so it must run only once per activity instance.
     * Each branch of the stepCount switch in onCreate calls it exactly once.
     */
    private fun populateItems() {
        for (i in ColoringAssets.optionPages.indices) {
            // Each built-in entry is stored as its string form, with leading and trailing
            // characters at or below a space removed.
            imagePaths.add(ColoringAssets.optionPages[i].toString().trim { it <= ' ' })
        }
        val cw = ContextWrapper(this)
        // getDir creates the directory if it is missing, so a set with no saved pictures yields an
        // empty directory rather than an error.
        val directory = cw.getDir(category, MODE_PRIVATE)
        if (directory.isDirectory) {
            val files = directory.listFiles()
            // listFiles can return null, for example on an I/O error. Both null and empty arrays
            // add nothing, which leaves only the built-in pages.
            if (files != null && files.isNotEmpty()) {
                // Walks the array from its last element to its first, so saved files appear in the
                // reverse of the order listFiles returned them.
                for (i in files.indices.reversed()) {
                    imagePaths.add(files[i].absolutePath)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Exit path shared with the close button: finish, then request the ad.
        super.onBackPressed()
        ColoringAssets.colorTouchSequence
        finish()
        adManager?.showAd()
    }

    override fun onClick(view: View) {
        // Every click plays the pop animation, including clicks on views that take no further
        // action.
        view.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.pop_in_low))
        val viewId = view.id
        if (viewId != R.id.close) {
            if (viewId == R.id.gallery) {
                // Opens the gallery without finishing, so returning from it lands back on this
                // grid.
                startActivity(Intent(this, GalleryActivity::class.java))
            }
        } else {
            ColoringAssets.colorTouchSequence
            finish()
            adManager?.showAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(1)
        super.onCreate(savedInstanceState)
        ActivitySetup().apply(this)
        val rootView = layoutInflater.inflate(R.layout.grid_layout, null, false)
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that was absent. For example, if grid_view is found but header is not, the
        // message names header.
        var missingId = R.id.grid_view
        val gridView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.grid_view)
        if (gridView != null) {
            missingId = R.id.header
            val headerView = ViewBindings.findChildViewById<View>(rootView, R.id.header)
            if (headerView != null) {
                val header = HeaderBinding.bind(headerView)
                // The root must be a LinearLayout; any other root type fails here with a
                // ClassCastException. It fills both layout slots of the binding.
                val layout = rootView as LinearLayout
                binding = GridLayoutBinding(layout, gridView, header, layout)
                setContentView(layout)
                adManager = PrefsHelper(this)
                binding?.gridView?.layoutManager =
                    StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
                binding?.header?.gallery?.visibility = View.VISIBLE
                binding?.header?.headerSetting?.visibility = View.GONE
                binding?.header?.back?.visibility = View.GONE
                binding?.header?.close?.visibility = View.VISIBLE
                binding?.header?.close?.setOnClickListener(this)
                binding?.header?.gallery?.setOnClickListener(this)
                // Clears the shared bitmap so that no picture from an earlier coloring session
                // stays attached when a new page is chosen.
                ColoringAssets.currentBitmap = null
                val displayMetrics = DisplayMetrics()
                (this.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                    displayMetrics
                )
                // The screen size is kept in ColoringAssets, shared with
                // other screens.
                ColoringAssets.screenHeight = displayMetrics.heightPixels
                // The size is read once here and is not updated if the display changes later.
                ColoringAssets.screenWidth = displayMetrics.widthPixels
                // Picks the set. For example, stepCount 1 makes optionPages the toy pages and
                // category "toy", so the grid shows the toy pages and then files from the toy
                // directory. A value outside 0..14 matches no branch: optionPages keeps whatever
                // it held before and the grid stays empty.
                when (ColoringAssets.stepCount) {
                    0 -> {
                        ColoringAssets.optionPages = ColoringAssets.animals_pages
                        category = "animal"
                        populateItems()
                    }
                    1 -> {
                        ColoringAssets.optionPages = ColoringAssets.toy_pages
                        category = "toy"
                        populateItems()
                    }
                    2 -> {
                        ColoringAssets.optionPages = ColoringAssets.shape_pages
                        // Only sets 2, 5, 9, 10 and 11 replace choicePages. The other sets leave
                        // the value written by an earlier screen.
                        ColoringAssets.choicePages = ColoringAssets.shapeSounds
                        category = "shape"
                        populateItems()
                    }
                    3 -> {
                        ColoringAssets.optionPages = ColoringAssets.food_pages
                        category = "food"
                        populateItems()
                    }
                    4 -> {
                        ColoringAssets.optionPages = ColoringAssets.fruits_pages
                        category = "fruit"
                        populateItems()
                    }
                    5 -> {
                        ColoringAssets.optionPages = ColoringAssets.vehicle_pages
                        ColoringAssets.choicePages = ColoringAssets.vehicleSounds
                        category = "vehicle"
                        populateItems()
                    }
                    6 -> {
                        ColoringAssets.optionPages = ColoringAssets.Alphabets_pages
                        category = "alphabet"
                        populateItems()
                    }
                    7 -> {
                        ColoringAssets.optionPages = ColoringAssets.numbers_pages
                        category = "number"
                        populateItems()
                    }
                    8 -> {
                        // Set 8 leaves category unchanged.
                        ColoringAssets.optionPages = ColoringAssets.patterns_pages
                        populateItems()
                    }
                    9 -> {
                        ColoringAssets.optionPages = ColoringAssets.fantasy_pages
                        ColoringAssets.choicePages = ColoringAssets.colorTouchSounds
                        category = "fantasy"
                        populateItems()
                    }
                    10 -> {
                        ColoringAssets.optionPages = ColoringAssets.festival_pages
                        ColoringAssets.choicePages = ColoringAssets.colorTouchSequence
                        category = "christmas"
                        populateItems()
                    }
                    11 -> {
                        ColoringAssets.optionPages = ColoringAssets.frame_pages
                        ColoringAssets.choicePages = ColoringAssets.colorTouchSequenceAlt
                        category = "frame"
                        populateItems()
                    }
                    12 -> {
                        ColoringAssets.optionPages = ColoringAssets.dots_pages
                        category = "connecting_dots"
                        populateItems()
                    }
                    13 -> {
                        ColoringAssets.optionPages = ColoringAssets.defaultPageArray
                        category = "worksheet"
                        populateItems()
                    }
                    14 -> {
                        ColoringAssets.optionPages = ColoringAssets.maze_pages
                        category = "maze"
                        populateItems()
                    }
                }
                // Built only after imagePaths is filled, so the adapter starts with the complete
                // list.
                val adapter = ColoringGridAdapter(this, imagePaths)
                binding?.gridView?.adapter = adapter
                return
            }
        }
        // Reached only when a required view lookup returned null.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onResume() {
        super.onResume()
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Reapplied on every resume so the fullscreen, hidden-navigation mode returns whenever the
        // activity comes back to the foreground. With the sticky immersive flag, swiped-in bars
        // hide again by themselves.
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * The ad callbacks are accepted and ignored; this screen does not react to ad events.
     */
    override fun onAdLoaded() {}
    override fun onAdFailed() {}
    override fun onAdOpened() {}
    override fun onAdClosed() {}

    companion object {
        /**
         * JvmField exposes this as a plain static field, shared by all instances.
         */
        @JvmField
        var selectedIndex = 0
    }
}
