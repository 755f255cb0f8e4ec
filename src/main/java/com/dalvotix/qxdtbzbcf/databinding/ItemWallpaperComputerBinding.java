/*
 * Binds the item_wallpaper_computer layout, exposing its label ImageView, a RoundedImageView and a
 * LinearLayout. The image field and its ID are rImg here, not rImage as in ItemWallpaperBinding,
 * so a layout built for one binding does not bind with the other. Both inflate overloads end in
 * bind. bind resolves the three children in order and throws on the first one it cannot find. The
 * binding holds only view references.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWallpaperComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLabe;

  @NonNull
  public final RoundedImageView rImg;

  @NonNull
  public final LinearLayout removeTheMask;

  private ItemWallpaperComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imLabe, @NonNull RoundedImageView rImg,
      @NonNull LinearLayout removeTheMask) {
    this.rootView = rootView;
    this.imLabe = imLabe;
    this.rImg = rImg;
    this.removeTheMask = removeTheMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated layout itself rather than the parent; attaching
    // is done by the addView below when requested.
    View root = inflater.inflate(R.layout.item_wallpaper_computer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperComputerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imLabe;
      ImageView imLabe = ViewBindings.findChildViewById(rootView, id);
      if (imLabe == null) {
        break missingId;
      }

      // This lookup uses R.id.rImg; a layout whose image carries the rImage ID stops here.
      id = R.id.rImg;
      RoundedImageView rImg = ViewBindings.findChildViewById(rootView, id);
      if (rImg == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when imLabe and rImg were both found.
      id = R.id.removeTheMask;
      LinearLayout removeTheMask = ViewBindings.findChildViewById(rootView, id);
      if (removeTheMask == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ItemWallpaperComputerBinding((ConstraintLayout) rootView, imLabe, rImg,
          removeTheMask);
    }
    // Reached only by a break, so id is the failing ID; for example, a missing rImg gives a
    // message ending in its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
