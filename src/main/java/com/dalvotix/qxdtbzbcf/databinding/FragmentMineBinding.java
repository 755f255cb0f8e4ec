/*
 * Gives typed access to the fragment_mine layout: a ConstraintLayout root and 25 required
 * children. Among them are three ConstraintLayout rows (calKf, calPay, calSetting), text and image
 * views, a RoundedImageView, a RelativeLayout and a WebView. inflate builds the tree and hands it
 * to bind, which checks every child in a fixed order and calls the private constructor only once
 * all 25 are found, so no field of a live binding is null. Nothing is reassigned after
 * construction, so each field refers to the same view for as long as the binding is kept.
 */
package com.dalvotix.qxdtbzbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvotix.qxdtbzbcf.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind obtains it by casting the view passed in, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateItNow;

  /**
   * calKf, calPay and calSetting are typed as ConstraintLayout, so the views with these ids must
   * be ConstraintLayouts, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout calKf;

  @NonNull
  public final ConstraintLayout calPay;

  @NonNull
  public final ConstraintLayout calSetting;

  @NonNull
  public final TextView exclusivePrivileges;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imMore;

  @NonNull
  public final ImageView imMoreKf;

  @NonNull
  public final ImageView imMoreSetting;

  @NonNull
  public final ImageView imPay;

  @NonNull
  public final ImageView imSetting;

  @NonNull
  public final ImageView imVipBack;

  /**
   * Typed with RoundedImageView from the com.makeramen library, so the layout must use that class,
   * or a subclass of it, under R.id.rImg.
   */
  @NonNull
  public final RoundedImageView rImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvKfNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingNum;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout vLogin;

  /**
   * Stored exactly as found; nothing in this class configures it or loads content into it.
   */
  @NonNull
  public final WebView webView;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activateItNow,
      @NonNull ConstraintLayout calKf, @NonNull ConstraintLayout calPay,
      @NonNull ConstraintLayout calSetting, @NonNull TextView exclusivePrivileges,
      @NonNull ImageView imKf, @NonNull ImageView imMore, @NonNull ImageView imMoreKf,
      @NonNull ImageView imMoreSetting, @NonNull ImageView imPay, @NonNull ImageView imSetting,
      @NonNull ImageView imVipBack, @NonNull RoundedImageView rImg, @NonNull TextView tvContent,
      @NonNull TextView tvKf, @NonNull TextView tvKfNum, @NonNull TextView tvName,
      @NonNull TextView tvNewVersion, @NonNull TextView tvPay, @NonNull TextView tvPayNum,
      @NonNull TextView tvSetting, @NonNull TextView tvSettingNum, @NonNull TextView tvVersion,
      @NonNull RelativeLayout vLogin, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activateItNow = activateItNow;
    this.calKf = calKf;
    this.calPay = calPay;
    this.calSetting = calSetting;
    this.exclusivePrivileges = exclusivePrivileges;
    this.imKf = imKf;
    this.imMore = imMore;
    this.imMoreKf = imMoreKf;
    this.imMoreSetting = imMoreSetting;
    this.imPay = imPay;
    this.imSetting = imSetting;
    this.imVipBack = imVipBack;
    this.rImg = rImg;
    this.tvContent = tvContent;
    this.tvKf = tvKf;
    this.tvKfNum = tvKfNum;
    this.tvName = tvName;
    this.tvNewVersion = tvNewVersion;
    this.tvPay = tvPay;
    this.tvPayNum = tvPayNum;
    this.tvSetting = tvSetting;
    this.tvSettingNum = tvSettingNum;
    this.tvVersion = tvVersion;
    this.vLogin = vLogin;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached; the
    // caller adds getRoot where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false, which also makes
    // inflate return the layout's own root; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException after the tree has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a caller never receives a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before looking it up, so whichever lookup fails leaves its own id
    // behind. With calPay and tvName both absent, the block stops at calPay and the message names
    // only that id.
    missingId: {
      id = R.id.activateItNow;
      // findChildViewById returns a generic type, so its result is cast at each assignment. A view
      // that has the right id but the wrong class throws ClassCastException here instead of being
      // reported as missing.
      TextView activateItNow = ViewBindings.findChildViewById(rootView, id);
      if (activateItNow == null) {
        break missingId;
      }

      id = R.id.calKf;
      ConstraintLayout calKf = ViewBindings.findChildViewById(rootView, id);
      if (calKf == null) {
        break missingId;
      }

      id = R.id.calPay;
      ConstraintLayout calPay = ViewBindings.findChildViewById(rootView, id);
      if (calPay == null) {
        break missingId;
      }

      id = R.id.calSetting;
      ConstraintLayout calSetting = ViewBindings.findChildViewById(rootView, id);
      if (calSetting == null) {
        break missingId;
      }

      id = R.id.exclusivePrivileges;
      TextView exclusivePrivileges = ViewBindings.findChildViewById(rootView, id);
      if (exclusivePrivileges == null) {
        break missingId;
      }

      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.imMore;
      ImageView imMore = ViewBindings.findChildViewById(rootView, id);
      if (imMore == null) {
        break missingId;
      }

      id = R.id.imMoreKf;
      ImageView imMoreKf = ViewBindings.findChildViewById(rootView, id);
      if (imMoreKf == null) {
        break missingId;
      }

      id = R.id.imMoreSetting;
      ImageView imMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (imMoreSetting == null) {
        break missingId;
      }

      id = R.id.imPay;
      ImageView imPay = ViewBindings.findChildViewById(rootView, id);
      if (imPay == null) {
        break missingId;
      }

      id = R.id.imSetting;
      ImageView imSetting = ViewBindings.findChildViewById(rootView, id);
      if (imSetting == null) {
        break missingId;
      }

      id = R.id.imVipBack;
      ImageView imVipBack = ViewBindings.findChildViewById(rootView, id);
      if (imVipBack == null) {
        break missingId;
      }

      id = R.id.rImg;
      RoundedImageView rImg = ViewBindings.findChildViewById(rootView, id);
      if (rImg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvKf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tvKfNum;
      TextView tvKfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKfNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayNum;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSettingNum;
      TextView tvSettingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNum == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vLogin;
      RelativeLayout vLogin = ViewBindings.findChildViewById(rootView, id);
      if (vLogin == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast of rootView is the last check and
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, activateItNow, calKf, calPay,
          calSetting, exclusivePrivileges, imKf, imMore, imMoreKf, imMoreSetting, imPay, imSetting,
          imVipBack, rImg, tvContent, tvKf, tvKfNum, tvName, tvNewVersion, tvPay, tvPayNum,
          tvSetting, tvSettingNum, tvVersion, vLogin, webView);
    }
    // For example "com.dalvotix.qxdtbzbcf:id/calKf". The id comes from R, so it always has a name
    // to look up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a dedicated exception type. This point
    // is never reached on success because the labeled block returns first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
