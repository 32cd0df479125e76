/*
 * Gives typed access to the intro screen: inflate builds the layout and hands its root to bind,
 * which resolves five required views once and throws on the first absent, so callers never get a
 * half-filled binding.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Binding for R.layout.activity_intro. The three page dots (cricle_1 to cricle_3) are not fields;
 * IntroActivity looks them up with findViewById.
 */
public final class ActivityIntroBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout, narrower than the View in ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout nativeIntro;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A layout that declares a ViewPager2 under this id fails in bind with ClassCastException, since
   * the lookup is typed ViewPager.
   */
  @NonNull
  public final ViewPager viewPager2;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull FrameLayout nativeIntro, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.nativeIntro = nativeIntro;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      // Attached before bind runs; if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id among rootView's descendants, in field order, and throws
   * on the first one missing.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns null for a rootView that is not a ViewGroup, so btn_next is then
      // the id reported.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.native_intro;
      // The found view's class must match the variable type, FrameLayout here, or the assignment
      // throws ClassCastException.
      FrameLayout nativeIntro = ViewBindings.findChildViewById(rootView, id);
      if (nativeIntro == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Lookups run in field order, so with tv_title and viewPager2 both absent, tv_title is the
      // one named.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Despite the id, this is the androidx ViewPager, not ViewPager2.
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, nativeIntro, tvContent,
          tvTitle, viewPager2);
    }
    // getResourceName yields the package:type/entry form, so the message ends in, for example,
    // :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
