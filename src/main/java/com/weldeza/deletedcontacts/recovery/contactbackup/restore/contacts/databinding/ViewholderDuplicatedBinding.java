/*
 * Wraps one inflated viewholder_duplicated row. It inflates the layout, or takes a root that is
 * already inflated, then finds six required child views by id and keeps them as public final
 * fields beside the root. Both inflate overloads end in bind, so a layout that lacks any of those
 * ids fails as soon as the binding is created, with a NullPointerException, and not later when a
 * field is read. Callers reach the row through getRoot and the fields.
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

public final class ViewholderDuplicatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbRestoreContactDup;

  @NonNull
  public final View dividerRestoreDup;

  @NonNull
  public final ImageView ivCopyDup;

  @NonNull
  public final TextView tvDuplicateDup;

  @NonNull
  public final TextView tvNameContactDup;

  @NonNull
  public final TextView tvNumberContact;

  private ViewholderDuplicatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbRestoreContactDup, @NonNull View dividerRestoreDup,
      @NonNull ImageView ivCopyDup, @NonNull TextView tvDuplicateDup,
      @NonNull TextView tvNameContactDup, @NonNull TextView tvNumberContact) {
    this.rootView = rootView;
    this.cbRestoreContactDup = cbRestoreContactDup;
    this.dividerRestoreDup = dividerRestoreDup;
    this.ivCopyDup = ivCopyDup;
    this.tvDuplicateDup = tvDuplicateDup;
    this.tvNameContactDup = tvNameContactDup;
    this.tvNumberContact = tvNumberContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDuplicatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDuplicatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent without being added, so bind always receives the row root itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_duplicated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDuplicatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // A missing view breaks out of this labeled block to the throw below with id still set. The
    // constructor is reached only when all six lookups succeed, in the order shown.
    missingId: {
      id = R.id.cb_restore_contact_dup;
      ImageView cbRestoreContactDup = ViewBindings.findChildViewById(rootView, id);
      if (cbRestoreContactDup == null) {
        break missingId;
      }

      id = R.id.divider_restore_dup;
      View dividerRestoreDup = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestoreDup == null) {
        break missingId;
      }

      id = R.id.iv_copy_dup;
      ImageView ivCopyDup = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyDup == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_dup;
      TextView tvDuplicateDup = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateDup == null) {
        break missingId;
      }

      id = R.id.tv_name_contact_dup;
      TextView tvNameContactDup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContactDup == null) {
        break missingId;
      }

      id = R.id.tv_number_contact;
      TextView tvNumberContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContact == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderDuplicatedBinding((ConstraintLayout) rootView, cbRestoreContactDup,
          dividerRestoreDup, ivCopyDup, tvDuplicateDup, tvNameContactDup, tvNumberContact);
    }
    // getResourceName yields the full package:id/entry form, so a row missing iv_copy_dup reports
    // that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
