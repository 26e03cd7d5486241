/*
 * Inflates R.layout.dailog_language and holds its root LinearLayout, the languageRadioGroup and
 * four radio buttons named Arabic, English, French and Russian. bind looks up the group and then
 * each button in that order, so when several are missing the exception names the first in that
 * order. Nothing here reads or changes which button is checked; whoever shows the dialog handles
 * that through the public fields.
 */
package com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalledor.levelmeter.spiritlevel.arrulercamera.leveler.R;

/**
 * View binding for R.layout.dailog_language: the group of language buttons.
 */
public final class DailogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final RadioButton radioButtonArabic;

  @NonNull
  public final RadioButton radioButtonEnglish;

  @NonNull
  public final RadioButton radioButtonFrench;

  @NonNull
  public final RadioButton radioButtonRussian;

  private DailogLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup languageRadioGroup, @NonNull RadioButton radioButtonArabic, @NonNull RadioButton radioButtonEnglish, @NonNull RadioButton radioButtonFrench, @NonNull RadioButton radioButtonRussian) {
    this.rootView = rootView;
    this.languageRadioGroup = languageRadioGroup;
    this.radioButtonArabic = radioButtonArabic;
    this.radioButtonEnglish = radioButtonEnglish;
    this.radioButtonFrench = radioButtonFrench;
    this.radioButtonRussian = radioButtonRussian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the parent, if any, only shapes layout params unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dailog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group is checked first, so if it is absent the NullPointerException names it, whatever
      // else is missing.
      id = R.id.languageRadioGroup;
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      // The buttons are found from rootView, not from the group. findChildViewById searches every
      // child subtree of the root, so buttons nested inside the group are still reached.
      id = R.id.radioButtonArabic;
      RadioButton radioButtonArabic = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonArabic == null) {
        break missingId;
      }

      id = R.id.radioButtonEnglish;
      RadioButton radioButtonEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEnglish == null) {
        break missingId;
      }

      id = R.id.radioButtonFrench;
      RadioButton radioButtonFrench = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFrench == null) {
        break missingId;
      }

      id = R.id.radioButtonRussian;
      RadioButton radioButtonRussian = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRussian == null) {
        break missingId;
      }

      // All five views were found by this point; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new DailogLanguageBinding((LinearLayout) rootView, languageRadioGroup, radioButtonArabic, radioButtonEnglish, radioButtonFrench, radioButtonRussian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
