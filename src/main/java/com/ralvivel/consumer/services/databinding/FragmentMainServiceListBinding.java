/*
 * Turns the services-list fragment layout into typed fields: a recycler, a swipe-refresh layout
 * and a Compose top bar. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by ID, and if any one is absent it throws instead of returning a partial binding.
 */
package com.ralvivel.consumer.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.services.R;
import com.ralvivel.consumer.views.SatisRecycler;

public final class FragmentMainServiceListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SatisRecycler servicesRecyclerView;
    public final SwipeRefreshLayout srlServices;
    public final ComposeView topbar;

    private FragmentMainServiceListBinding(ConstraintLayout rootView, SatisRecycler servicesRecyclerView, SwipeRefreshLayout srlServices, ComposeView topbar) {
        this.rootView = rootView;
        this.servicesRecyclerView = servicesRecyclerView;
        this.srlServices = srlServices;
        this.topbar = topbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the inflated root stays detached and gets no layout params from a
     * container.
     */
    public static FragmentMainServiceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainServiceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false so that it returns the layout root and not the
        // parent, and attaching is done by hand below. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_main_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainServiceListBinding bind(View rootView) {
        // id is overwritten before each lookup so the exception below names the view that failed.
        // For example, if the recycler is found but srlServices is not, id still holds
        // R.id.srlServices when the chain falls through.
        int id = R.id.servicesRecyclerView;
        SatisRecycler servicesRecyclerView = (SatisRecycler) ViewBindings.findChildViewById(rootView, id);
        if (servicesRecyclerView != null) {
            id = R.id.srlServices;
            SwipeRefreshLayout srlServices = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlServices != null) {
                id = R.id.topbar;
                ComposeView topbar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                if (topbar != null) {
                    // The root is cast to ConstraintLayout, so binding a view with any other root
                    // type throws ClassCastException.
                    return new FragmentMainServiceListBinding((ConstraintLayout) rootView, servicesRecyclerView, srlServices, topbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
