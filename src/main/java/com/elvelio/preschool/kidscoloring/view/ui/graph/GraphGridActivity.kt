/*
 * Full-screen grid screen that lists the built-in page entries from ColoringAssets.halfPages
 * followed by files saved in the app's private "graph" directory. It hands the combined path list
 * to GraphAdapter in a four-column staggered grid. onCreate binds the views by hand, clears
 * ColoringAssets.currentBitmap and records the screen size. It then builds imagePaths before
 * attaching the adapter. The header's back and gallery buttons route to onClick, which either
 * closes the screen and releases the sound player or opens GalleryActivity.
 */
package com.elvelio.preschool.kidscoloring.view.ui.graph

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.gallery.GalleryActivity

import unnamed.ActivitySetup
import unnamed.ActivityGraphGridBinding
import unnamed.BaseActivity
import unnamed.ColoringAssets
import unnamed.GraphAdapter
import unnamed.HeaderBinding
import unnamed.PrefsHelper
import androidx.viewbinding.ViewBindings

class GraphGridActivity : BaseActivity(), View.OnClickListener {
    var binding : ActivityGraphGridBinding?=null
    var gridView : RecyclerView ?= null
    /**
     * Built-in entries come first and saved files follow, so positions from optionPages.size
     * onward refer to saved files.
     */
    var imagePaths : ArrayList<String> = ArrayList()
    var folderName  = ""
    var soundPlayer : PrefsHelper? = null

    companion object {
        @JvmField
        val NONE = 0
    }

    /**
     * Finishes the screen and releases the sound player, matching the header back button in
     * onClick.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val sequence = ColoringAssets.colorTouchSequence
        finish()
        soundPlayer?.release()
    }

    override fun onClick(view: View) {
        // Every clicked view plays the pop animation before its ID is checked, including IDs that
        // match no branch.
        view.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.pop_in_low))
        when (view.id){
            R.id.back -> {
                val sequence = ColoringAssets.colorTouchSequence
                finish()
                soundPlayer?.release()
            }
            R.id.gallery ->{
                startActivity(Intent(this, GalleryActivity::class.java))
            }
        }

    }

    override fun onCreate(bundle: Bundle?) {
        // Window features must be requested before any content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(1)
        super.onCreate(bundle)
        ActivitySetup().apply(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val root: View = layoutInflater.inflate(R.layout.activity_graph_grid, null as ViewGroup?, false)
        // missingId tracks the view being looked up, so the exception reports grid_view or header,
        // whichever is missing first.
        var missingId: Int = R.id.grid_view
        val gridRecycler: RecyclerView? = ViewBindings.findChildViewById(root, R.id.grid_view) as RecyclerView?
        if (gridRecycler != null) {
            missingId = R.id.header
            val headerView: View? = ViewBindings.findChildViewById(root, R.id.header)
            if (headerView != null) {
                val headerBinding: HeaderBinding = HeaderBinding.bind(headerView)
                val layout = root as LinearLayout
                binding = ActivityGraphGridBinding(layout, gridRecycler, headerBinding)
                setContentView(layout)

                soundPlayer = PrefsHelper(this)
                gridView = binding?.gridView as RecyclerView?
                gridView?.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)

                val backButton = binding?.header?.back
                backButton?.setOnClickListener(this)
                val galleryButton = binding?.header?.gallery
                // The gallery button in the shared header is made visible and wired here;
                // GalleryActivity never touches it.
                galleryButton?.visibility = View.VISIBLE
                galleryButton?.setOnClickListener(this)

                // Clears the shared currentBitmap before the grid is shown.
                ColoringAssets.currentBitmap = null

                val displayMetrics = DisplayMetrics()
                (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
                ColoringAssets.screenHeight = displayMetrics.heightPixels
                ColoringAssets.screenWidth = displayMetrics.widthPixels
                // optionPages now refers to the same halfPages object, and each of its entries is
                // then turned into a string path.
                ColoringAssets.optionPages = ColoringAssets.halfPages
                folderName = "graph"
                for (index in 0 until ColoringAssets.optionPages.size) {
                    // The trim with it <= ' ' strips leading and trailing spaces and control
                    // characters, e.g. "  page \n" becomes "page".
                    imagePaths.add(ColoringAssets.optionPages[index].toString().trim { it <= ' ' })
                }
                val directory = ContextWrapper(this).getDir(folderName, MODE_PRIVATE)

                if (directory.isDirectory) {
                    val listFiles = directory.listFiles()
                    if (listFiles != null && listFiles.size > 0) {
                        // Walks the listing backwards, so files are appended in the reverse of
                        // listFiles order; with an empty or null listing only the built-in entries
                        // remain.
                        for (index in listFiles.indices.reversed()) {
                            imagePaths.add(listFiles[index].absolutePath.toString())
                        }
                    }
                }

                val adapter = GraphAdapter(this, imagePaths)
                gridView?.adapter = adapter
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
    override fun getAdContainer(): FrameLayout? {
        // When Ads not integrated in layout.
        return null
    }
    override fun onStart() {
        super.onStart()
    }
    /**
     * Immersive flags are reapplied on every resume so the bars stay hidden after coming back from
     * GalleryActivity.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
