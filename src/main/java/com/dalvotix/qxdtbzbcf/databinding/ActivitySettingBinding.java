/*
 * Binds the fifteen required views of the activity_setting layout under a ConstraintLayout root: a
 * CustomTopNavigationBar, four ConstraintLayout rows, six ImageViews and four TextViews. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, and then call
 * bind. bind resolves every id in a fixed order and only then builds the object, so no field is
 * ever null. A missing view aborts construction with a NullPointerException whose message carries
 * the resource name of the first id that failed.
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

import com.belnevel.common.view.CustomTopNavigationBar;
import com.dalvotix.qxdtbzbcf.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  /**
   * clLogout is the one row with no ImageView fields; the other three rows each have an Icon and a
   * More ImageView.
   */
  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ImageView ivDeleteAccountIcon;

  @NonNull
  public final ImageView ivDeleteAccountMore;

  @NonNull
  public final ImageView ivPrivacyPolicyIcon;

  @NonNull
  public final ImageView ivPrivacyPolicyMore;

  @NonNull
  public final ImageView ivUserAgreementIcon;

  @NonNull
  public final ImageView ivUserAgreementMore;

  /**
   * title is looked up with R.id.title, the same id ActivityBuyBinding uses. Each bind searches
   * only its own root, so the two do not collide.
   */
  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes the views in the same order bind finds them. Fields are assigned as given, with non-null
   * guaranteed because bind is the only caller.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeleteAccount, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clPrivacyPolicy, @NonNull ConstraintLayout clUserAgreement,
      @NonNull ImageView ivDeleteAccountIcon, @NonNull ImageView ivDeleteAccountMore,
      @NonNull ImageView ivPrivacyPolicyIcon, @NonNull ImageView ivPrivacyPolicyMore,
      @NonNull ImageView ivUserAgreementIcon, @NonNull ImageView ivUserAgreementMore,
      @NonNull CustomTopNavigationBar title, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvLogout, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    // Every field is final, so a binding keeps the views of one inflated tree; re-inflating needs
    // a new binding.
    this.rootView = rootView;
    this.clDeleteAccount = clDeleteAccount;
    this.clLogout = clLogout;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clUserAgreement = clUserAgreement;
    this.ivDeleteAccountIcon = ivDeleteAccountIcon;
    this.ivDeleteAccountMore = ivDeleteAccountMore;
    this.ivPrivacyPolicyIcon = ivPrivacyPolicyIcon;
    this.ivPrivacyPolicyMore = ivPrivacyPolicyMore;
    this.ivUserAgreementIcon = ivUserAgreementIcon;
    this.ivUserAgreementMore = ivUserAgreementMore;
    this.title = title;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the activity_setting root rather than a
    // parent. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The four row containers are checked first, then the six ImageViews, title and the four
      // TextViews; the first null ends the block.
      id = R.id.clDeleteAccount;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.clLogout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clUserAgreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.ivDeleteAccountIcon;
      ImageView ivDeleteAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivDeleteAccountMore;
      ImageView ivDeleteAccountMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountMore == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicyIcon;
      ImageView ivPrivacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicyMore;
      ImageView ivPrivacyPolicyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyMore == null) {
        break missingId;
      }

      id = R.id.ivUserAgreementIcon;
      ImageView ivUserAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreementIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAgreementMore;
      ImageView ivUserAgreementMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreementMore == null) {
        break missingId;
      }

      // If both title and tvLogout are missing, title is the one reported, because it is checked
      // first.
      id = R.id.title;
      CustomTopNavigationBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all fifteen lookups succeed; a root of
      // another type fails here with a ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clDeleteAccount, clLogout,
          clPrivacyPolicy, clUserAgreement, ivDeleteAccountIcon, ivDeleteAccountMore,
          ivPrivacyPolicyIcon, ivPrivacyPolicyMore, ivUserAgreementIcon, ivUserAgreementMore, title,
          tvDeleteAccount, tvLogout, tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName turns the stored int into package:type/entry form, so a missing
    // tvUserAgreement yields a message ending in id/tvUserAgreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
