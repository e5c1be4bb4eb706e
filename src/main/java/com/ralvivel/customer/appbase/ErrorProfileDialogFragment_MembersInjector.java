/*
 * Assigns ProfileData, Junction and ActiveRepository into matching fields of
 * ErrorProfileDialogFragment. create captures the three providers, and injectMembers later fetches
 * a value from each and writes it through the static inject methods, which callers may also use to
 * set one field at a time.
 */
package com.ralvivel.customer.appbase;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileData;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ErrorProfileDialogFragment_MembersInjector implements MembersInjector<ErrorProfileDialogFragment> {
  private final Provider<ProfileData> profileDataProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private ErrorProfileDialogFragment_MembersInjector(Provider<ProfileData> profileDataProvider,
      Provider<Junction> junctionProvider, Provider<ActiveRepository> activeRepositoryProvider) {
    this.profileDataProvider = profileDataProvider;
    this.junctionProvider = junctionProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<ErrorProfileDialogFragment> create(
      Provider<ProfileData> profileDataProvider, Provider<Junction> junctionProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ErrorProfileDialogFragment_MembersInjector(profileDataProvider, junctionProvider, activeRepositoryProvider);
  }

  @Override
  public void injectMembers(ErrorProfileDialogFragment instance) {
    // Profile data is fetched and stored first, then junction, then active repository; if an
    // earlier get throws, the later fields keep their prior values.
    injectProfileData(instance, profileDataProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  /**
   * No copy or check is made: the fragment holds the very object the provider returned, null
   * included.
   */
  public static void injectProfileData(ErrorProfileDialogFragment instance,
      ProfileData profileData) {
    instance.profileData = profileData;
  }

  public static void injectJunction(ErrorProfileDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectActiveRepository(ErrorProfileDialogFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
