/*
 * Supplies UploadImageToAwsUseCase, which takes no dependencies, so one shared factory is enough
 * and each get builds a fresh use case.
 */
package com.ralvivel.consumer.liveselfie.domain;

import dagger.internal.Factory;

public final class UploadImageToAwsUseCase_Factory implements Factory<UploadImageToAwsUseCase> {
  @Override
  public UploadImageToAwsUseCase get() {
    return newInstance();
  }

  public static UploadImageToAwsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadImageToAwsUseCase newInstance() {
    return new UploadImageToAwsUseCase();
  }

  /**
   * The holder class loads only on the first create call, so the single factory is built lazily,
   * and class initialization runs once even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final UploadImageToAwsUseCase_Factory INSTANCE = new UploadImageToAwsUseCase_Factory();
  }
}
