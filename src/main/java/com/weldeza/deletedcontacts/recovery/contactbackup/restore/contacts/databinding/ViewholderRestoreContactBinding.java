/*
 * Binds a viewholder_restore_contact row: it inflates the row when needed, looks up five required
 * child views (two image views, a divider and two text views) and exposes them as public final
 * fields alongside the ConstraintLayout root. The no-parent inflate, the parent inflate and bind
 * form one chain ending in bind. bind either returns a fully filled binding or throws.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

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

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public final class ViewholderRestoreContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbRestoreContact;

  @NonNull
  public final View dividerRestore;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvNameContact;

  @NonNull
  public final TextView tvNumber;

  private ViewholderRestoreContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbRestoreContact, @NonNull View dividerRestore,
      @NonNull ImageView ivCopy, @NonNull TextView tvNameContact, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbRestoreContact = cbRestoreContact;
    this.dividerRestore = dividerRestore;
    this.ivCopy = ivCopy;
    this.tvNameContact = tvNameContact;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRestoreContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRestoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps layout params from parent and returns the
    // row root. The manual addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_restore_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRestoreContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Leaving this block early skips the constructor. id then holds the first missing view's id,
    // checked in field order from cb_restore_contact to tv_number.
    missingId: {
      id = R.id.cb_restore_contact;
      ImageView cbRestoreContact = ViewBindings.findChildViewById(rootView, id);
      if (cbRestoreContact == null) {
        break missingId;
      }

      id = R.id.divider_restore;
      View dividerRestore = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestore == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_name_contact;
      TextView tvNameContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContact == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new ViewholderRestoreContactBinding((ConstraintLayout) rootView, cbRestoreContact,
          dividerRestore, ivCopy, tvNameContact, tvNumber);
    }
    // The message uses the full resource name, such as one ending in id/iv_copy when that image
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
