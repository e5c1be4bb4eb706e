/*
 * Wires the PagoPA and road-tax activities, a bottom-sheet fragment and their view models to
 * dependencies drawn from an ApplicationComponent, using Dagger's member-injection helpers. A
 * caller gets a Factory from factory(), passes a non-null ApplicationComponent to create, and then
 * calls inject on each screen object. Each public inject forwards to a private helper that writes
 * the fields, base-class fields first, through the matching MembersInjector classes. Nothing is
 * cached: each provision method re-runs its whole chain of module calls and application-component
 * lookups every time it is called. A null from the application component fails at inject time with
 * a NullPointerException.
 */
package com.ralvivel.consumer.pagopa.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.pagopa.PagopaLinkHandlerActivity;
import com.ralvivel.consumer.pagopa.RoadTaxLinkHandlerActivity;
import com.ralvivel.consumer.pagopa.RoadTaxLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.pagopa.detail.PagoPADetailViewModel;
import com.ralvivel.consumer.pagopa.detail.PagoPADetailViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.home.PagoPAListActivity;
import com.ralvivel.consumer.pagopa.home.PagoPAViewModel;
import com.ralvivel.consumer.pagopa.home.PagoPAViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel;
import com.ralvivel.consumer.pagopa.insertmanually.PagoPAInsertManuallyViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.insertmanually.PagoPaInsertManuallyActivity;
import com.ralvivel.consumer.pagopa.payment.PagoPaPaymentActivity;
import com.ralvivel.consumer.pagopa.payment.PagoPaPaymentViewModel;
import com.ralvivel.consumer.pagopa.payment.PagoPaPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.repository.datasource.PagoPARemoteDataSource;
import com.ralvivel.consumer.pagopa.repository.datasource.RoadTaxRemoteDataSource;
import com.ralvivel.consumer.pagopa.repository.di.PagoPARepositoryModule_ProvidePagoPAApi$pagopa_prodHmsReleaseFactory;
import com.ralvivel.consumer.pagopa.repository.di.PagoPARepositoryModule_ProvidePagoPARepository$pagopa_prodHmsReleaseFactory;
import com.ralvivel.consumer.pagopa.repository.di.PagoPARepositoryModule_ProvideRemoteDataSourceFactory;
import com.ralvivel.consumer.pagopa.repository.di.RoadTaxRepositoryModule_ProvideRemoteDataSourceFactory;
import com.ralvivel.consumer.pagopa.repository.di.RoadTaxRepositoryModule_ProvideRoadTaxApi$pagopa_prodHmsReleaseFactory;
import com.ralvivel.consumer.pagopa.repository.di.RoadTaxRepositoryModule_ProvideRoadTaxRepository$pagopa_prodHmsReleaseFactory;
import com.ralvivel.consumer.pagopa.repository.network.PagoPAApi;
import com.ralvivel.consumer.pagopa.repository.network.PagoPARepository;
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxApi;
import com.ralvivel.consumer.pagopa.repository.network.RoadTaxRepository;
import com.ralvivel.consumer.pagopa.roadtax.RoadTaxAnalytics;
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewChooseTypeActivity;
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewChooseTypeViewModel;
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewChooseTypeViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewVehicleDataActivity;
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewVehicleDataViewModel;
import com.ralvivel.consumer.pagopa.roadtax.addnew.RoadTaxAddNewVehicleDataViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.RoadTaxMenuFragment;
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.RoadTaxMenuViewModel;
import com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu.RoadTaxMenuViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.roadtax.detail.RoadTaxDetailViewModel;
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeActivity;
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeActivity_MembersInjector;
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeViewModel;
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentActivity;
import com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentViewModel;
import com.ralvivel.consumer.pagopa.roadtax.settings.RoadTaxSettingsActivity;
import com.ralvivel.consumer.pagopa.roadtax.settings.RoadTaxSettingsViewModel;
import com.ralvivel.consumer.pagopa.roadtax.settings.RoadTaxSettingsViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.RoadTaxExpireDateViewModel;
import com.ralvivel.consumer.pagopa.roadtax.settings.name.RoadTaxNameViewModel;
import com.ralvivel.consumer.pagopa.scan.PagoPAScanViewModel;
import com.ralvivel.consumer.pagopa.scan.PagoPAScanViewModel_MembersInjector;
import com.ralvivel.consumer.pagopa.scan.PagoPAScannerViewModel;
import com.ralvivel.consumer.pagopa.scan.PagoPaScanActivity;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Holds only the static entry point and two nested classes. Callers never see PagoPAComponentImpl
 * directly, only the PagoPAComponent interface that create returns.
 */
