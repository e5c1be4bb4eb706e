/*
 * Supplies MergeFileUrisIntoPdfUseCase instances through Dagger's Factory interface. The use case
 * takes no dependencies, so one shared factory object serves every caller, and each get() builds a
 * new use case.
 */
package com.ralvivel.consumer.flexben.domain;

import dagger.internal.Factory;

public final class MergeFileUrisIntoPdfUseCase_Factory implements Factory<MergeFileUrisIntoPdfUseCase> {
  @Override
  public MergeFileUrisIntoPdfUseCase get() {
    return newInstance();
  }

  public static MergeFileUrisIntoPdfUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MergeFileUrisIntoPdfUseCase newInstance() {
    return new MergeFileUrisIntoPdfUseCase();
  }

  /**
   * Lazy holder: the shared factory is created only when create() first reaches this class.
   */
  private static final class InstanceHolder {
    static final MergeFileUrisIntoPdfUseCase_Factory INSTANCE = new MergeFileUrisIntoPdfUseCase_Factory();
  }
}
