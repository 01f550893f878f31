/*
 * Full-screen gallery screen that lists every file in the app's private "gallery" directory and
 * shows each one as a decoded thumbnail in a RecyclerView. onCreate builds the view binding by
 * hand and stores the screen size in ColoringAssets. It then fills imagePath with absolute file
 * paths and only after that attaches ImageAdapter, which reads imagePath for both its count and
 * each bound image. A text message is shown instead when the directory has no files. The sound
 * player loaded here is released when back is pressed.
 */
package com.elvelio.preschool.kidscoloring.view.ui.gallery

import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.elvelio.preschool.kidscoloring.R
import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity

import java.io.File

import unnamed.ActivitySetup
import unnamed.ActivityGalleryBinding
import unnamed.BaseActivity
import unnamed.ColoringAssets
import unnamed.GalleryItemBinding
import unnamed.GalleryItemClickListener
import unnamed.HeaderBinding
import unnamed.PrefsHelper
import androidx.viewbinding.ViewBindings

class GalleryActivity : BaseActivity() {
    var binding: ActivityGalleryBinding ?= null
    var emptyMsg: TextView ?= null
    var header: TextView ?= null
    /**
     * Raw result of listing the gallery directory; null until onCreate lists it, and also null if
     * the listing fails.
     */
    var imageFiles : Array<File> ?= null

    companion object {
        @JvmField
        val NONE = 0
    }

    /**
     * Absolute paths in listing order; adapter positions index straight into this list, so it must
     * be filled before the adapter is attached.
     */
    var imagePath: ArrayList<String> = ArrayList()
    var typeface : Typeface ?= null
    /**
     * Loaded with the touch sound in onCreate and released in onBackPressed.
     */
    var soundPlayer: PrefsHelper ?= null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requestWindowFeature(1)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ActivitySetup().apply(this)

        val root: View = this.layoutInflater.inflate(R.layout.activity_gallery, null as ViewGroup?, false)
        // missingId always holds the ID being checked next, so the exception at the end names the
        // first view not found; e.g. a layout with PhoneImageGrid but no adView reports adView.
        var missingId: Int = R.id.PhoneImageGrid
        val gridView: RecyclerView? = ViewBindings.findChildViewById(root, R.id.PhoneImageGrid) as RecyclerView?
        if (gridView != null) {
            missingId = R.id.adView
            val adFrame: FrameLayout? = ViewBindings.findChildViewById(root, R.id.adView) as FrameLayout?
            if (adFrame != null) {
                missingId = R.id.empty_msg
                val emptyText: TextView? = ViewBindings.findChildViewById(root, R.id.empty_msg) as TextView?
                if (emptyText != null) {
                    missingId = R.id.header
                    val headerView: View? = ViewBindings.findChildViewById(root, R.id.header)
                    if (headerView != null) {
                        val headerBinding: HeaderBinding = HeaderBinding.bind(headerView)
                        // The binding is built only after all four views are found; the root must
                        // be a LinearLayout or the cast throws.
                        this.binding = ActivityGalleryBinding(root as LinearLayout, gridView, adFrame, emptyText, headerBinding)
                        this.setContentView(root as LinearLayout)
                        this.soundPlayer = PrefsHelper(this)
                        soundPlayer!!.load(R.raw.colortouch13)
                        typeface = Typeface.createFromAsset(this.assets, SettingsActivity.fontPath)
                        val displayMetrics = DisplayMetrics()
                        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
                        // Screen size is written into the shared ColoringAssets fields each time
                        // this screen is created.
                        ColoringAssets.screenHeight = displayMetrics.heightPixels
                        ColoringAssets.screenWidth = displayMetrics.widthPixels
                        header = binding?.header?.title
                        header?.text = "GALLERY"
                        header?.typeface = typeface
                        emptyMsg = binding?.emptyMsg
                        emptyMsg?.typeface = typeface
                        // The header back arrow goes through onBackPressed, so the sound player is
                        // released the same way as with the system back key.
                        binding?.header?.back?.setOnClickListener {
                            this@GalleryActivity.onBackPressed()
                        }

                        // getDir creates the private directory if it does not exist, so on a first
                        // launch it is found empty rather than missing.
                        val directory = ContextWrapper(this).getDir("gallery", MODE_PRIVATE)
                        if (directory.isDirectory) {
                            imageFiles = directory.listFiles()
                            // A failed listing (null) and an empty folder both show the empty
                            // message and leave imagePath empty, so the grid has zero items.
                            if ((imageFiles == null) || (imageFiles?.size == 0)) {
                                emptyMsg?.visibility = View.VISIBLE
                            } else {
                                emptyMsg?.visibility = View.GONE
                                // Order follows listFiles, which makes no ordering promise, so
                                // thumbnail order is not guaranteed to be stable.
                                for (file in imageFiles!!) {
                                    imagePath.add(file.absolutePath)
                                }
                            }
                        }
                        binding?.phoneImageGrid?.adapter = ImageAdapter()

                        // Returning here skips the throw below, which runs only when some required
                        // view is missing.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun getAdContainer(): FrameLayout? {
        return binding?.adView
    }
    /**
     * Immersive flags are set again on every resume so the status and navigation bars stay hidden
     * after returning to this screen.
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
    fun animateClick(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(this.applicationContext, R.anim.pop_in_low))
    }

    /**
     * Releases the sound player when leaving the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        soundPlayer?.release()
        finish()
    }

    /**
     * Adapter that reads the outer activity's imagePath directly for both the item count and the
     * file bound at each position.
     */
    inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
            val appCompatImageView: AppCompatImageView = viewHolder.binding.thumbImage as AppCompatImageView
            appCompatImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Decodes the full file on each bind; decodeFile returns null for an unreadable file,
            // which leaves the thumbnail blank.
            val decodeFile = BitmapFactory.decodeFile(imagePath[position])
            appCompatImageView.setImageBitmap(decodeFile)
            // The click listener receives the adapter, the activity and this position, so each
            // click is tied to the path at imagePath[position].
            viewHolder.itemView.setOnClickListener(GalleryItemClickListener(this, this@GalleryActivity, position))

        }

        override fun getItemCount(): Int {
            return imagePath.size
        }

        /**
         * Returning the position as the view type gives each item its own type, so RecyclerView
         * never reuses a holder from one position for another.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ImageViewHolder {
            val inflate: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.gallery_item, null as ViewGroup?, false)
            // Same stepwise lookup as in onCreate: missingId names whichever of imageView or
            // thumbImage is absent first.
            var missingId: Int = R.id.imageView
            val constraintLayout: ConstraintLayout? = ViewBindings.findChildViewById(inflate, R.id.imageView) as ConstraintLayout?
            if (constraintLayout != null) {
                missingId = R.id.thumbImage
                val appCompatImageView: AppCompatImageView? = ViewBindings.findChildViewById(inflate, R.id.thumbImage) as AppCompatImageView?
                if (appCompatImageView != null) {
                    val cardView = inflate as CardView
                    val galleryItemBinding = GalleryItemBinding(cardView, constraintLayout, appCompatImageView)
                    return ImageViewHolder(galleryItemBinding)
                }
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        }

        /**
         * Holds the binding so onBindViewHolder can reach thumbImage; the root view must be a
         * CardView.
         */
        inner class ImageViewHolder(binding: GalleryItemBinding) : RecyclerView.ViewHolder(binding.root as CardView) {
            val binding : GalleryItemBinding
            init {
                this.binding = binding
            }
        }
    }
}
