/*
 * Binds the activity_main layout: a ConstraintLayout root holding a ConstraintLayout container, a
 * ViewPager2, four LinearLayoutCompat views and four ImageViews. Both inflate overloads delegate
 * to bind. bind resolves all ten children by id in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id. Holders keep the
 * returned object and read its public final fields, while getRoot returns the root view itself.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvotix.qxdtbzbcf.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calTablayout;

  @NonNull
  public final ImageView imCollect;

  @NonNull
  public final ImageView imComputer;

  @NonNull
  public final ImageView imHome;

  @NonNull
  public final ImageView imMine;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComputer;

  @NonNull
  public final LinearLayoutCompat llHome;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calTablayout, @NonNull ImageView imCollect,
      @NonNull ImageView imComputer, @NonNull ImageView imHome, @NonNull ImageView imMine,
      @NonNull LinearLayoutCompat llCollect, @NonNull LinearLayoutCompat llComputer,
      @NonNull LinearLayoutCompat llHome, @NonNull LinearLayoutCompat llMine,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.calTablayout = calTablayout;
    this.imCollect = imCollect;
    this.imComputer = imComputer;
    this.imHome = imHome;
    this.imMine = imMine;
    this.llCollect = llCollect;
    this.llComputer = llComputer;
    this.llHome = llHome;
    this.llMine = llMine;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are built from the root's layout_ attributes
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so that bind gets the layout root. Attaching, when
    // asked for, is a separate addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The field is calTablayout, but the id it is looked up by is R.id.cal_tablayout. Renaming
      // the id in the layout means changing this lookup too.
      id = R.id.cal_tablayout;
      ConstraintLayout calTablayout = ViewBindings.findChildViewById(rootView, id);
      if (calTablayout == null) {
        break missingId;
      }

      // The four ImageView lookups come before the four LinearLayoutCompat ones, so a missing
      // imHome is reported even if llCollect is also absent.
      id = R.id.imCollect;
      ImageView imCollect = ViewBindings.findChildViewById(rootView, id);
      if (imCollect == null) {
        break missingId;
      }

      id = R.id.imComputer;
      ImageView imComputer = ViewBindings.findChildViewById(rootView, id);
      if (imComputer == null) {
        break missingId;
      }

      id = R.id.imHome;
      ImageView imHome = ViewBindings.findChildViewById(rootView, id);
      if (imHome == null) {
        break missingId;
      }

      id = R.id.imMine;
      ImageView imMine = ViewBindings.findChildViewById(rootView, id);
      if (imMine == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayoutCompat llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComputer;
      LinearLayoutCompat llComputer = ViewBindings.findChildViewById(rootView, id);
      if (llComputer == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayoutCompat llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayoutCompat llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      // vp2 is checked last; it is reported only when all nine earlier views were found.
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast needs the inflated root to be that type. It is reached only when
      // every lookup succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, calTablayout, imCollect,
          imComputer, imHome, imMine, llCollect, llComputer, llHome, llMine, vp2);
    }
    // id holds the id of the lookup that failed, for example the one for R.id.vp2 when that is the
    // only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
