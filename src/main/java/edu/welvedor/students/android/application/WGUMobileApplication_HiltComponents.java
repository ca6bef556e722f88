/*
 * Declares the application's dependency-injection graph as a tree of Dagger components in Hilt's
 * standard shape. SingletonC is the root, and ActivityRetainedC and ServiceC sit under it.
 * ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and ViewC under ActivityC, and
 * ViewWithFragmentC under FragmentC. Each link is made by a small builder module: a parent lists
 * the child's *CBuilderModule, that module names the child as a subcomponent, and its @Binds
 * method exposes the child's Builder under the library's builder interface. A child sees every
 * binding of its ancestors. A class is injected at a level only if that component implements its
 * *_GeneratedInjector interface.
 */
package edu.welvedor.students.android.application;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import edu.welvedor.students.android.controllers.activities.HomeActivity_GeneratedInjector;
import edu.welvedor.students.android.controllers.activities.NetworkViewModel_HiltModules;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity_GeneratedInjector;
import edu.welvedor.students.android.controllers.activities.WebViewComponentViewModel_HiltModules;
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyScheduling_GeneratedInjector;
import edu.welvedor.students.android.controllers.fragments.FragmentFaculty_GeneratedInjector;
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileInfoEdit_GeneratedInjector;
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileInfo_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CosBViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FragmentTopicDetails_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.SubjectDetailsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.TopicDetailsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.announcements.FragmentAnnouncements_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentAttemptsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentEMAViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.AssessmentsViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentAssessmentAttempts_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentAssessments_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentCoachingReport_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.FragmentPreAssessmentRept_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.PreAssessmentReportViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentsScheduleViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.DialogFragmentAssessmentScheduled_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.FragmentAssessmentsSchedule_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.AssessmentViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.newCoachingReportFlow.RepositoryModule;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.TaskOverviewFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.CohortViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.cohorts.FragmentCohorts_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation.FragmentCourseInformation_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseLearning.FragmentCosBCourseLearning_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool.FragmentCoursePlanningTool_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel_HiltModules;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosA_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.FragmentCosB_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning.FragmentLearning_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview.FragmentOverview_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide.FragmentPersonalLearningGuide_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.FragmentTips_GeneratedInjector;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel_HiltModules;
import edu.welvedor.students.mvvm.degreeplan.DegreePlanFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel_HiltModules;
import edu.welvedor.students.mvvm.di.ActivityScopeModules;
import edu.welvedor.students.mvvm.di.ActivityScopeRepositoryModule;
import edu.welvedor.students.mvvm.di.BindRemoteConfigApi;
import edu.welvedor.students.mvvm.di.DatabaseModule;
import edu.welvedor.students.mvvm.di.MainPlayerViewModule;
import edu.welvedor.students.mvvm.di.NetworkConnectivityModule;
import edu.welvedor.students.mvvm.di.NetworkModule;
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel_HiltModules;
import edu.welvedor.students.mvvm.intake.IntakeActivity_GeneratedInjector;
import edu.welvedor.students.mvvm.intake.IntakeViewModel_HiltModules;
import edu.welvedor.students.mvvm.landing.LandingFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel_HiltModules;
import edu.welvedor.students.mvvm.login.ActivityLogin_GeneratedInjector;
import edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel_HiltModules;
import edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel_HiltModules;
import edu.welvedor.students.mvvm.notifications.NotificationsFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.notifications.NotificationsViewModel_HiltModules;
import edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker_HiltModule;
import edu.welvedor.students.mvvm.repository.auth.AuthRepositoryEntryPoint;
import edu.welvedor.students.mvvm.repository.telemetry.TelemetryRepositoryEntryPoint;
import edu.welvedor.students.mvvm.resources.ResourceViewModel_HiltModules;
import edu.welvedor.students.mvvm.resources.views.ResourceFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.settings.MoreFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.settings.MoreViewModel_HiltModules;
import edu.welvedor.students.mvvm.settings.StudentInformationViewModel_HiltModules;
import edu.welvedor.students.mvvm.studentprofile.ChangePasswordFragment_GeneratedInjector;
import edu.welvedor.students.mvvm.studentprofile.viewmodels.ChangePasswordViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules; every member is a static nested type.
 */
