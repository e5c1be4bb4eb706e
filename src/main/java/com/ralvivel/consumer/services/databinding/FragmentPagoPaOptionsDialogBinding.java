/*
 * Binds the PagoPa options dialog layout, whose LinearLayout root holds one ComposeView for the
 * bottom-sheet content. inflate builds the tree and bind looks up that single child. A returned
 * binding therefore always holds a non-null content view.
 */
package com.ralvivel.consumer.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.services.R;

public final class FragmentPagoPaOptionsDialogBinding implements ViewBinding {
    public final ComposeView bottomSheetContent;
    private final LinearLayout rootView;

    private FragmentPagoPaOptionsDialogBinding(LinearLayout rootView, ComposeView bottomSheetContent) {
        this.rootView = rootView;
        this.bottomSheetContent = bottomSheetContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPagoPaOptionsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPagoPaOptionsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this layout's root rather than the parent. Attaching
        // only happens when requested, and in that case a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_pago_pa_options_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPagoPaOptionsDialogBinding bind(View rootView) {
        int id = R.id.bottom_sheet_content;
        ComposeView bottomSheetContent = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        // A missing child is reported by its resource name, not its numeric ID. The lookup
        // searches the descendants of rootView.
        if (bottomSheetContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires rootView to be a LinearLayout, so passing a view from a different
        // layout fails here.
        return new FragmentPagoPaOptionsDialogBinding((LinearLayout) rootView, bottomSheetContent);
    }
}
