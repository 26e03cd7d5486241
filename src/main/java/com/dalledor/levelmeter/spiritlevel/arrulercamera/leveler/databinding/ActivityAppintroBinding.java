/*
 * Holds typed references to the views of the activity_appintro layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child by id in field order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

public final class ActivityAppintroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomlay;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView indicatorFirst;

  @NonNull
  public final ImageView indicatorFour;

  @NonNull
  public final ImageView indicatorSecond;

  @NonNull
  public final ImageView indicatorThree;

  @NonNull
  public final FrameLayout nativeadcontainer;

  /**
   * Typed as the AndroidX ViewPager2, so bind casts the view found under page_slider to it.
   */
  @NonNull
  public final ViewPager2 pageSlider;

  @NonNull
  public final RelativeLayout pagerlay;

  @NonNull
  public final TextView skip;

  @NonNull
  public final AppCompatButton startBtn;

  /**
   * Only bind calls this private constructor, after every lookup has returned a non-null view.
   */
  private ActivityAppintroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomlay, @NonNull LinearLayout indicator,
      @NonNull ImageView indicatorFirst, @NonNull ImageView indicatorFour,
      @NonNull ImageView indicatorSecond, @NonNull ImageView indicatorThree,
      @NonNull FrameLayout nativeadcontainer, @NonNull ViewPager2 pageSlider,
      @NonNull RelativeLayout pagerlay, @NonNull TextView skip,
      @NonNull AppCompatButton startBtn) {
    this.rootView = rootView;
    this.bottomlay = bottomlay;
    this.indicator = indicator;
    this.indicatorFirst = indicatorFirst;
    this.indicatorFour = indicatorFour;
    this.indicatorSecond = indicatorSecond;
    this.indicatorThree = indicatorThree;
    this.nativeadcontainer = nativeadcontainer;
    this.pageSlider = pageSlider;
    this.pagerlay = pagerlay;
    this.skip = skip;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppintroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_appintro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppintroBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return and lands on the error lines below.
    missingId: {
      id = R.id.bottomlay;
      RelativeLayout bottomlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomlay == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // indicator_first maps to the camel-case field indicatorFirst, as page_slider and start_btn
      // do below.
      id = R.id.indicator_first;
      ImageView indicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.indicator_four;
      ImageView indicatorFour = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFour == null) {
        break missingId;
      }

      id = R.id.indicator_second;
      ImageView indicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.indicator_three;
      ImageView indicatorThree = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThree == null) {
        break missingId;
      }

      id = R.id.nativeadcontainer;
      FrameLayout nativeadcontainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeadcontainer == null) {
        break missingId;
      }

      id = R.id.page_slider;
      // A view under this id that is not a ViewPager2 fails the typed assignment with
      // ClassCastException instead of counting as missing.
      ViewPager2 pageSlider = ViewBindings.findChildViewById(rootView, id);
      if (pageSlider == null) {
        break missingId;
      }

      id = R.id.pagerlay;
      RelativeLayout pagerlay = ViewBindings.findChildViewById(rootView, id);
      if (pagerlay == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.start_btn;
      AppCompatButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means a tree with a top view of another type throws
      // ClassCastException here.
      return new ActivityAppintroBinding((RelativeLayout) rootView, bottomlay, indicator,
          indicatorFirst, indicatorFour, indicatorSecond, indicatorThree, nativeadcontainer,
          pageSlider, pagerlay, skip, startBtn);
    }
    // The last id tried is the one that failed; getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
