/*
 * Builds TipsAndAnnouncementsViewModel instances for Dagger. It takes a
 * TipsAndAnnouncementsRepository from the provider it was constructed with and passes it to the
 * view model's constructor.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.tipsAndAnnouncements.TipsAndAnnouncementsRepository;

import javax.inject.Provider;

public final class TipsAndAnnouncementsViewModel_Factory implements Factory<TipsAndAnnouncementsViewModel> {
  /**
   * Held for the factory's lifetime and queried anew on every get.
   */
  private final Provider<TipsAndAnnouncementsRepository> tipsAndAnnouncementsRepositoryProvider;

  public TipsAndAnnouncementsViewModel_Factory(
      Provider<TipsAndAnnouncementsRepository> tipsAndAnnouncementsRepositoryProvider) {
    this.tipsAndAnnouncementsRepositoryProvider = tipsAndAnnouncementsRepositoryProvider;
  }

  @Override
  public TipsAndAnnouncementsViewModel get() {
    // Each call builds a new view model. Whether the repository it receives is shared depends on
    // the scope behind the provider.
    return newInstance(tipsAndAnnouncementsRepositoryProvider.get());
  }

  public static TipsAndAnnouncementsViewModel_Factory create(
      Provider<TipsAndAnnouncementsRepository> tipsAndAnnouncementsRepositoryProvider) {
    return new TipsAndAnnouncementsViewModel_Factory(tipsAndAnnouncementsRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, bypassing the provider.
   */
  public static TipsAndAnnouncementsViewModel newInstance(
      TipsAndAnnouncementsRepository tipsAndAnnouncementsRepository) {
    return new TipsAndAnnouncementsViewModel(tipsAndAnnouncementsRepository);
  }
}
