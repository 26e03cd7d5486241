/*
 * Inflates R.layout.activity_theme_selection and holds its root LinearLayout, the backarrow
 * ImageView and the my_recycler_view RecyclerView. bind finds backarrow first, then the
 * RecyclerView, and throws a NullPointerException naming whichever is missing first. A binding
 * exists only when both were found.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

/**
 * View binding for R.layout.activity_theme_selection: the back arrow and the grid of styles.
 */
public final class ActivityThemeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backarrow;

  @NonNull
  public final RecyclerView myRecyclerView;

  private ActivityThemeSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView backarrow, @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.backarrow = backarrow;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the view joins it through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_theme_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backarrow;
      // findChildViewById searches the subtrees of the root's children. The views may therefore
      // sit at any depth below the root, but neither can be the root itself.
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to a layout whose root is a LinearLayout, and any other
      // root throws ClassCastException.
      return new ActivityThemeSelectionBinding((LinearLayout) rootView, backarrow, myRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
