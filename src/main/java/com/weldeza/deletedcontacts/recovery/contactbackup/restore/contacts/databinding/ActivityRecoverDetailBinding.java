/*
 * Binds the recover-detail screen, whose thirteen required views make it the largest binding here.
 * It holds a search bar (btn_search, edt_search, search_view), a list, an empty state, a message
 * banner with its detail text, a select-all image, a title, and the banner_edit, btn_back and
 * btn_Backup_all ids. inflate builds the tree from the layout and passes its root to bind, which
 * checks each id in turn and builds the instance only when all are found. Because the search stops
 * at the first gap, a layout missing several ids reports only one per run.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_recover_detail. The back button, the search bar and the message
 * banner start hidden but must still be present.
 */
public final class ActivityRecoverDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts to it. emptyView, message and searchView are also
   * ConstraintLayouts, but they are found among this root's descendants, so none of them can be
   * the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerEdit;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBackupAll;

  @NonNull
  public final ImageView btnSearch;

  /**
   * This is the only EditText field. Text typed into it is not read or stored anywhere in this
   * class.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final RecyclerView rcvRecoverDetail;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final TextView tvMessageDetail;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecoverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerEdit, @NonNull ImageView btnBack, @NonNull TextView btnBackupAll,
      @NonNull ImageView btnSearch, @NonNull EditText edtSearch,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView imageView10,
      @NonNull ImageView ivSelectAll, @NonNull ConstraintLayout message,
      @NonNull RecyclerView rcvRecoverDetail, @NonNull ConstraintLayout searchView,
      @NonNull TextView tvMessageDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerEdit = bannerEdit;
    this.btnBack = btnBack;
    this.btnBackupAll = btnBackupAll;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.imageView10 = imageView10;
    this.ivSelectAll = ivSelectAll;
    this.message = message;
    this.rcvRecoverDetail = rcvRecoverDetail;
    this.searchView = searchView;
    this.tvMessageDetail = tvMessageDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_width and layout_height from the XML are ignored
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_recover_detail, parent, false);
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
  public static ActivityRecoverDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // banner_edit, btn_back and btn_Backup_all carry the same ids and types as in the
      // manage-backup-detail binding. Each binding searches only its own inflated tree, so the two
      // screens never share view instances.
      id = R.id.banner_edit;
      FrameLayout bannerEdit = ViewBindings.findChildViewById(rootView, id);
      if (bannerEdit == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_Backup_all;
      // This id is mixed-case and must match the layout exactly.
      TextView btnBackupAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupAll == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // imageView10 is kept under its layout id as it stands. The remove-duplicate layout uses the
      // same id, again typed ImageView.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // If two views in the tree share an id, findChildViewById returns the first one met while
      // walking the root's children in order. An id such as message must therefore be unique in
      // this layout for the field to point at the intended view.
      id = R.id.message;
      ConstraintLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rcv_recover_detail;
      RecyclerView rcvRecoverDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecoverDetail == null) {
        break missingId;
      }

      id = R.id.search_view;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_message_detail;
      TextView tvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      // tv_title is the last check. When it alone is missing, every other lookup has already run
      // and only this id is named in the exception.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityRecoverDetailBinding((ConstraintLayout) rootView, bannerEdit, btnBack,
          btnBackupAll, btnSearch, edtSearch, emptyView, imageView10, ivSelectAll, message,
          rcvRecoverDetail, searchView, tvMessageDetail, tvTitle);
    }
    // Worked case: a layout with edt_search renamed leaves id at R.id.edt_search once btn_search
    // succeeds. The message then names edt_search, and empty_view through tv_title are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
