/*
 * Holds typed references to the views of activity_report_bug, whose root is a LinearLayout.
 * inflate builds the layout, adds it to a parent when asked, and passes the root to bind. bind
 * looks up problemText, reportButton and spinner by ID in that order and throws a
 * NullPointerException naming the first one not found, so a layout that loses one of them fails at
 * inflation.
 */
package com.solvito.xavin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvito.xavin.R;

/**
 * Binds activity_report_bug: the problem spinner, the template text and the report button.
 */
public final class ActivityReportBugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText problemText;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Spinner spinner;

  private ActivityReportBugBinding(@NonNull LinearLayout rootView,
      @NonNull EditText problemText,
      @NonNull Button reportButton,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.problemText = problemText;
    this.reportButton = reportButton;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added below, so bind gets the LinearLayout rather than the
    // parent; a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBugBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break here skips the return and reports the ID then held in id.
    missingId: {
      id = R.id.problemText;
      EditText problemText = rootView.findViewById(id);
      if (problemText == null) {
        break missingId;
      }

      id = R.id.reportButton;
      Button reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even after all three lookups pass.
      return new ActivityReportBugBinding((LinearLayout) rootView, problemText, reportButton, spinner);
    }
    // The message gives the full resource name, for example "com.solvito.xavin:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