public final class DaggerPagoPAComponent {
    /**
     * Private and empty, so the outer class cannot be instantiated. factory() is the only way in.
     */
    private DaggerPagoPAComponent() {
    }
    
    /**
     * Returns a new Factory on each call. Factory has no fields, so any two instances behave the
     * same and callers need not keep one around.
     */
    public static PagoPAComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Stateless bridge from the PagoPAComponent.Factory interface to the private implementation.
     * The ApplicationComponent passed to create is the only input the whole graph needs.
     */
    private static final class Factory implements PagoPAComponent.Factory {
        @Override
        public PagoPAComponent create(ApplicationComponent appComponent) {
            // Throws NullPointerException here if appComponent is null. Without this check a null
            // would surface only later, inside the first provision or inject call that reads
            // applicationComponent.
            Preconditions.checkNotNull(appComponent);
            // Returns a new component on each create. Two components built from the same
            // ApplicationComponent share whatever that component hands out, but nothing created
            // inside this class.
            return new PagoPAComponentImpl(appComponent);
        }
    }

    /**
     * Resolves every dependency on demand through applicationComponent. It has no fields that
     * cache results, so two inject calls for the same type get separately built wrappers such as
     * ProfileData and PaymentTracker.
     */
    private static final class PagoPAComponentImpl implements PagoPAComponent {
        /**
         * The only outside source of objects. Lookups on it happen when inject runs, not when
         * create runs, so it must still be able to supply its values for as long as this component
         * is used.
         */
        private final ApplicationComponent applicationComponent;

        private final PagoPAComponentImpl pagoPAComponentImpl = this;

        /**
         * Does no null check itself. Factory.create checks appComponent before calling this, and
         * that is the only caller shown.
         */
        PagoPAComponentImpl(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
        }

        /**
         * Builds a new ProfileData on each call from three application-component lookups: active,
         * old-auth and profile repositories. Each lookup goes through checkNotNullFromComponent,
         * which throws NullPointerException if the application component returns null. Every
         * activity helper below calls this once, so each injected activity gets its own
         * ProfileData.
         */
        ProfileData profileData() {
            return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
        }

        /**
         * Wraps the application's analytics tracker in a new PaymentTracker on each call. The
         * payment activities and payment view models each call this separately, so an activity and
         * its view model hold different PaymentTracker objects built on the same tracker source.
         */
        PaymentTracker paymentTracker() {
            return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
        }

        /**
         * Builds a RoadTaxAnalytics on each call from the same analyticsTracker lookup that
         * PaymentTracker uses. In the code shown, only RoadTaxHomeActivity receives it.
         */
        RoadTaxAnalytics roadTaxAnalytics() {
            return new RoadTaxAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
        }

        /**
         * Passes the wallyRetrofitClient from the application component to the PagoPA repository
         * module's API provider. No result is kept, so each call runs the provider again.
         */
        PagoPAApi pagoPAApi() {
            return PagoPARepositoryModule_ProvidePagoPAApi$pagopa_prodHmsReleaseFactory.providePagoPAApi$pagopa_prodHmsRelease(Preconditions.checkNotNullFromComponent(applicationComponent.wallyRetrofitClient()));
        }

