/*
 * Binds the item_son_wallpaper_new layout through the same two fields, imLabe and rImage, with the
 * same types as ItemSonWallpaperBinding, but it inflates a different layout resource. Calls flow
 * from either inflate overload into bind. bind resolves the children in order and returns a
 * binding, or throws on the first absent ID. The binding only caches view references and does no
 * work after construction.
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

public final class ItemSonWallpaperNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imLabe;

  @NonNull
  public final RoundedImageView rImage;

  private ItemSonWallpaperNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLabe,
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
  public static ItemSonWallpaperNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonWallpaperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the layout root itself, not the parent; the
    // explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_son_wallpaper_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonWallpaperNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error: imLabe is tried first, so it is reported even if rImage is
      // also absent.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSonWallpaperNewBinding((ConstraintLayout) rootView, imLabe, rImage);
    }
    // Only the break gets here, so id is the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
