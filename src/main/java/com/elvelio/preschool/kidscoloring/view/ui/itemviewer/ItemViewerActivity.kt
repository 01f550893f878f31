/*
 * Loads the image file named by the path extra into viewer_picture once, in onCreate, and hands
 * the delete button to a ClickDispatcher built with this activity. A missing extra becomes an
 * empty path, for which decodeFile yields null, leaving the picture empty. prefsHelper is created
 * in onCreate and released in onDestroy.
 */
package com.elvelio.preschool.kidscoloring.view.ui.itemviewer

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.elvelio.preschool.kidscoloring.R

import unnamed.ActivitySetup
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.PrefsHelper

/**
 * Shows one saved picture of the gallery (extra [EXTRA_IMAGE_PATH]). Its delete button asks yes/no
 * through ClickDispatcher type 1.
 */
class ItemViewerActivity : BaseActivity() {
    var imagePath: String = ""
    var prefsHelper: PrefsHelper? = null

    companion object {
        const val EXTRA_IMAGE_PATH = "imagePath"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivitySetup().apply(this)
        setContentView(R.layout.activity_item_viewer)
        imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH) ?: ""
        prefsHelper = PrefsHelper(this)
        findViewById<ImageView>(R.id.viewer_picture).setImageBitmap(BitmapFactory.decodeFile(imagePath))
        findViewById<View>(R.id.viewer_delete).setOnClickListener(ClickDispatcher(this, 1))
    }

    /** This screen has no banner. */
    override fun getAdContainer(): FrameLayout? = null

    override fun onDestroy() {
        // The ?. call skips release when prefsHelper was never set.
        prefsHelper?.release()
        super.onDestroy()
    }
}
