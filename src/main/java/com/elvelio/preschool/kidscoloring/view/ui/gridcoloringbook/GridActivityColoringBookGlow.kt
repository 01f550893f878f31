/*
 * Shows the glow coloring pages in a two-column grid. onCreate binds the back, gallery, grid and
 * youtube views from grid_layout_glow and fails if any of them is missing. It then fixes the page
 * set to patterns_pages and the category to "glow", lists those entries followed by files saved in
 * the app-private "glow" directory, and hands the list to GridImageAdapter. Like the other grid
 * screen, it writes the screen size, optionPages and currentBitmap into the shared ColoringAssets.
 * The back button and the system back both finish this screen and start MainActivity, while
 * immersive fullscreen is reapplied on resume and whenever the window regains focus.
 */
package com.elvelio.preschool.kidscoloring.view.ui.gridcoloringbook

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.databinding.GridLayoutGlowBinding
import unnamed.ActivitySetup
import unnamed.ColoringAssets
import unnamed.GridImageAdapter
import unnamed.BaseActivity
import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity

class GridActivityColoringBookGlow : BaseActivity(), View.OnClickListener {
    private var binding: GridLayoutGlowBinding? = null
    /**
     * Built-in page entries first, then saved files. This list is passed to the adapter, so its
     * order is the grid order.
     */
    private var imagePaths = ArrayList<String>()
    private var category = ""
    /**
     * Returns no container, so this screen has no ad view.
     */
    override fun getAdContainer(): FrameLayout? = null
    /**
     * Holds the same RecyclerView as binding.gridView, so it can be reached directly.
     */
    var gridView: RecyclerView? = null

    public override fun onBackPressed() {
        super.onBackPressed()
        val colorTouchSequence = ColoringAssets.colorTouchSequence
        finish()
        // Exit path shared with the back button: finish this screen and start MainActivity.
        val mainActivity = Intent(this, MainActivity::class.java)
        // Replaces the intent this activity reports before MainActivity is launched with it.
        setIntent(mainActivity)
        startActivity(mainActivity)
    }

    override fun onClick(view: View) {
        // Every click animates, including clicks on views that take no further action.
        view.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.pop_in_low))
        val viewId = view.id
        if (viewId != R.id.back) {
            if (viewId == R.id.gallery) {
                startActivity(Intent(this, GalleryActivity::class.java))
            }
        } else {
            val colorTouchSequence = ColoringAssets.colorTouchSequence
            finish()
            val mainActivity = Intent(this, MainActivity::class.java)
            setIntent(mainActivity)
            startActivity(mainActivity)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup().apply(this)
        val rootView = layoutInflater.inflate(R.layout.grid_layout_glow, null, false)
        // missingId always names the view currently being looked up. For example, with back,
        // gallery and grid_view present but youtube absent, the exception names youtube.
        var missingId = R.id.back
        val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.back)
        if (backButton != null) {
            missingId = R.id.gallery
            val galleryButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.gallery)
            if (galleryButton != null) {
                missingId = R.id.grid_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.grid_view)
                if (recyclerView != null) {
                    // The root must be a LinearLayout; any other root type fails with a
                    // ClassCastException. It fills two slots of the binding.
                    val layout = rootView as LinearLayout
                    val youtubeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.youtube)
                    if (youtubeButton != null) {
                        binding = GridLayoutGlowBinding(
                            layout, backButton, galleryButton, recyclerView, layout, youtubeButton
                        )
                        setContentView(layout)
                        gridView = binding?.gridView
                        // Two fixed columns, unlike the four staggered columns of the other grid.
                        gridView?.layoutManager = GridLayoutManager(this, 2)
                        // Declares that the list's own size does not change with the adapter
                        // contents, so RecyclerView can skip relayout of its parent when items
                        // change.
                        gridView?.setHasFixedSize(true)
                        binding?.back?.setOnClickListener(this)
                        binding?.gallery?.setOnClickListener(this)
                        // Clears the shared bitmap before a new page is chosen.
                        ColoringAssets.currentBitmap = null
                        val displayMetrics = DisplayMetrics()
                        (this.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                            displayMetrics
                        )
                        // The screen size is kept in ColoringAssets, shared with
                        // other screens.
                        ColoringAssets.screenHeight = displayMetrics.heightPixels
                        ColoringAssets.screenWidth = displayMetrics.widthPixels
                        // Unlike the other grid, this screen does not read stepCount; it always
                        // shows patterns_pages.
                        ColoringAssets.optionPages = ColoringAssets.patterns_pages
                        category = "glow"
                        for (index in ColoringAssets.optionPages.indices) {
                            // Each entry is stored as its string form, trimmed of leading and
                            // trailing characters at or below a space.
                            imagePaths.add(ColoringAssets.optionPages[index].toString().trim { it <= ' ' })
                        }
                        val cw = ContextWrapper(this)
                        // getDir creates the directory when it is missing, so a first visit gives
                        // an empty listing rather than an error.
                        val directory = cw.getDir(category, MODE_PRIVATE)
                        if (directory.isDirectory) {
                            val files = directory.listFiles()
                            // A null result from listFiles and an empty array both add nothing, so
                            // only the built-in pages remain.
                            if (files != null && files.isNotEmpty()) {
                                // Appends from the array's last element to its first, reversing
                                // the order listFiles returned.
                                for (i in files.indices.reversed()) {
                                    imagePaths.add(files[i].absolutePath)
                                }
                            }
                        }
                        // Created only after imagePaths is complete.
                        val adapter = GridImageAdapter(this, imagePaths)
                        gridView?.adapter = adapter
                        return
                    }
                    missingId = R.id.youtube
                }
            }
        }
        // Reached only when one of the four required lookups returned null.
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
        // Reapplied on each resume so the bars stay hidden after the activity returns to the
        // foreground.
        decorView.systemUiVisibility = uiOptions
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Also reapplied when focus comes back, for example after a dialog closes, because the
        // hidden bars can reappear while focus is elsewhere.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
