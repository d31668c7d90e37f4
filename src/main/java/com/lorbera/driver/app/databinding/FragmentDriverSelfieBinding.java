/*
 * Declares the shared shape of the driver-selfie layout binding: public handles to eight views,
 * the two bindable variables, and static factories that inflate or bind the fragment_driver_selfie
 * layout. The abstract setters are left to a subclass, which decides how a change turns into a
 * rebind; the getters return the last value set. Each factory ends in a ViewDataBinding helper
 * that builds the concrete binding for this layout id.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorbera.driver.app.R;
import com.dorleren.ui.listners.IOnDriverCameraHandler;
import com.dorleren.ui.viewmodel.DriverCameraViewModel;

public abstract class FragmentDriverSelfieBinding extends ViewDataBinding {
    @NonNull
    public final Button btnTripactivityDriverCameraImg;
    @NonNull
    public final Button btnUpload;
    @NonNull
    public final ImageView ivDemoDriverImg;
    @NonNull
    public final ImageView ivTripactivityDriverImg;
    @NonNull
    public final LinearLayout linearLayoutDriverSelfie;
    @NonNull
    public final TextView onTripSelfieErrorTxt;
    @NonNull
    public final ProgressBar onTripSelfieLoading;
    @NonNull
    public final TextView textView1;
    /**
     * Read by the subclass's click path and exposed through the getter. It stays null until a
     * caller sets it.
     */
    @Bindable
    protected IOnDriverCameraHandler mIOnDriverCameraHandler;
    /**
     * Holds the view model whose progress-bar field the subclass observes. It stays null until a
     * caller sets it.
     */
    @Bindable
    protected DriverCameraViewModel mDriverCameraViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass can register.
     * The view arguments arrive in the same order as the fields they fill.
     */
    protected FragmentDriverSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnTripactivityDriverCameraImg, Button btnUpload, ImageView ivDemoDriverImg,
        ImageView ivTripactivityDriverImg, LinearLayout linearLayoutDriverSelfie,
        TextView onTripSelfieErrorTxt, ProgressBar onTripSelfieLoading, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTripactivityDriverCameraImg = btnTripactivityDriverCameraImg;
        this.btnUpload = btnUpload;
        this.ivDemoDriverImg = ivDemoDriverImg;
        this.ivTripactivityDriverImg = ivTripactivityDriverImg;
        this.linearLayoutDriverSelfie = linearLayoutDriverSelfie;
        this.onTripSelfieErrorTxt = onTripSelfieErrorTxt;
        this.onTripSelfieLoading = onTripSelfieLoading;
        this.textView1 = textView1;
    }

    public abstract void setIOnDriverCameraHandler(@Nullable IOnDriverCameraHandler iOnDriverCameraHandler);

    @Nullable
    public IOnDriverCameraHandler getIOnDriverCameraHandler() {
        return mIOnDriverCameraHandler;
    }

    @Nullable
    public DriverCameraViewModel getDriverCameraViewModel() {
        return mDriverCameraViewModel;
    }

    public abstract void setDriverCameraViewModel(@Nullable DriverCameraViewModel driverCameraViewModel);

    @NonNull
    public static FragmentDriverSelfieBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDriverSelfieBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds the binding in one step. attachToRoot has its usual
        // LayoutInflater meaning with respect to root.
        return ViewDataBinding.<FragmentDriverSelfieBinding>inflateInternal(inflater, R.layout.fragment_driver_selfie, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDriverSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDriverSelfieBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach false, the caller must add the returned root to a view
        // hierarchy itself.
        return ViewDataBinding.<FragmentDriverSelfieBinding>inflateInternal(inflater, R.layout.fragment_driver_selfie, null, false, component);
    }

    public static FragmentDriverSelfieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDriverSelfieBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper builds the binding for fragment_driver_selfie from view, which should be that
        // layout's root; the result is cast to this type.
        return (FragmentDriverSelfieBinding)bind(component, view, R.layout.fragment_driver_selfie);
    }
}
