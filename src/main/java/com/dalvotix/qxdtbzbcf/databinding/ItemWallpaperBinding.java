/*
 * Binds the item_wallpaper layout, exposing its label ImageView, a RoundedImageView and a
 * LinearLayout as fields. Both inflate overloads end in bind. bind resolves the three children in
 * order and builds the binding only if every one is found; otherwise it throws, naming the first
 * missing ID. The binding holds plain references and keeps no other state.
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

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLabe;

  @NonNull
  public final RoundedImageView rImage;

  @NonNull
  public final LinearLayout removeTheMask;

  private ItemWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLabe,
      @NonNull RoundedImageView rImage, @NonNull LinearLayout removeTheMask) {
    this.rootView = rootView;
    this.imLabe = imLabe;
    this.rImage = rImage;
    this.removeTheMask = removeTheMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root rather than the parent, which is what
    // bind must receive; the parent still provides layout params.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order imLabe, rImage, removeTheMask decides which ID the error names when several
      // are missing.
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

      // Example: if rImage and removeTheMask were both absent, the break at rImage would fire
      // first, so this lookup would never run and the message would name rImage.
      id = R.id.removeTheMask;
      LinearLayout removeTheMask = ViewBindings.findChildViewById(rootView, id);
      if (removeTheMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new ItemWallpaperBinding((ConstraintLayout) rootView, imLabe, rImage, removeTheMask);
    }
    // Only the break reaches here, with id left at the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
