/*
 * Sets the dependencies of a SetBudgetAfterActivationBottomSheet after it exists: three fields
 * owned by its base bottom-sheet fragment and two of its own. create takes five providers.
 * injectMembers draws one value from each in a fixed order. It routes the junction, permission
 * manager and exception handler through the base class's injector, then assigns analytics and
 * preferences with the static setters here.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetBudgetAfterActivationBottomSheet_MembersInjector implements MembersInjector<SetBudgetAfterActivationBottomSheet> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  // Yields the same SetBudgetFirstAnalytics type that SetBudgetViewModel receives; whether both
  // get one object depends on this provider.
  private final Provider<SetBudgetFirstAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private SetBudgetAfterActivationBottomSheet_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SetBudgetFirstAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(SetBudgetAfterActivationBottomSheet instance) {
    // Base-class fields are set first through BaseBottomSheetDialogFragment_MembersInjector's
    // static setters, so this class never touches the base fields itself.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // Subclass fields follow as plain field writes, so analytics and preferences must be visible
    // from this package.
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Returns the MembersInjector interface because the constructor is private; callers only need
  // injectMembers.
  public static MembersInjector<SetBudgetAfterActivationBottomSheet> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SetBudgetFirstAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new SetBudgetAfterActivationBottomSheet_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, analyticsProvider, preferencesProvider);
  }

  // Can be called without the injector to set just this field; it assigns directly, with no null
  // check.
  public static void injectAnalytics(SetBudgetAfterActivationBottomSheet instance,
      SetBudgetFirstAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(SetBudgetAfterActivationBottomSheet instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
