/*
 * Wires the periodic-review activities, view models and background worker to dependencies owned by
 * an ApplicationComponent. factory() returns a Factory whose create rejects a null
 * ApplicationComponent and wraps it in PeriodicReviewComponentImpl. Each public inject overload
 * then forwards to a private helper, which reads every dependency from the application component
 * at that moment, checks that it is non-null, and writes it into the target through that type's
 * static members-injector methods. No value is cached here, so each injection asks the application
 * component again.
 */
package com.ralvivel.consumer.periodicreview.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewActivity;
import com.ralvivel.consumer.periodicreview.presentation.PeriodicReviewLinkHandlerActivity;
import com.ralvivel.consumer.periodicreview.presentation.confirmation.ConfirmationViewModel;
import com.ralvivel.consumer.periodicreview.presentation.confirmation.ConfirmationViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.ConfirmEmailViewModel;
import com.ralvivel.consumer.periodicreview.presentation.confirmemail.ConfirmEmailViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneViewModel;
import com.ralvivel.consumer.periodicreview.presentation.confirmphone.ConfirmPhoneViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.ConfirmYourDetailsViewModel;
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.ConfirmYourDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.countryphonecode.CountryPhoneCodeViewModel;
import com.ralvivel.consumer.periodicreview.presentation.countryphonecode.CountryPhoneCodeViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.editcitizenship.EditCitizenshipViewModel;
import com.ralvivel.consumer.periodicreview.presentation.editcitizenship.EditCitizenshipViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailViewModel;
import com.ralvivel.consumer.periodicreview.presentation.editemail.EditEmailViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.editphone.EditPhoneViewModel;
import com.ralvivel.consumer.periodicreview.presentation.editphone.EditPhoneViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.PersonalDetailsViewModel;
import com.ralvivel.consumer.periodicreview.presentation.personaldetails.PersonalDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.UploadDocumentViewModel;
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.UploadDocumentViewModel_MembersInjector;
import com.ralvivel.consumer.periodicreview.worker.PeriodicReviewWorker;
import com.ralvivel.consumer.periodicreview.worker.PeriodicReviewWorker_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

public final class DaggerPeriodicReviewComponent {
    /**
     * Private constructor; the class serves only as the entry point reached through factory().
     */
    private DaggerPeriodicReviewComponent() {
    }

    /**
     * Returns a new Factory on each call; the component itself is created later, by
     * Factory.create.
     */
    public static PeriodicReviewComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Has no fields, so each create call yields a separate component that shares no state with the
     * others.
     */
    private static final class Factory implements PeriodicReviewComponent.Factory {
        @Override
        public PeriodicReviewComponent create(ApplicationComponent applicationComponent) {
            // Throws NullPointerException right away for a null argument, so a missing parent
            // component fails at creation rather than at the first inject call.
            Preconditions.checkNotNull(applicationComponent);
            return new PeriodicReviewComponentImpl(applicationComponent);
        }
    }

    /**
     * Holds nothing but the application component and looks every dependency up through it on
     * demand, so how long each object lives and whether it is shared is decided by
     * ApplicationComponent, not here.
     */
    private static final class PeriodicReviewComponentImpl implements PeriodicReviewComponent {
        private final PeriodicReviewComponentImpl periodicReviewComponentImpl = this;

        /**
         * Source of every dependency this component injects; set once in the constructor and final
         * afterwards.
         */
        private final ApplicationComponent applicationComponent;

        PeriodicReviewComponentImpl(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;

        }

        /**
         * Builds a fresh ProfileData on every call from the active, old-auth and profile
         * repositories. Each of the two activity helpers calls it once, so each injected activity
         * gets its own ProfileData. A null repository throws before construction.
         */
        ProfileData profileData() {
            return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
        }

        /**
         * The overload is chosen by the target's static type; the helper's returned instance is
         * discarded.
         */
        @Override
        public void inject(PeriodicReviewActivity target) {
            injectPeriodicReviewActivity(target);
        }

        @Override
        public void inject(ConfirmYourDetailsViewModel target) {
            injectConfirmYourDetailsViewModel(target);
        }

        /**
         * The worker receives only notification and push dependencies, none of the repositories
         * used by the screens.
         */
        @Override
        public void inject(PeriodicReviewWorker target) {
            injectPeriodicReviewWorker(target);
        }

        /**
         * The link-handler activity receives everything PeriodicReviewActivity receives, plus one
         * extra field set in its helper.
         */
        @Override
        public void inject(PeriodicReviewLinkHandlerActivity target) {
            injectPeriodicReviewLinkHandlerActivity(target);
        }

        @Override
        public void inject(PersonalDetailsViewModel target) {
            injectPersonalDetailsViewModel(target);
        }

        @Override
        public void inject(ConfirmationViewModel target) {
            injectConfirmationViewModel(target);
        }

        @Override
        public void inject(EditEmailViewModel target) {
            injectEditEmailViewModel(target);
        }

        @Override
        public void inject(ConfirmEmailViewModel target) {
            injectConfirmEmailViewModel(target);
        }

        @Override
        public void inject(EditPhoneViewModel target) {
            injectEditPhoneViewModel(target);
        }

        @Override
        public void inject(CountryPhoneCodeViewModel target) {
            injectCountryPhoneCodeViewModel(target);
        }

        @Override
        public void inject(ConfirmPhoneViewModel target) {
            injectConfirmPhoneViewModel(target);
        }

        @Override
        public void inject(EditCitizenshipViewModel target) {
            injectEditCitizenshipViewModel(target);
        }

        @Override
        public void inject(UploadDocumentViewModel target) {
            injectUploadDocumentViewModel(target);
        }