        /**
         * Combines a freshly requested PagoPAApi with the active repository. Each call of this
         * method therefore also runs pagoPAApi(), which means one more wallyRetrofitClient lookup.
         */
        PagoPARemoteDataSource pagoPARemoteDataSource() {
            return PagoPARepositoryModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource(pagoPAApi(), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
        }

        /**
         * End of the PagoPA chain: pagoPARepository() runs pagoPARemoteDataSource(), which runs
         * pagoPAApi(). One call therefore makes one wallyRetrofitClient lookup, one
         * activeRepository lookup and three module provider calls.
         */
        PagoPARepository pagoPARepository() {
            return PagoPARepositoryModule_ProvidePagoPARepository$pagopa_prodHmsReleaseFactory.providePagoPARepository$pagopa_prodHmsRelease(pagoPARemoteDataSource());
        }

        /**
         * Uses the same wallyRetrofitClient source as pagoPAApi(), but goes through the road-tax
         * repository module's own provider.
         */
        RoadTaxApi roadTaxApi() {
            return RoadTaxRepositoryModule_ProvideRoadTaxApi$pagopa_prodHmsReleaseFactory.provideRoadTaxApi$pagopa_prodHmsRelease(Preconditions.checkNotNullFromComponent(applicationComponent.wallyRetrofitClient()));
        }

        /**
         * Same shape as pagoPARemoteDataSource(): the road-tax API plus the active repository,
         * with roadTaxApi() run again on each call.
         */
        RoadTaxRemoteDataSource roadTaxRemoteDataSource() {
            return RoadTaxRepositoryModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource(roadTaxApi(), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
        }

        /**
         * End of the road-tax chain. One call here means three provider calls, one
         * wallyRetrofitClient lookup and one activeRepository lookup, the same count as the PagoPA
         * chain.
         */
        RoadTaxRepository roadTaxRepository() {
            return RoadTaxRepositoryModule_ProvideRoadTaxRepository$pagopa_prodHmsReleaseFactory.provideRoadTaxRepository$pagopa_prodHmsRelease(roadTaxRemoteDataSource());
        }

        /**
         * Unlike the two API methods above, this reads authRetrofitClient rather than
         * wallyRetrofitClient. Payment calls therefore go through a different client from the
         * PagoPA and road-tax lookups.
         */
        PaymentApiService paymentApiService() {
            return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
        }

        /**
         * Builds PaymentRepositoryImpl directly with its constructor instead of through a module.
         * Each call creates a new repository around a newly provided PaymentApiService.
         */
        PaymentRepositoryImpl paymentRepositoryImpl() {
            return new PaymentRepositoryImpl(paymentApiService());
        }

        /**
         * Each public inject only forwards to a private helper and drops the returned instance.
         * The fields are written into the object the caller passed, so the caller keeps using its
         * own reference.
         */
        @Override
        public void inject(PagoPAListActivity pagoPAListActivity) {
            injectPagoPAListActivity(pagoPAListActivity);
        }

        /**
         * The helper for this view model pulls in all three repositories. It is the heaviest
         * single injection in this class.
         */
        @Override
        public void inject(PagoPAViewModel viewModel) {
            injectPagoPAViewModel(viewModel);
        }

        /**
         * Forwards to a helper that supplies only application-level objects and no repository
         * chain.
         */
        @Override
        public void inject(PagoPAInsertManuallyViewModel viewModel) {
            injectPagoPAInsertManuallyViewModel(viewModel);
        }

        /**
         * Forwards to the helper that sets only the ten shared base-activity fields.
         */
        @Override
        public void inject(PagoPaInsertManuallyActivity pagoPaInsertManuallyActivity) {
            injectPagoPaInsertManuallyActivity(pagoPaInsertManuallyActivity);
        }

        /**
         * Forwards to the helper that adds payment-activity fields on top of the base-activity
         * ones.
         */
        @Override
        public void inject(PagoPaPaymentActivity pagoPaPaymentActivity) {
            injectPagoPaPaymentActivity(pagoPaPaymentActivity);
        }

        /**
         * Forwards to the helper that fills three injector layers: PaymentViewModel,
         * BasePaymentViewModel and PagoPaPaymentViewModel.
         */
        @Override
        public void inject(PagoPaPaymentViewModel pagoPaPaymentViewModel) {
            injectPagoPaPaymentViewModel(pagoPaPaymentViewModel);
        }

        /**
         * Forwards to the helper that adds road-tax analytics after the base-activity fields.
         */
        @Override
        public void inject(RoadTaxHomeActivity roadTaxHomeActivity) {
            injectRoadTaxHomeActivity(roadTaxHomeActivity);
        }

        /**
         * Gets the same field set as PagoPaPaymentActivity; the helpers differ only in the
         * parameter type.
         */
        @Override
        public void inject(RoadTaxPaymentActivity roadTaxPaymentActivity) {
            injectRoadTaxPaymentActivity(roadTaxPaymentActivity);
        }

        /**
         * Gets the same two payment view-model layers as PagoPaPaymentViewModel, without its third
         * PagoPA-specific layer.
         */
        @Override
        public void inject(RoadTaxPaymentViewModel viewModel) {
            injectRoadTaxPaymentViewModel(viewModel);
        }

        /**
         * Forwards to a helper that sets two fields, the active repository and the profile flow.
         */
        @Override
        public void inject(PagoPAScanViewModel viewModel) {
            injectPagoPAScanViewModel(viewModel);
        }

        /**
         * Forwards to a helper that sets one field, the active repository.
         */
        @Override
        public void inject(PagoPADetailViewModel viewModel) {
            injectPagoPADetailViewModel(viewModel);
        }

        /**
         * The interface declares this overload, so it must exist, but the body does nothing.
         * Calling it is harmless and leaves the view model unchanged.
         */
        @Override
        public void inject(RoadTaxDetailViewModel viewModel) {
            // pass, no object to inject
        }

        /**
         * Forwards to the helper that sets only the base-activity fields.
         */
        @Override
        public void inject(RoadTaxSettingsActivity roadTaxSettingsActivity) {
            injectRoadTaxSettingsActivity(roadTaxSettingsActivity);
        }

        /**
         * Same no-op shape as the road-tax detail overload above.
         */
        @Override
        public void inject(RoadTaxExpireDateViewModel viewModel) {
            // pass, no object to inject
        }

        /**
         * Also a no-op body that only satisfies the interface.
         */
        @Override
        public void inject(RoadTaxNameViewModel viewModel) {
            // pass, no object to inject
        }

        /**
         * Forwards to the helper that sets only the base-activity fields.
         */
        @Override
        public void inject(PagoPaScanActivity pagoPaScanActivity) {
            injectPagoPaScanActivity(pagoPaScanActivity);
        }

        /**
         * Differs from PagoPAScanViewModel, whose overload does inject two fields. This scanner
         * view model gets nothing here.
         */
        @Override
        public void inject(PagoPAScannerViewModel viewModel) {
            // pass, no object to inject
        }

        /**
         * Forwards to a helper that adds one link-handler field after the base-activity fields.
         */
        @Override
        public void inject(PagopaLinkHandlerActivity pagopaLinkHandlerActivity) {
            injectPagopaLinkHandlerActivity(pagopaLinkHandlerActivity);
        }

        /**
         * Forwards to a helper that adds link-handler and road-tax fields after the base-activity
         * fields.
         */
        @Override
        public void inject(RoadTaxLinkHandlerActivity roadTaxLinkHandlerActivity) {
            injectRoadTaxLinkHandlerActivity(roadTaxLinkHandlerActivity);
        }

        /**
         * The only fragment target. It uses the bottom-sheet base injector, not the activity one.
         */
        @Override
        public void inject(RoadTaxMenuFragment roadTaxMenuFragment) {
            injectRoadTaxMenuFragment(roadTaxMenuFragment);
        }

        /**
         * Forwards to a helper that sets only session variables.
         */
        @Override
        public void inject(RoadTaxAddNewChooseTypeViewModel viewModel) {
            injectRoadTaxAddNewChooseTypeViewModel(viewModel);
        }

        /**
         * Forwards to the helper that sets only the base-activity fields.
         */
        @Override
        public void inject(RoadTaxAddNewChooseTypeActivity roadTaxAddNewChooseTypeActivity) {
            injectRoadTaxAddNewChooseTypeActivity(roadTaxAddNewChooseTypeActivity);
        }

        /**
         * Forwards to a helper that sets only the active repository.
         */
        @Override
        public void inject(RoadTaxAddNewVehicleDataViewModel viewModel) {
            injectRoadTaxAddNewVehicleDataViewModel(viewModel);
        }

        /**
         * Forwards to the helper that sets only the base-activity fields.
         */
        @Override
        public void inject(RoadTaxAddNewVehicleDataActivity roadTaxAddNewVehicleDataActivity) {
            injectRoadTaxAddNewVehicleDataActivity(roadTaxAddNewVehicleDataActivity);
        }

        /**
         * Forwards to a helper that sets three fields from the application component.
         */
        @Override
        public void inject(RoadTaxHomeViewModel viewModel) {
            injectRoadTaxHomeViewModel(viewModel);
        }

        /**
         * Forwards to a helper that sets profile flow and repository.
         */
        @Override
        public void inject(RoadTaxMenuViewModel viewModel) {
            injectRoadTaxMenuViewModel(viewModel);
        }

        /**
         * Forwards to a helper that sets only the active repository.
         */
        @Override
        public void inject(RoadTaxSettingsViewModel viewModel) {
            injectRoadTaxSettingsViewModel(viewModel);
        }

        /**
         * The ten BaseActivity_MembersInjector calls here are the common block that every activity
         * helper below repeats in the same order. A new field on the base activity has to be added
         * to each copy. The activeRepository lookup runs twice per activity, once inside
         * profileData() and once for injectActiveRepository. The same is true of oldAuthRepository
         * and profileRepository.
         */
        private PagoPAListActivity injectPagoPAListActivity(PagoPAListActivity instance) {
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
            return instance;
        }

        /**
         * Worked count for one call: the two repository chains and the payment repository make two
         * wallyRetrofitClient lookups, two activeRepository lookups and one authRetrofitClient
         * lookup. Direct injections add one activeLocalDataSource lookup and one sessionVariables
         * lookup, seven lookups in all. None of the built objects is shared with other view
         * models.
         */
        private PagoPAViewModel injectPagoPAViewModel(PagoPAViewModel instance) {
            PagoPAViewModel_MembersInjector.injectPagoPARepository(instance, pagoPARepository());
            PagoPAViewModel_MembersInjector.injectRoadTaxRepository(instance, roadTaxRepository());
            PagoPAViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
            PagoPAViewModel_MembersInjector.injectActiveLocalData(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
            PagoPAViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            return instance;
        }

        /**
         * Takes the active repository straight from the application component rather than through
         * the PagoPA repository chain. This view model therefore never touches the Retrofit-based
         * providers.
         */
        private PagoPAInsertManuallyViewModel injectPagoPAInsertManuallyViewModel(
                PagoPAInsertManuallyViewModel instance) {
            PagoPAInsertManuallyViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            PagoPAInsertManuallyViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
            PagoPAInsertManuallyViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            return instance;
        }

        /**
         * Receives only the base-activity block. Any screen-specific dependencies reach this
         * screen through its view model, which has its own inject overload.
         */
        private PagoPaInsertManuallyActivity injectPagoPaInsertManuallyActivity(
                PagoPaInsertManuallyActivity instance) {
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
            return instance;
        }

        /**
         * Base-activity fields come first, then four BasePaymentActivity fields. The analytics
         * field gets a PaymentTracker built just for this activity. For example, one call runs
         * analyticsTracker once through paymentTracker() and activeRepository twice through the
         * base block.
         */
        private PagoPaPaymentActivity injectPagoPaPaymentActivity(PagoPaPaymentActivity instance) {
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
            BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
            BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
            BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
            BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
            return instance;
        }

        /**
         * Fills fields in three injector layers, in order: PaymentViewModel, BasePaymentViewModel,
         * then PagoPaPaymentViewModel. The two view-model helpers for payments share the first two
         * layers line for line.
         */
        private PagoPaPaymentViewModel injectPagoPaPaymentViewModel(PagoPaPaymentViewModel instance) {
            PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            // The four use cases are constructed with no arguments and need nothing from the
            // application component. Each injected view model gets its own set of four.
            PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
            PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
            PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
            PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
            BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
            BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
            BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
            BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            // The configRepository lookup feeds a field named injectFirebaseConfigRepository on
            // the base payment view model. The names differ, but the value is whatever
            // configRepository() returns.
            BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
            // A separate paymentTracker() call, so this view model's tracker is a different object
            // from the one given to its activity.
            BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
            // The loyalty repository is the only PagoPA-specific field on this view model.
            // RoadTaxPaymentViewModel does not receive it.
            PagoPaPaymentViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
            return instance;
        }

        /**
         * Base-activity fields come first, then a RoadTaxAnalytics built by roadTaxAnalytics().
         * This is the only helper that calls that method.
         */
        private RoadTaxHomeActivity injectRoadTaxHomeActivity(RoadTaxHomeActivity instance) {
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
            // The analytics object is new for each injection and wraps the shared analyticsTracker
            // lookup.
            RoadTaxHomeActivity_MembersInjector.injectAnalytics(instance, roadTaxAnalytics());
            return instance;
        }

        /**
         * Identical lookups to injectPagoPaPaymentActivity, including all four BasePaymentActivity
         * fields. A change to the payment base activity's fields must be made in both helpers.
         */
        private RoadTaxPaymentActivity injectRoadTaxPaymentActivity(RoadTaxPaymentActivity instance) {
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
            BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
            BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
            BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
            BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
            return instance;
        }

        /**
         * Identical to the first two layers of injectPagoPaPaymentViewModel, with no third,
         * view-model-specific layer. A new field on either payment base layer has to be added in
         * both helpers.
         */
        private RoadTaxPaymentViewModel injectRoadTaxPaymentViewModel(RoadTaxPaymentViewModel instance) {
            PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
            PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
            PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
            PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
            BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
            BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
            BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
            BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
            BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
            return instance;
        }

        /**
         * Only two fields, both direct application-component lookups. Neither the PagoPA
         * repository chain nor any Retrofit client is used.
         */
        private PagoPAScanViewModel injectPagoPAScanViewModel(PagoPAScanViewModel instance) {
            PagoPAScanViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            PagoPAScanViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
            return instance;
        }

        /**
         * A single active-repository field. No PagoPA repository is passed, even though the view
         * model belongs to the PagoPA detail flow.
         */
        private PagoPADetailViewModel injectPagoPADetailViewModel(PagoPADetailViewModel instance) {
            PagoPADetailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * Only the base-activity block. RoadTaxSettingsViewModel gets its repository through its
         * own overload.
         */
        private RoadTaxSettingsActivity injectRoadTaxSettingsActivity(RoadTaxSettingsActivity instance) {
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
            return instance;
        }

        /**
         * Only the base-activity block. The scan view models are injected separately, and one of
         * the two scan overloads does nothing.
         */
        private PagoPaScanActivity injectPagoPaScanActivity(PagoPaScanActivity instance) {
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
            return instance;
        }

        /**
         * After the base block, LinkHandlerBaseActivity gets its authRepo from oldAuthRepository.
         * That is the same lookup already used for the base authRepository field, so the lookup
         * runs three times per call, counting the one inside profileData().
         */
        private PagopaLinkHandlerActivity injectPagopaLinkHandlerActivity(
                PagopaLinkHandlerActivity instance) {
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
            LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
            return instance;
        }

        /**
         * Extends the PagopaLinkHandlerActivity sequence with one more field. The class-specific
         * repository is the active repository, so activeRepository is looked up three times per
         * call: profileData(), the base block and this last line.
         */
        private RoadTaxLinkHandlerActivity injectRoadTaxLinkHandlerActivity(
                RoadTaxLinkHandlerActivity instance) {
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
            LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
            RoadTaxLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * The bottom-sheet base takes only junction, user-permission manager and exception
         * handler. It gets no session variables, preferences or ProfileData, unlike the activity
         * base block.
         */
        private RoadTaxMenuFragment injectRoadTaxMenuFragment(RoadTaxMenuFragment instance) {
            BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
            BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
            BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
            return instance;
        }

        /**
         * Session variables are the only dependency. The view model gets no repository of any
         * kind.
         */
        private RoadTaxAddNewChooseTypeViewModel injectRoadTaxAddNewChooseTypeViewModel(
                RoadTaxAddNewChooseTypeViewModel instance) {
            RoadTaxAddNewChooseTypeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            return instance;
        }

        /**
         * Only the base-activity block. This helper has no class-specific injector.
         */
        private RoadTaxAddNewChooseTypeActivity injectRoadTaxAddNewChooseTypeActivity(
                RoadTaxAddNewChooseTypeActivity instance) {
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
            return instance;
        }

        /**
         * One field from activeRepository, the same lookup the road-tax menu, settings and home
         * view models use.
         */
        private RoadTaxAddNewVehicleDataViewModel injectRoadTaxAddNewVehicleDataViewModel(
                RoadTaxAddNewVehicleDataViewModel instance) {
            RoadTaxAddNewVehicleDataViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * Same ten base fields as the other plain activities, in the same order.
         */
        private RoadTaxAddNewVehicleDataActivity injectRoadTaxAddNewVehicleDataActivity(
                RoadTaxAddNewVehicleDataActivity instance) {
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
            return instance;
        }

        /**
         * Three direct application-component lookups. The road-tax repository chain built in
         * roadTaxRepository() is not used here; only PagoPAViewModel receives that chain.
         */
        private RoadTaxHomeViewModel injectRoadTaxHomeViewModel(RoadTaxHomeViewModel instance) {
            RoadTaxHomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
            RoadTaxHomeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            RoadTaxHomeViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
            return instance;
        }

        /**
         * The profile flow is set before the repository. Each is a separate lookup that throws if
         * the application component returns null.
         */
        private RoadTaxMenuViewModel injectRoadTaxMenuViewModel(RoadTaxMenuViewModel instance) {
            RoadTaxMenuViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
            RoadTaxMenuViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }

        /**
         * A single active-repository field, matching the add-new-vehicle and detail view models.
         */
        private RoadTaxSettingsViewModel injectRoadTaxSettingsViewModel(RoadTaxSettingsViewModel instance) {
            RoadTaxSettingsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
            return instance;
        }
    }
}
