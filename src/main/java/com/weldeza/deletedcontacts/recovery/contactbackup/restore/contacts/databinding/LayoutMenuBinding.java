/*
 * Binds the overflow menu's content, a LinearLayout root holding about, language, rate and share
 * text views. Unlike the other bindings shown, its root is a LinearLayout, so both getRoot and the
 * cast in bind use that type. The four ids share names with the settings fragment's rows, but
 * btn_lang is a TextView here. The settings binding therefore cannot bind this layout, and this
 * binding cannot bind that one.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.layout_menu, the content of the home overflow popup.
 */
public final class LayoutMenuBinding implements ViewBinding {
  /**
   * Its type follows from the cast in bind. A menu layout with any other root class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnLang;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnShare;

  private LayoutMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAbout,
      @NonNull TextView btnLang, @NonNull TextView btnRate, @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnLang = btnLang;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the menu root's own layout parameters from the XML are ignored
    // until a container supplies new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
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
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run about, lang, rate, share. If several ids are missing, the earliest in that
      // order is the one reported.
      id = R.id.btn_about;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_lang;
      TextView btnLang = ViewBindings.findChildViewById(rootView, id);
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

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutMenuBinding((LinearLayout) rootView, btnAbout, btnLang, btnRate, btnShare);
    }
    // For example, a menu with btn_rate renamed leaves id at R.id.btn_rate after about and lang
    // succeed. The message then names btn_rate, and btn_share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