        /**
         * Sets ten base-activity fields, each from its own application-component method, in a
         * fixed order. A null from any of them throws NullPointerException and leaves the fields
         * after it unset.
         */
        private PeriodicReviewActivity injectPeriodicReviewActivity(PeriodicReviewActivity instance) {
            // checkNotNullFromComponent throws NullPointerException when a provision method
            // returns null, so a misconfigured application component fails at injection time
            // rather than at first use.
            BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
            // ProfileData is built from activeRepository and oldAuthRepository, which are
            // requested again below for their own fields; whether these are the same objects
            // depends on how ApplicationComponent provides them.
            BaseActivity_MembersInjector.injectProfileData(instance, profileData());
            BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
            BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
            // The returned object is the same one passed in; returning it has no further effect.
            return instance;
        }

        /**
         * Gives the view model the workManager() provision as its worker, plus the profile
         * repository; ConfirmationViewModel receives the same workManager() value but no
         * repository.
         */
        private ConfirmYourDetailsViewModel injectConfirmYourDetailsViewModel(ConfirmYourDetailsViewModel instance) {
            ConfirmYourDetailsViewModel_MembersInjector.injectWorker(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
            ConfirmYourDetailsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            return instance;
        }

        /**
         * Worker fields are set only when something calls inject with the worker; nothing here
         * constructs or schedules it.
         */
        private PeriodicReviewWorker injectPeriodicReviewWorker(PeriodicReviewWorker instance) {
            PeriodicReviewWorker_MembersInjector.injectNotificationHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.notificationHelper()));
            PeriodicReviewWorker_MembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.pushManager()));
            return instance;
        }

        /**
         * Repeats the ten base-activity assignments of the PeriodicReviewActivity helper in the
         * same order, then sets one more field.
         */
        private PeriodicReviewLinkHandlerActivity injectPeriodicReviewLinkHandlerActivity(
                PeriodicReviewLinkHandlerActivity instance) {
            BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
            BaseActivity_MembersInjector.injectProfileData(instance, profileData());
            BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
            BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
            // Feeds authRepo from oldAuthRepository, the same provision used for the base
            // authRepository field and for ProfileData, so one injection asks for it three times.
            LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
            return instance;
        }

        /**
         * Needs both the profile and active repositories; either one missing throws before the
         * view model is returned.
         */
        private PersonalDetailsViewModel injectPersonalDetailsViewModel(PersonalDetailsViewModel instance) {
            PersonalDetailsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            PersonalDetailsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * Only the workManager() provision is set; this view model receives no repository from
         * this component.
         */
        private ConfirmationViewModel injectConfirmationViewModel(ConfirmationViewModel instance) {
            ConfirmationViewModel_MembersInjector.injectWorker(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
            return instance;
        }

        /**
         * Email editing receives both repositories, the email pattern validator and the
         * otpCountdown() provision as its OTP timer, set in that order.
         */
        private EditEmailViewModel injectEditEmailViewModel(EditEmailViewModel instance) {
            EditEmailViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            EditEmailViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            EditEmailViewModel_MembersInjector.injectEmailPatternValidator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.emailPatternValidator()));
            EditEmailViewModel_MembersInjector.injectOtpTimer(instance, Preconditions.checkNotNullFromComponent(applicationComponent.otpCountdown()));
            return instance;
        }

        /**
         * Same four-field shape as the email-editing helper, with the OTP pattern validator taking
         * the place of the email validator.
         */
        private ConfirmEmailViewModel injectConfirmEmailViewModel(ConfirmEmailViewModel instance) {
            ConfirmEmailViewModel_MembersInjector.injectOtpPatternValidator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.otpPatternValidator()));
            ConfirmEmailViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            ConfirmEmailViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            ConfirmEmailViewModel_MembersInjector.injectOtpTimer(instance, Preconditions.checkNotNullFromComponent(applicationComponent.otpCountdown()));
            return instance;
        }

        /**
         * Mirrors the email-editing helper for phone input: both repositories, the phone pattern
         * validator and the otpCountdown() provision.
         */
        private EditPhoneViewModel injectEditPhoneViewModel(EditPhoneViewModel instance) {
            EditPhoneViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            EditPhoneViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            EditPhoneViewModel_MembersInjector.injectPhonePatternValidator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.phonePatternValidator()));
            EditPhoneViewModel_MembersInjector.injectOtpTimer(instance, Preconditions.checkNotNullFromComponent(applicationComponent.otpCountdown()));
            return instance;
        }

        /**
         * Only the profile repository is set; a null from profileRepository() throws before the
         * instance is returned.
         */
        private CountryPhoneCodeViewModel injectCountryPhoneCodeViewModel(CountryPhoneCodeViewModel instance) {
            CountryPhoneCodeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            return instance;
        }

        private ConfirmPhoneViewModel injectConfirmPhoneViewModel(ConfirmPhoneViewModel instance) {
            ConfirmPhoneViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            ConfirmPhoneViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            ConfirmPhoneViewModel_MembersInjector.injectOtpPatternValidator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.otpPatternValidator()));
            // The timer is the same otpCountdown() provision the email helpers use, set here
            // through injectOptTimer.
            ConfirmPhoneViewModel_MembersInjector.injectOptTimer(instance, Preconditions.checkNotNullFromComponent(applicationComponent.otpCountdown()));
            return instance;
        }

        /**
         * Citizenship editing, like the country-code screen, receives the profile repository
         * alone.
         */
        private EditCitizenshipViewModel injectEditCitizenshipViewModel(EditCitizenshipViewModel instance) {
            EditCitizenshipViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            return instance;
        }

        /**
         * Document upload is the third target, after the country-code and citizenship screens,
         * that needs only profileRepository().
         */
        private UploadDocumentViewModel injectUploadDocumentViewModel(UploadDocumentViewModel instance) {
            UploadDocumentViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
            return instance;
        }
    }
}
