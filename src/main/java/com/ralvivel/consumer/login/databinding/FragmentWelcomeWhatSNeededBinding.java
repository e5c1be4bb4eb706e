/*
 * Binds the "what's needed" welcome layout to typed fields. The inflate overloads build the view
 * tree from R.layout.fragment_welcome_what_s_needed and pass its root to bind. bind looks up each
 * required child by id and hands them all to the private constructor. The root view is also stored
 * as content, so both fields refer to the same ConstraintLayout. Lookup stops at the first missing
 * id and throws NullPointerException naming it, so every public field on a returned object is
 * non-null.
 */
package com.ralvivel.consumer.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvivel.consumer.login.R;
import com.ralvivel.consumer.views.button.PrimaryButton;

/**
 * Instances come only from bind, because the constructor is private, and callers reach the views
 * through the final public fields.
 */
public final class FragmentWelcomeWhatSNeededBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final Guideline ibanGuideline;

    @NonNull
    public final Guideline idCardGuideline;

    @NonNull
    public final ImageView ivIban;

    @NonNull
    public final ImageView ivIdentity;

    @NonNull
    public final Guideline titleGuideline;

    @NonNull
    public final TextView tutorialPageTitleV2;

    @NonNull
    public final TextView tutorialSection1Content;

    @NonNull
    public final TextView tutorialSection1Title;

    @NonNull
    public final TextView tutorialSection2ContentV2;

    @NonNull
    public final TextView tutorialSection2TitleV2;

    @NonNull
    public final ConstraintLayout tvTutorial1;

    @NonNull
    public final ConstraintLayout tvTutorial2;

    @NonNull
    public final PrimaryButton welcomeBottomsheetIntroButtonConfirm;

    /**
     * Stores the references as given and does no checks of its own, because bind has already
     * rejected any null lookup before calling it.
     */
    private FragmentWelcomeWhatSNeededBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull Guideline ibanGuideline,
            @NonNull Guideline idCardGuideline, @NonNull ImageView ivIban,
            @NonNull ImageView ivIdentity, @NonNull Guideline titleGuideline,
            @NonNull TextView tutorialPageTitleV2, @NonNull TextView tutorialSection1Content,
            @NonNull TextView tutorialSection1Title, @NonNull TextView tutorialSection2ContentV2,
            @NonNull TextView tutorialSection2TitleV2, @NonNull ConstraintLayout tvTutorial1,
            @NonNull ConstraintLayout tvTutorial2,
            @NonNull PrimaryButton welcomeBottomsheetIntroButtonConfirm) {
        this.rootView = rootView;
        this.content = content;
        this.ibanGuideline = ibanGuideline;
        this.idCardGuideline = idCardGuideline;
        this.ivIban = ivIban;
        this.ivIdentity = ivIdentity;
        this.titleGuideline = titleGuideline;
        this.tutorialPageTitleV2 = tutorialPageTitleV2;
        this.tutorialSection1Content = tutorialSection1Content;
        this.tutorialSection1Title = tutorialSection1Title;
        this.tutorialSection2ContentV2 = tutorialSection2ContentV2;
        this.tutorialSection2TitleV2 = tutorialSection2TitleV2;
        this.tvTutorial1 = tvTutorial1;
        this.tvTutorial2 = tvTutorial2;
        this.welcomeBottomsheetIntroButtonConfirm = welcomeBottomsheetIntroButtonConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeWhatSNeededBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeWhatSNeededBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here and attaching is done below. The inflater can
        // therefore still use parent for layout params, while bind receives the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_welcome_what_s_needed, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeWhatSNeededBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name below.
        int id;
        // Labeled block: each failed lookup breaks out to the throw that follows it, with id still
        // holding the id that was not found. Reaching the return means every lookup succeeded.
        missingId: {
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            // content is just that root, so it needs no lookup.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.iban_guideline;
            // findChildViewById searches the children of rootView rather than rootView itself, so
            // the root is never found this way, which is why content is taken directly above.
            Guideline ibanGuideline = ViewBindings.findChildViewById(rootView, id);
            if (ibanGuideline == null) {
                break missingId;
            }

            id = R.id.id_card_guideline;
            Guideline idCardGuideline = ViewBindings.findChildViewById(rootView, id);
            if (idCardGuideline == null) {
                break missingId;
            }

            id = R.id.ivIban;
            ImageView ivIban = ViewBindings.findChildViewById(rootView, id);
            if (ivIban == null) {
                break missingId;
            }

            id = R.id.ivIdentity;
            ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentity == null) {
                break missingId;
            }

            id = R.id.title_guideline;
            Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (titleGuideline == null) {
                break missingId;
            }

            id = R.id.tutorial_page_title_v2;
            TextView tutorialPageTitleV2 = ViewBindings.findChildViewById(rootView, id);
            if (tutorialPageTitleV2 == null) {
                break missingId;
            }

            id = R.id.tutorial_section_1_content;
            TextView tutorialSection1Content = ViewBindings.findChildViewById(rootView, id);
            if (tutorialSection1Content == null) {
                break missingId;
            }

            id = R.id.tutorial_section_1_title;
            TextView tutorialSection1Title = ViewBindings.findChildViewById(rootView, id);
            if (tutorialSection1Title == null) {
                break missingId;
            }

            id = R.id.tutorial_section_2_content_v2;
            TextView tutorialSection2ContentV2 = ViewBindings.findChildViewById(rootView, id);
            if (tutorialSection2ContentV2 == null) {
                break missingId;
            }

            id = R.id.tutorial_section_2_title_v2;
            TextView tutorialSection2TitleV2 = ViewBindings.findChildViewById(rootView, id);
            if (tutorialSection2TitleV2 == null) {
                break missingId;
            }

            id = R.id.tvTutorial1;
            ConstraintLayout tvTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorial1 == null) {
                break missingId;
            }

            id = R.id.tvTutorial2;
            ConstraintLayout tvTutorial2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorial2 == null) {
                break missingId;
            }

            // Lookups run in field order, so if several ids are missing only the first is
            // reported; for example, a missing iban_guideline is named even if ivIban is also
            // absent.
            id = R.id.welcome_bottomsheet_intro_button_confirm;
            PrimaryButton welcomeBottomsheetIntroButtonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (welcomeBottomsheetIntroButtonConfirm == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, and the same object goes in as
            // content.
            return new FragmentWelcomeWhatSNeededBinding((ConstraintLayout) rootView, content,
                    ibanGuideline, idCardGuideline, ivIban, ivIdentity, titleGuideline,
                    tutorialPageTitleV2, tutorialSection1Content, tutorialSection1Title,
                    tutorialSection2ContentV2, tutorialSection2TitleV2, tvTutorial1, tvTutorial2,
                    welcomeBottomsheetIntroButtonConfirm);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // ivIban is reported by that entry name rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is unchecked, so callers of bind and inflate need no try block but get a
        // runtime crash naming the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
