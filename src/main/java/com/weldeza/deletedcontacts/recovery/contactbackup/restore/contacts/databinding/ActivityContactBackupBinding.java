/*
 * Connects the activity_contact_backup layout to typed fields for fifteen required child views,
 * among them an EditText, a RecyclerView and five ConstraintLayout children. inflate builds the
 * tree and delegates to bind, which checks each id in turn and builds the binding through the
 * private constructor only when all fifteen resolve; otherwise it throws, naming the first id not
 * found. Nothing in the class changes after construction, since every field is final.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public final class ActivityContactBackupBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBackupAll;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ConstraintLayout message;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rcvAllContact;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get a binding is through inflate or bind, which ensure every
   * argument is non-null.
   */
  private ActivityContactBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnBackupAll, @NonNull ImageView btnSearch,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText edtSearch,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView8, @NonNull ImageView ivClearText, @NonNull ImageView ivLoading,
      @NonNull ConstraintLayout loadingView, @NonNull ConstraintLayout message,
      @NonNull RecyclerView rcvAllContact, @NonNull ConstraintLayout searchView,
      @NonNull TextView tvTitle) {
    // Assigns each field exactly once; since all are final, a view cannot be swapped later, and a
    // new binding is needed after re-inflation.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackupAll = btnBackupAll;
    this.btnSearch = btnSearch;
    this.constraintLayout = constraintLayout;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.ivClearText = ivClearText;
    this.ivLoading = ivLoading;
    this.loadingView = loadingView;
    this.message = message;
    this.rcvAllContact = rcvAllContact;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the root that was given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityContactBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, layout_ attributes on the XML root are dropped and the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching here would make inflate return parent, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_contact_backup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null but attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBackupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_Backup_all;
      TextView btnBackupAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupAll == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The lookup is generic, so a view with this id that is not an EditText meets no type check
      // until this assignment, which then throws ClassCastException.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rcv_all_contact;
      RecyclerView rcvAllContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllContact == null) {
        break missingId;
      }

      id = R.id.search_view;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two of the same type, such as two ImageViews, would still compile but bind the
      // wrong views.
      return new ActivityContactBackupBinding((ConstraintLayout) rootView, btnBack, btnBackupAll,
          btnSearch, constraintLayout, edtSearch, emptyView, imageView10, imageView8, ivClearText,
          ivLoading, loadingView, message, rcvAllContact, searchView, tvTitle);
    }
    // With fifteen lookups in the order above, this names the earliest missing one, for example
    // btn_search when both btn_search and tv_title are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