public final class WGUMobileApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; callers use the nested types by name.
   */
  private WGUMobileApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          BindRemoteConfigApi.class,
          DatabaseModule.class,
          NetworkConnectivityModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          edu.welvedor.students.mvvm.di.RepositoryModule.class,
          EventSyncWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements WGUMobileApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AuthRepositoryEntryPoint,
      TelemetryRepositoryEntryPoint {
  }

  /**
   * Per-activity component and a child of ActivityRetainedC, which installs
   * ActivityCBuilderModule. It injects the five activities whose injector interfaces it
   * implements: home, web view, course, intake and login. Its modules add activity-level bindings
   * and the default view-model factory for activities. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children. ViewModelC is a sibling rather than
   * a child, so bindings from ActivityScopeModules are not visible to view models.
   */
  @Subcomponent(
      modules = {
          ActivityScopeModules.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      WebViewComponentActivity_GeneratedInjector,
      CourseActivity_GeneratedInjector,
      IntakeActivity_GeneratedInjector,
      ActivityLogin_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this builder through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC to create one ActivityC per activity. Because it extends the library
    // interface, that manager can call it without knowing this class.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Naming ActivityC under subcomponents makes it a child of whichever component installs this
   * module, and only ActivityRetainedC does.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder under the library's ActivityComponentBuilder type, which is the
     * type the component manager asks for.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * View-model component and a child of ActivityRetainedC, so it sees singleton and
   * activity-retained bindings but nothing from ActivityC or FragmentC. Each BindsModule
   * contributes one view model's provider, which the Hilt view-model factory reads through
   * ViewModelFactoriesEntryPoint. Every view model with a BindsModule here has a matching
   * KeyModule in ActivityRetainedC, so adding a view model needs both entries.
   * MainPlayerViewModule is the one plain module in this list, so its bindings reach view models
   * but not activities or fragments.
   */
  @Subcomponent(
      modules = {
          LoginViewModel_HiltModules.BindsModule.class,
          CourseActivityViewModel_HiltModules.BindsModule.class,
          SubjectDetailsViewModel_HiltModules.BindsModule.class,
          TopicDetailsViewModel_HiltModules.BindsModule.class,
          TipsAndAnnouncementsViewModel_HiltModules.BindsModule.class,
          AssessmentAttemptsViewModel_HiltModules.BindsModule.class,
          AssessmentEMAViewModel_HiltModules.BindsModule.class,
          AssessmentsScheduleViewModel_HiltModules.BindsModule.class,
          CosBViewModel_HiltModules.BindsModule.class,
          AcademicActivityViewModel_HiltModules.BindsModule.class,
          PreAssessmentReportViewModel_HiltModules.BindsModule.class,
          TasksViewModel_HiltModules.BindsModule.class,
          AssessmentsViewModel_HiltModules.BindsModule.class,
          CohortViewModel_HiltModules.BindsModule.class,
          CourseVideosViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          DegreePlanViewModel_HiltModules.BindsModule.class,
          AssessmentViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          NetworkViewModel_HiltModules.BindsModule.class,
          ResourceViewModel_HiltModules.BindsModule.class,
          WebViewComponentViewModel_HiltModules.BindsModule.class,
          IntakeViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          FacultyViewModel_HiltModules.BindsModule.class,
          StudentInformationViewModel_HiltModules.BindsModule.class,
          MainPlayerViewModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The Hilt view-model factory creates a ViewModelC for each view model it builds, reaching
    // this builder through the library's ViewModelComponentBuilder interface.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, the only component that installs this module.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets code that knows only ViewModelComponentBuilder obtain ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Lives across configuration changes of one activity and parents both ActivityC and ViewModelC,
   * so objects bound here are shared by an activity and its view models. The KeyModule entries
   * list which view-model classes Hilt creates itself; the activity and fragment factories hand
   * any other class to the plain factory. ActivityScopeRepositoryModule supplies repository
   * bindings at this level, visible to both children. The lifecycle module backs the retained
   * lifecycle that ActivityRetainedLifecycleEntryPoint exposes.
   */
  @Subcomponent(
      modules = {
          LoginViewModel_HiltModules.KeyModule.class,
          CourseActivityViewModel_HiltModules.KeyModule.class,
          SubjectDetailsViewModel_HiltModules.KeyModule.class,
          TopicDetailsViewModel_HiltModules.KeyModule.class,
          TipsAndAnnouncementsViewModel_HiltModules.KeyModule.class,
          AssessmentAttemptsViewModel_HiltModules.KeyModule.class,
          AssessmentEMAViewModel_HiltModules.KeyModule.class,
          AssessmentsScheduleViewModel_HiltModules.KeyModule.class,
          CosBViewModel_HiltModules.KeyModule.class,
          AcademicActivityViewModel_HiltModules.KeyModule.class,
          PreAssessmentReportViewModel_HiltModules.KeyModule.class,
          TasksViewModel_HiltModules.KeyModule.class,
          AssessmentsViewModel_HiltModules.KeyModule.class,
          CohortViewModel_HiltModules.KeyModule.class,
          CourseVideosViewModel_HiltModules.KeyModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          DegreePlanViewModel_HiltModules.KeyModule.class,
          AssessmentViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          NetworkViewModel_HiltModules.KeyModule.class,
          ResourceViewModel_HiltModules.KeyModule.class,
          WebViewComponentViewModel_HiltModules.KeyModule.class,
          IntakeViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          FacultyViewModel_HiltModules.KeyModule.class,
          StudentInformationViewModel_HiltModules.KeyModule.class,
          ActivityScopeRepositoryModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The activity-retained component manager reads this builder from SingletonC through
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ActivityRetainedC a direct child of SingletonC, which installs this module.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete builder to the library type the manager requests; without it the builder
     * is reachable only by its concrete name.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Component for views created with a fragment's context. It installs no modules, so it has only
   * the bindings of FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager reaches this builder through ViewWithFragmentComponentBuilderEntryPoint
     * on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, which installs this module.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets ViewComponentManager get the builder under the library type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Per-fragment component and a child of ActivityC, so a fragment sees its activity's bindings
   * plus everything above them. It injects a fragment only through an injector interface listed
   * here, including the scheduled-assessment dialog fragment.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the Hilt view-model factory. Its
   * only module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentFacultyScheduling_GeneratedInjector,
      FragmentFaculty_GeneratedInjector,
      FragmentStudentProfileInfoEdit_GeneratedInjector,
      FragmentStudentProfileInfo_GeneratedInjector,
      FragmentTopicDetails_GeneratedInjector,
      FragmentAnnouncements_GeneratedInjector,
      AssessmentEMAFragment_GeneratedInjector,
      FragmentAssessmentAttempts_GeneratedInjector,
      FragmentAssessments_GeneratedInjector,
      FragmentCoachingReport_GeneratedInjector,
      FragmentPreAssessmentRept_GeneratedInjector,
      DialogFragmentAssessmentScheduled_GeneratedInjector,
      FragmentAssessmentsSchedule_GeneratedInjector,
      AssessmentFragment_GeneratedInjector,
      TaskOverviewFragment_GeneratedInjector,
      FragmentCohorts_GeneratedInjector,
      FragmentCourseInformation_GeneratedInjector,
      FragmentCosBCourseLearning_GeneratedInjector,
      FragmentCoursePlanningTool_GeneratedInjector,
      CourseVideosFragment_GeneratedInjector,
      FragmentCosA_GeneratedInjector,
      FragmentCosB_GeneratedInjector,
      FragmentLearning_GeneratedInjector,
      FragmentOverview_GeneratedInjector,
      FragmentPersonalLearningGuide_GeneratedInjector,
      FragmentTips_GeneratedInjector,
      DegreePlanFragment_GeneratedInjector,
      LandingFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      ResourceFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager obtains this builder from ActivityC via
    // FragmentComponentBuilderEntryPoint, so a fragment's component is built from its host
    // activity's component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, which installs this module.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder under the FragmentComponentBuilder type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Component for views attached directly to an activity. It has no modules and no injector
   * interfaces, so it sees only ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager reaches this builder through ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Makes ViewC a child of ActivityC, which installs this module.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the concrete builder to ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Per-service component and a direct child of SingletonC. With no modules and no injector
   * interfaces, it offers only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder through ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Makes ServiceC a child of SingletonC, which installs this module.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the builder as ServiceComponentBuilder for the service component manager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
