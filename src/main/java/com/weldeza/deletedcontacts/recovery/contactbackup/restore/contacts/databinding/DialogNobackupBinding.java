/*
 * Binds the no-backup dialog's layout, a ConstraintLayout root with a cancel text view and a
 * create-backup text view. inflate builds the tree and passes its root to bind. bind finds both
 * views by id before the private constructor stores them with the root, so a binding never exists
 * with either button absent.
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
 * Binding for R.layout.dialog_nobackup.
 */
public final class DialogNobackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Set once in the constructor and never reassigned. Any click handling belongs to the caller,
   * because this class attaches none.
   */
  @NonNull
  public final TextView btnCreateBackup;

  private DialogNobackupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCreateBackup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateBackup = btnCreateBackup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root ignores its XML layout parameters until it is placed
    // somewhere that supplies new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_nobackup, parent, false);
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
  public static DialogNobackupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Checked after btn_cancel. If both ids are absent, only btn_cancel appears in the exception
      // message.
      id = R.id.btn_create_backup;
      TextView btnCreateBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBackup == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogNobackupBinding((ConstraintLayout) rootView, btnCancel, btnCreateBackup);
    }
    // For a layout whose create button has another id, id is R.id.btn_create_backup here, and the
    // message ends in id/btn_create_backup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
