/*
 * Shows the artwork stored in ArtStore.sharedImage and lets the user share it or leave the screen.
 * onCreate redirects to MainActivity when no image is stored; otherwise it binds four views by
 * hand and fails loudly if any is missing. Sharing re-encodes the image as a PNG in the cache
 * directory and hands a FileProvider URI to a SEND chooser. The back icon and the system back
 * button both go through navigateBack, which picks the grid screen to return to from
 * ColoringAssets.stepCount.
 */
package com.elvelio.preschool.kidscoloring.view.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elvelio.preschool.kidscoloring.R;
import com.elvelio.preschool.kidscoloring.view.ui.graph.GraphGridActivity;
import com.elvelio.preschool.kidscoloring.view.ui.grid.GridActivityColoringBook;
import com.elvelio.preschool.kidscoloring.view.ui.gridcoloringbook.GridActivityColoringBookGlow;
import com.elvelio.preschool.kidscoloring.view.ui.main.MainActivity;
import com.elvelio.preschool.kidscoloring.view.ui.setting.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ArtStore;
import unnamed.BaseActivity;
import unnamed.ColoringAssets;
import unnamed.ActivitySetup;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ShareBinding;
import unnamed.PrefsHelper;
import androidx.viewbinding.ViewBindings;

public final class ShareUrArt extends BaseActivity implements View.OnClickListener {
  public ShareBinding binding;
  public Intent shareIntent;
  public Typeface typeface;
  public PrefsHelper adManager;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    new ActivitySetup().apply(this);
    // The typeface is loaded before the image check so it is ready for the title view set up
    // below.
    this.typeface = Typeface.createFromAsset(getAssets(), SettingsActivity.fontPath);

    // With no stored image there is nothing to show, so the screen closes and opens MainActivity;
    // the return skips inflating and binding entirely.
    if (ArtStore.sharedImage == null) {
      Integer[] subjectSnapshot = ColoringAssets.colorTouchSequence;
      finish();
      startActivity(new Intent(this, MainActivity.class));
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
      return;
    }

    LayoutInflater inflater = getLayoutInflater();
    View inflatedView = inflater.inflate(R.layout.shareurart, null, false);
    // bindingId always holds the id being looked up, so if a lookup fails the exception below
    // names the first missing view; e.g. a missing share_btn reports share_btn, not back.
    int bindingId = R.id.back;
    ImageView back = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.back);
    if (back != null) {
      bindingId = R.id.iv_urart;
      ImageView urArt = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_urart);
      if (urArt != null) {
        bindingId = R.id.share_btn;
        ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.share_btn);
        if (shareBtn != null) {
          bindingId = R.id.textTite;
          TextView titleText = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.textTite);
          if (titleText != null) {
            // The layout's root must be a LinearLayout for this cast and for the binding
            // constructor.
            LinearLayout root = (LinearLayout) inflatedView;
            this.binding = new ShareBinding(root, back, urArt, shareBtn, titleText);
            setContentView(root);

            ShareBinding current = this.binding;
            TextView shareTitle = current == null ? null : current.textTitle;
            if (shareTitle != null) {
              shareTitle.setTypeface(this.typeface);
            }

            current = this.binding;
            ImageView backBtn = current == null ? null : current.back;
            if (backBtn != null) {
              backBtn.setOnClickListener(this);
            }

            current = this.binding;
            ImageView artView = current == null ? null : current.ivUrArt;
            if (artView != null) {
              File sharedImage = ArtStore.sharedImage;
              // The image was non-null at the check above; because it is a static field it is read
              // again here and asserted.
              Intrinsics.checkNotNull(sharedImage);
              artView.setImageBitmap(BitmapFactory.decodeFile(sharedImage.getAbsolutePath()));
            }

            current = this.binding;
            ImageView shareBtnView = current == null ? null : current.shareBtn;
            if (shareBtnView != null) {
              shareBtnView.setOnClickListener(this);
            }

            // The helper is created only after binding succeeds, so it stays null on the early
            // redirect path; navigateBack null-checks it.
            this.adManager = new PrefsHelper(this);
            return;
          }
        }
      }
    }
    // Reached only when one of the nested lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(
        inflatedView.getResources().getResourceName(bindingId)));
  }

  @Override
  public FrameLayout getAdContainer() {
    return null;
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // The pop animation plays on every click, before the id is checked.
    view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low));
    int viewId = view.getId();
    if (viewId != R.id.back) {
      if (viewId == R.id.share_btn) {
        File shared = ArtStore.sharedImage;
        Intrinsics.checkNotNull(shared);
        String sharedPath = shared.getAbsolutePath();
        String packageName = getPackageName();
        // The original file is decoded in full and then written again as a PNG copy that the share
        // intent points to.
        Bitmap bitmap = BitmapFactory.decodeFile(sharedPath);
        try {
          // The copy always uses the same name under cacheDir/images, so each share overwrites the
          // previous one.
          File dir = new File(getCacheDir(), "images");
          dir.mkdirs();
          FileOutputStream fos = new FileOutputStream(dir + "/image.png");
          bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos);
          fos.close();
        } catch (IOException e) {
          // Without a whole copy there is nothing to share.
          e.printStackTrace();
          return;
        }
        // The File here must name exactly the path written above; the authority is the package
        // name plus ".provider".
        Uri uri = FileProvider.getUriForFile(this, Intrinsics.stringPlus(packageName, ".provider"),
            new File(new File(getCacheDir(), "images"), "image.png"));
        if (uri != null) {
          Intent output = new Intent();
          output.setAction("android.intent.action.SEND");
          output.addFlags(1);
          // The MIME type is asked from the content resolver for the provider URI rather than
          // fixed in code.
          output.setDataAndType(uri, getContentResolver().getType(uri));
          output.putExtra("android.intent.extra.TEXT",
              "Checkout my amazing art with this awesome app: https://play.google.com/store/apps/details?id="
                  + packageName);
          output.putExtra("android.intent.extra.STREAM", uri);
          startActivity(Intent.createChooser(output, "Choose an app"));
        }
      }
    } else {
      navigateBack();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    getWindow().getDecorView().setSystemUiVisibility(7686);
    // The same setup as in onCreate is applied again on every resume.
    new ActivitySetup().apply(this);
  }

  /**
   * Routes back by step count: 8 opens GridActivityColoringBookGlow, 15 opens GraphGridActivity,
   * and any other value, e.g. 3, first calls loadAd then destroyAd on the helper and opens
   * GridActivityColoringBook. Every branch finishes this screen before starting the next, with the
   * same slide animation.
   */
  public final void navigateBack() {
    int step = ColoringAssets.stepCount;
    if (step != 8) {
      if (step != 15) {
        Integer[] subjectSnapshot = ColoringAssets.colorTouchSequence;
        PrefsHelper prefsHelper = adManager;
        if (prefsHelper != null) {
          prefsHelper.loadAd();
        }
        PrefsHelper prefsHelper2 = adManager;
        if (prefsHelper2 != null) {
          prefsHelper2.destroyAd();
        }
        finish();
        shareIntent = new Intent(this, GridActivityColoringBook.class);
        startActivity(shareIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        return;
      }
      finish();
      shareIntent = new Intent(this, GraphGridActivity.class);
    } else {
      finish();
      shareIntent = new Intent(this, GridActivityColoringBookGlow.class);
    }
    // Shared start for the 8 and 15 branches; the default branch starts its own intent and returns
    // early.
    startActivity(shareIntent);
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  @Override
  public void onBackPressed() {
    // System back behaves exactly like the back icon.
    navigateBack();
  }
}
