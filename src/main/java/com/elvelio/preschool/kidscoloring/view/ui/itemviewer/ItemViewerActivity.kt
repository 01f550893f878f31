package com.elvelio.preschool.kidscoloring.view.ui.itemviewer

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.elvelio.preschool.kidscoloring.R

import java.io.File

import unnamed.ActivitySetup
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.PrefsHelper

/**
 * Shows one saved picture of the gallery (extra [EXTRA_IMAGE_PATH]). Its delete button asks yes/no
 * through ClickDispatcher type 1; its share button sends the picture as ShareUrArt does.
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
        findViewById<View>(R.id.viewer_share).setOnClickListener { share() }
    }

    /** This screen has no banner. */
    override fun getAdContainer(): FrameLayout? = null

    /** Copies the picture to cache/images (the provider's path) and offers it to other apps. */
    fun share() {
        prefsHelper?.play()
        val dir = File(cacheDir, "images")
        dir.mkdirs()
        val copy = File(imagePath).copyTo(File(dir, "image.png"), true)
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", copy)
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, "Checkout my amazing art with this awesome app: https://play.google.com/store/apps/details?id=$packageName")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, "Choose an app"))
    }

    override fun onDestroy() {
        prefsHelper?.release()
        super.onDestroy()
    }
}
