/*
 * Abstract data binding base for the postal slip scanner layout. It exposes the layout's views as
 * public final fields set once by the constructor and keeps the bindable UiModel and Handler that
 * a concrete subclass writes through setUiModel and setHandler. Static inflate and bind factories
 * create it: the overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_scanner_postal_slip.
 */
package com.ralvivel.consumer.postalslip.databinding;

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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.postalslip.R;
import com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment;
import com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay;
import com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView;
import com.ralvivel.consumer.views.iconbutton.CameraIconButton;

/**
 * Callers reach views through these fields instead of findViewById; each field refers to a view in
 * the inflated layout.
 */
public abstract class FragmentScannerPostalSlipBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountValue;

  @NonNull
  public final CameraIconButton backButton;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final TextView ccValue;

  @NonNull
  public final CameraIconButton flashButton;

  @NonNull
  public final LinearLayout flashButtonContainer;

  @NonNull
  public final GraphicOverlay graphicOverlayFinder;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final CameraIconButton infoButton;

  @NonNull
  public final TextView postalSlipScannerAmountLabel;

  @NonNull
  public final TextView postalSlipScannerCcLabel;

  @NonNull
  public final TextView postalSlipScannerCodeLabel;

  @NonNull
  public final TextView postalSlipScannerTypeLabel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScanLineView scanLine;

  @NonNull
  public final ImageView scannerIcon;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final TextView tdValue;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Written only by a subclass's setUiModel; getUiModel returns the last value stored there, which
   * is null until one is set.
   */
  @Bindable
  protected PostalSlipScannerFragment.UiModel mUiModel;

  /**
   * Like mUiModel, this is set only through the subclass's setHandler, and getHandler returns null
   * until then.
   */
  @Bindable
  protected PostalSlipScannerFragment.Handler mHandler;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * tracks; every view argument is stored unchanged in its field.
   */
  protected FragmentScannerPostalSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountValue, CameraIconButton backButton, FrameLayout backButtonContainer,
      TextView ccValue, CameraIconButton flashButton, LinearLayout flashButtonContainer,
      GraphicOverlay graphicOverlayFinder, TextView idValue, CameraIconButton infoButton,
      TextView postalSlipScannerAmountLabel, TextView postalSlipScannerCcLabel,
      TextView postalSlipScannerCodeLabel, TextView postalSlipScannerTypeLabel,
      RelativeLayout relativeLayout, ScanLineView scanLine, ImageView scannerIcon,
      TextView scannerText, TextView tdValue, ConstraintLayout toolbar, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountValue = amountValue;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.ccValue = ccValue;
    this.flashButton = flashButton;
    this.flashButtonContainer = flashButtonContainer;
    this.graphicOverlayFinder = graphicOverlayFinder;
    this.idValue = idValue;
    this.infoButton = infoButton;
    this.postalSlipScannerAmountLabel = postalSlipScannerAmountLabel;
    this.postalSlipScannerCcLabel = postalSlipScannerCcLabel;
    this.postalSlipScannerCodeLabel = postalSlipScannerCodeLabel;
    this.postalSlipScannerTypeLabel = postalSlipScannerTypeLabel;
    this.relativeLayout = relativeLayout;
    this.scanLine = scanLine;
    this.scannerIcon = scannerIcon;
    this.scannerText = scannerText;
    this.tdValue = tdValue;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  /**
   * Concrete bindings implement this to store the model, mark it dirty and request a rebind.
   */
  public abstract void setUiModel(@Nullable PostalSlipScannerFragment.UiModel uiModel);

  @Nullable
  public PostalSlipScannerFragment.UiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setHandler(@Nullable PostalSlipScannerFragment.Handler handler);

  @Nullable
  public PostalSlipScannerFragment.Handler getHandler() {
    return mHandler;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true, the new view is added to root, and root
   * may be null for a view with no parent.
   */
  @NonNull
  public static FragmentScannerPostalSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScannerPostalSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScannerPostalSlipBinding>inflateInternal(inflater, R.layout.fragment_scanner_postal_slip, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, because the deprecated overload passes null as root and false as
   * attachToRoot.
   */
  @NonNull
  public static FragmentScannerPostalSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScannerPostalSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScannerPostalSlipBinding>inflateInternal(inflater, R.layout.fragment_scanner_postal_slip, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static FragmentScannerPostalSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScannerPostalSlipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding result to this type, looked up by the
    // fragment_scanner_postal_slip layout id.
    return (FragmentScannerPostalSlipBinding)bind(component, view, R.layout.fragment_scanner_postal_slip);
  }
}
