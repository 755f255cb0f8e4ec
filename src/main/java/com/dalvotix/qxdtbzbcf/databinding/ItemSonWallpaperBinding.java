/*
 * Binds the item_son_wallpaper layout, exposing its label ImageView and RoundedImageView as
 * fields. Both inflate overloads funnel into bind, which looks the children up in a fixed order.
 * It either returns a binding holding all of them or throws, naming the first one not found. The
 * one-argument inflate builds a root with no parent, so no parent layout params are applied.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSonWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLabe;

  @NonNull
  public final RoundedImageView rImage;

  private ItemSonWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLabe,
      @NonNull RoundedImageView rImage) {
    this.rootView = rootView;
    this.imLabe = imLabe;
    this.rImage = rImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout rather than the parent, so bind
    // receives the right view; attaching, if asked, is done by hand below.
    View root = inflater.inflate(R.layout.item_son_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // imLabe is checked before rImage, so when both are absent the error names imLabe.
      id = R.id.imLabe;
      ImageView imLabe = ViewBindings.findChildViewById(rootView, id);
      if (imLabe == null) {
        break missingId;
      }

      id = R.id.rImage;
      RoundedImageView rImage = ViewBindings.findChildViewById(rootView, id);
      if (rImage == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemSonWallpaperBinding((ConstraintLayout) rootView, imLabe, rImage);
    }
    // Example: if only rImage is missing, id was last set to R.id.rImage, so the message ends with
    // that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
