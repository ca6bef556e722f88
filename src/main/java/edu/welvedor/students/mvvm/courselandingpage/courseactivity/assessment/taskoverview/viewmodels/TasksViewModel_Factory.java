/*
 * Builds TasksViewModel instances for Dagger from five providers: saved state, an Android Context,
 * the task repository, FileUtils and the performance monitoring service. The constructor stores
 * the providers without reading them. get() reads all five and passes the values to newInstance,
 * which calls TasksViewModel's constructor. A component wires the providers in through create(),
 * and newInstance serves callers that already hold the values.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import edu.welvedor.students.mvvm.repository.assessmentTask.AssessmentTaskRepository;
import edu.welvedor.students.mvvm.utils.FileUtils;
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService;

import javax.inject.Provider;

public final class TasksViewModel_Factory implements Factory<TasksViewModel> {
  /**
   * Read again on each get(), so every view model receives the handle the provider yields when
   * that view model is constructed.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AssessmentTaskRepository> assessmentTaskRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider;

  public TasksViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider,
      Provider<AssessmentTaskRepository> assessmentTaskRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.assessmentTaskRepositoryProvider = assessmentTaskRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.performanceMonitoringServiceProvider = performanceMonitoringServiceProvider;
  }

  @Override
  public TasksViewModel get() {
    // Providers are read left to right in constructor order; if any of them throws, no
    // TasksViewModel is built.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), assessmentTaskRepositoryProvider.get(), fileUtilsProvider.get(), performanceMonitoringServiceProvider.get());
  }

  public static TasksViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider,
      Provider<AssessmentTaskRepository> assessmentTaskRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<PerformanceMonitoringService> performanceMonitoringServiceProvider) {
    return new TasksViewModel_Factory(savedStateHandleProvider, contextProvider, assessmentTaskRepositoryProvider, fileUtilsProvider, performanceMonitoringServiceProvider);
  }

  public static TasksViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      AssessmentTaskRepository assessmentTaskRepository, FileUtils fileUtils,
      PerformanceMonitoringService performanceMonitoringService) {
    // Argument order must follow TasksViewModel's constructor; because each parameter has a
    // distinct type, a mismatch fails to compile rather than silently swapping values.
    return new TasksViewModel(savedStateHandle, context, assessmentTaskRepository, fileUtils, performanceMonitoringService);
  }
}
