/*
 * Inflates R.layout.activity_goto_primium and holds its root LinearLayout with three views found
 * by id: the buynow_btn button and the cross_btn and orcountinue texts. Both inflate overloads end
 * in bind, which looks the views up in a fixed order. It either returns a binding with all three
 * or throws, naming the first id it could not find.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

/**
 * View binding for R.layout.activity_goto_primium.
 */
public final class ActivityGotoPrimiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buynowBtn;

  @NonNull
  public final TextView crossBtn;

  @NonNull
  public final TextView orcountinue;

  private ActivityGotoPrimiumBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buynowBtn, @NonNull TextView crossBtn, @NonNull TextView orcountinue) {
    this.rootView = rootView;
    this.buynowBtn = buynowBtn;
    this.crossBtn = crossBtn;
    this.orcountinue = orcountinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGotoPrimiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGotoPrimiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The view is added only when asked, and asking with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_goto_primium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGotoPrimiumBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labelled block at the first missing view, and id still holds that view's
    // resource id for the message after the block; reaching the return means all three were found.
    missingId: {
      id = R.id.buynow_btn;
      AppCompatButton buynowBtn = ViewBindings.findChildViewById(rootView, id);
      if (buynowBtn == null) {
        break missingId;
      }

      id = R.id.cross_btn;
      TextView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.orcountinue;
      TextView orcountinue = ViewBindings.findChildViewById(rootView, id);
      if (orcountinue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGotoPrimiumBinding((LinearLayout) rootView, buynowBtn, crossBtn, orcountinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
