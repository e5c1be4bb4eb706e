/*
 * Inflates or wraps the fast-signup camera layout and exposes its ConstraintLayout root plus three
 * child views as typed final fields. Callers either call inflate, which builds the view tree from
 * the layout resource and passes it to bind, or call bind directly on an existing tree. bind
 * resolves every child by id before it constructs the object, so once it returns, each field
 * refers to a view found in that tree. cameraContainer and getRoot both return the root view
 * itself.
 */
package com.ralvivel.consumer.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.signup.R;

public final class FragmentFastSignupCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentFastSignupCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull GraphicOverlay graphicOverlayFinder,
      @NonNull ScanLineView scanLine, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.scanLine = scanLine;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastSignupCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastSignupCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs; the parent
    // is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.fragment_fast_signup_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastSignupCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path after it, with id
    // still holding the id that was not found.
    missingId: {
      // The root is the container itself; a root of another type fails this cast with
      // ClassCastException before any lookup runs.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.graphicOverlay_finder;
      GraphicOverlay graphicOverlayFinder = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlayFinder == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ScanLineView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentFastSignupCameraBinding((ConstraintLayout) rootView, cameraContainer,
          graphicOverlayFinder, scanLine, viewFinder);
    }
    // getResourceName gives the full package:type/entry form, so a missing scan_line is reported
    // as package:id/scan_line rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
