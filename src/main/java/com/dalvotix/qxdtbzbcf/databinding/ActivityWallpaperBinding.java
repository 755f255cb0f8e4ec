/*
 * Gives the wallpaper screen typed access to four required views. The two inflate methods build
 * the tree and pass it to bind, which resolves imReturn, imWallpaper, imWsc and tvDownload in that
 * order and stops at the first absent one. A binding is made only when all four exist, so its
 * public fields are never null.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;

/**
 * Binds R.layout.activity_wallpaper: the full-screen wallpaper with back, collect and download.
 */
public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imReturn;

  @NonNull
  public final ImageView imWallpaper;

  @NonNull
  public final ImageView imWsc;

  @NonNull
  public final TextView tvDownload;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imReturn,
      @NonNull ImageView imWallpaper, @NonNull ImageView imWsc, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.imReturn = imReturn;
    this.imWallpaper = imWallpaper;
    this.imWsc = imWsc;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imReturn;
      // The lookup searches rootView's descendants, and its result is cast to ImageView at this
      // assignment.
      ImageView imReturn = ViewBindings.findChildViewById(rootView, id);
      if (imReturn == null) {
        break missingId;
      }

      id = R.id.imWallpaper;
      ImageView imWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imWallpaper == null) {
        break missingId;
      }

      id = R.id.imWsc;
      ImageView imWsc = ViewBindings.findChildViewById(rootView, id);
      if (imWsc == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast to ConstraintLayout throws if
      // the layout's root is another type.
      return new ActivityWallpaperBinding((ConstraintLayout) rootView, imReturn, imWallpaper, imWsc,
          tvDownload);
    }
    // getResourceName gives the package:id/name form, so a missing tvDownload yields a message
    // ending in id/tvDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
