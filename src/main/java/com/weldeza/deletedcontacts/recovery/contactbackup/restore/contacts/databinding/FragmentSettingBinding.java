/*
 * Binds the settings fragment's layout, which holds about, rate and share rows, a language row
 * with its current-language label, and a div_rate view. inflate builds the tree and passes the
 * root to bind. bind resolves six ids in field order and builds the binding only when all are
 * found, so every field is non-null. The binding only exposes these views; it sets no text or
 * listeners.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.fragment_setting. The language row is a ConstraintLayout holding the
 * current language label; the other rows are TextViews.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAbout;

  /**
   * A ConstraintLayout here, but a TextView under the same btn_lang id in the menu binding. The
   * declared type must match this layout's view, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnLang;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnShare;

  /**
   * Typed as plain View, so any widget with id div_rate passes the type check in bind. It is the
   * only field with no narrower type requirement.
   */
  @NonNull
  public final View divRate;

  /**
   * The search walks all descendants of the root, so this label is found even when it sits inside
   * btnLang.
   */
  @NonNull
  public final TextView tvCurLang;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAbout,
      @NonNull ConstraintLayout btnLang, @NonNull TextView btnRate, @NonNull TextView btnShare,
      @NonNull View divRate, @NonNull TextView tvCurLang) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnLang = btnLang;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.divRate = divRate;
    this.tvCurLang = tvCurLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height from the XML are not applied
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id among rootView's descendants, in field order, and throws
   * on the first one missing.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_about;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_lang;
      ConstraintLayout btnLang = ViewBindings.findChildViewById(rootView, id);
      if (btnLang == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.div_rate;
      // The result is assigned to View, so no ClassCastException can come from this step. Only a
      // missing div_rate fails here.
      View divRate = ViewBindings.findChildViewById(rootView, id);
      if (divRate == null) {
        break missingId;
      }

      id = R.id.tv_cur_lang;
      TextView tvCurLang = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLang == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnAbout, btnLang, btnRate,
          btnShare, divRate, tvCurLang);
    }
    // For example, if only tv_cur_lang is missing, all five earlier lookups succeed and the
    // message ends in id/tv_cur_lang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
