/*
 * Declares the Dagger component tree that Hilt uses for this app. A singleton ApplicationC sits at
 * the root, with ActivityRetainedC below it, then ActivityC, and then FragmentC and ViewC;
 * ViewWithFragmentC hangs under FragmentC and ServiceC hangs directly under the application. A
 * parent reaches its child through a small module that names the child in its subcomponents list
 * and binds the child's Builder to the matching Hilt builder interface, so Hilt's component
 * managers can ask for a builder by that interface type. Each component also extends the injector
 * interfaces of the Android classes of its scope, so those classes are injected from the right
 * level. A binding installed in one component is visible there and in every descendant, never in
 * an ancestor.
 */
package com.fenvevex.teacherapp;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.WorkerFactoryModule;

import com.fenvevex.appupdate.di.ServiceModule;
import com.fenvevex.appupdate.ui.ForceUpdateActivity_GeneratedInjector;
import com.fenvevex.appupdate.ui.ForceUpdateViewModel_HiltModule;
import com.fenvevex.assignmentcore.baseUi.activity.AssignmentClassSelectActivity_GeneratedInjector;
import com.fenvevex.assignmentcore.baseUi.fragment.AssignmentFragment_GeneratedInjector;
import com.fenvevex.assignmentcore.baseUi.fragment.HomeAssignmentFragment_GeneratedInjector;
import com.fenvevex.assignmentcore.baseUi.fragment.HomeEmptyAssignmentFragment_GeneratedInjector;
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentClassSelectViewModel_HiltModule;
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel_HiltModule;
import com.fenvevex.assignmentstudent.detailUi.activity.SubmissionDetailActivity_GeneratedInjector;
import com.fenvevex.assignmentstudent.detailUi.viewModel.SubmissionDetailViewModel_HiltModule;
import com.fenvevex.assignmentstudent.submitUi.activity.SubmitAssignmentActivity_GeneratedInjector;
import com.fenvevex.assignmentstudent.submitUi.fragment.PreviewAssignmentFragment_GeneratedInjector;
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel_HiltModule;
import com.fenvevex.assignmentteacher.createUi.activity.CreateAssignmentActivity_GeneratedInjector;
import com.fenvevex.assignmentteacher.createUi.fragment.ChapterSelectFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.createUi.fragment.InviteDialogFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.createUi.fragment.QuestionSelectFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.createUi.fragment.SelectTextBookFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.createUi.fragment.SubmitDeadlineFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel_HiltModule;
import com.fenvevex.assignmentteacher.detailUi.activity.AssignmentDetailActivity_GeneratedInjector;
import com.fenvevex.assignmentteacher.detailUi.fragment.SubmissionDetailFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.detailUi.fragment.SubmissionQuestionFragment_GeneratedInjector;
import com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel_HiltModule;
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity_GeneratedInjector;
import com.fenvevex.classroomcreate.ui.fragment.AddClassCodeFragment_GeneratedInjector;
import com.fenvevex.classroomcreate.ui.fragment.FindSchoolFragment_GeneratedInjector;
import com.fenvevex.classroomcreate.ui.fragment.SearchSchoolFragment_GeneratedInjector;
import com.fenvevex.classroomcreate.ui.fragment.SelectSubjectFragment_GeneratedInjector;
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel_HiltModule;
import com.fenvevex.classroomdetail.ui.activity.ClassEditStudentsActivity_GeneratedInjector;
import com.fenvevex.classroomdetail.ui.activity.ClassRoomDetailActivity_GeneratedInjector;
import com.fenvevex.classroomdetail.ui.activity.ClassSelectActivity_GeneratedInjector;
import com.fenvevex.classroomdetail.ui.activity.EditClassNameActivity_GeneratedInjector;
import com.fenvevex.classroomdetail.ui.fragment.ClassHomeWorkFragment_GeneratedInjector;
import com.fenvevex.classroomdetail.ui.fragment.ClassPeopleFragment_GeneratedInjector;
import com.fenvevex.classroomdetail.ui.viewModel.ClassEditStudentsViewModel_HiltModule;
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel_HiltModule;
import com.fenvevex.classroomdetail.ui.viewModel.ClassSelectViewModel_HiltModule;
import com.fenvevex.classroomdetail.ui.viewModel.EditClassNameViewModel_HiltModule;
import com.fenvevex.login.di.AuthModule;
import com.fenvevex.login.ui.activity.LoginActivity_GeneratedInjector;
import com.fenvevex.login.ui.fragment.PhoneFragment_GeneratedInjector;
import com.fenvevex.login.ui.fragment.PhoneOtpFragment_GeneratedInjector;
import com.fenvevex.login.ui.fragment.SignUpSelectFragment_GeneratedInjector;
import com.fenvevex.login.ui.viewModel.LoginViewModel_HiltModule;
import com.fenvevex.notification.di.NotificationModule;
import com.fenvevex.notification.domain.FirebaseLocalNotificationService_GeneratedInjector;
import com.fenvevex.onboarding.di.OnboardingModule;
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity_GeneratedInjector;
import com.fenvevex.onboarding.ui.fragment.AddNameFragment_GeneratedInjector;
import com.fenvevex.onboarding.ui.fragment.ProfilePictureFragment_GeneratedInjector;
import com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel_HiltModule;
import com.fenvevex.profile.ui.activity.ProfileActivity_GeneratedInjector;
import com.fenvevex.profile.ui.fragment.EditProfileFragment_GeneratedInjector;
import com.fenvevex.profile.ui.fragment.ThirdProfileFragment_GeneratedInjector;
import com.fenvevex.profile.ui.fragment.ViewProfileFragment_GeneratedInjector;
import com.fenvevex.profile.ui.viewModel.ProfileViewModel_HiltModule;
import com.fenvevex.serverconfig.di.NetworkModule;
import com.fenvevex.shared.overflowMenu.OverflowMenuDialogFragment_GeneratedInjector;
import com.fenvevex.teacherapp.di.ApplicationModule;
import com.fenvevex.teacherapp.di.CoreManagerModule;
import com.fenvevex.teacherapp.di.CustomViewModule;
import com.fenvevex.teacherapp.di.DatabaseModule;
import com.fenvevex.teacherapp.di.HandlerModule;
import com.fenvevex.teacherapp.ui.activity.HomeActivity_GeneratedInjector;
import com.fenvevex.teacherapp.ui.view.ClassView_GeneratedInjector;
import com.fenvevex.teacherapp.ui.view.TopProfileView_GeneratedInjector;
import com.fenvevex.teacherapp.ui.viewModel.HomeViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types only; the private constructor keeps it from
 * being instantiated.
 */
public final class TeacherApplication_HiltComponents {
  private TeacherApplication_HiltComponents() {
  }

  /**
   * Activity-scope component, created per activity by ActivityRetainedC through
   * ActivityCBuilderModule. It installs the ViewC and FragmentC builder modules, which makes those
   * components its children, so activities must exist before their fragments or views can be
   * injected. The FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint interfaces
   * let the component managers pull those child builders out of this component. The
   * ViewModelFactoryModules and DefaultViewModelFactories modules supply the ViewModel factory an
   * activity uses.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class,
          com.fenvevex.teacherapp.TeacherApplication_HiltComponents.ViewCBuilderModule.class,
          com.fenvevex.teacherapp.TeacherApplication_HiltComponents.FragmentCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ForceUpdateActivity_GeneratedInjector,
      AssignmentClassSelectActivity_GeneratedInjector,
      SubmissionDetailActivity_GeneratedInjector,
      SubmitAssignmentActivity_GeneratedInjector,
      CreateAssignmentActivity_GeneratedInjector,
      AssignmentDetailActivity_GeneratedInjector,
      CreateClassActivity_GeneratedInjector,
      ClassEditStudentsActivity_GeneratedInjector,
      ClassRoomDetailActivity_GeneratedInjector,
      ClassSelectActivity_GeneratedInjector,
      EditClassNameActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      TeacherOnboardingActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder; through ActivityComponentBuilder the caller passes the
    // Activity instance before calling build, and the Activity then becomes a binding inside this
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-scope component, a child of ActivityC through FragmentCBuilderModule, so fragments
   * see activity, retained and singleton bindings. Two different PreviewAssignmentFragment
   * injectors appear, one imported from the student package and one written with its full
   * teacher-package name; the full name is required because the simple names clash.
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of this component.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class,
          com.fenvevex.teacherapp.TeacherApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AssignmentFragment_GeneratedInjector,
      HomeAssignmentFragment_GeneratedInjector,
      com.fenvevex.assignmentcore.baseUi.fragment.HomeEmptyAssignmentFragment_GeneratedInjector,
      PreviewAssignmentFragment_GeneratedInjector,
      ChapterSelectFragment_GeneratedInjector,
      InviteDialogFragment_GeneratedInjector,
      com.fenvevex.assignmentteacher.createUi.fragment.PreviewAssignmentFragment_GeneratedInjector,
      QuestionSelectFragment_GeneratedInjector,
      SelectTextBookFragment_GeneratedInjector,
      SubmitDeadlineFragment_GeneratedInjector,
      SubmissionDetailFragment_GeneratedInjector,
      SubmissionQuestionFragment_GeneratedInjector,
      AddClassCodeFragment_GeneratedInjector,
      FindSchoolFragment_GeneratedInjector,
      SearchSchoolFragment_GeneratedInjector,
      SelectSubjectFragment_GeneratedInjector,
      ClassHomeWorkFragment_GeneratedInjector,
      ClassPeopleFragment_GeneratedInjector,
      PhoneFragment_GeneratedInjector,
      PhoneOtpFragment_GeneratedInjector,
      SignUpSelectFragment_GeneratedInjector,
      AddNameFragment_GeneratedInjector,
      ProfilePictureFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      ThirdProfileFragment_GeneratedInjector,
      ViewProfileFragment_GeneratedInjector,
      OverflowMenuDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Through FragmentComponentBuilder the caller passes the Fragment before build, and the
    // Fragment then becomes available as a binding in this scope.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scope component for views hosted directly by an activity; ClassView and TopProfileView
   * are the two view injectors listed. It installs no modules of its own, so everything these
   * views receive comes from ActivityC or its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ClassView_GeneratedInjector, TopProfileView_GeneratedInjector, ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views whose context is a fragment. It lists no view injectors, but FragmentC
   * still needs its builder to satisfy ViewWithFragmentComponentBuilderEntryPoint.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service-scope component, a child of ApplicationC through ServiceCBuilderModule rather than of
   * any activity component, so services receive only singleton and service bindings.
   * FirebaseLocalNotificationService is the one service injector listed.
   */
  @Subcomponent
  public abstract static class ServiceC implements FirebaseLocalNotificationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AuthModule.class,
          DatabaseModule.class,
          NetworkModule.class,
          com.fenvevex.teacherapp.di.NetworkModule.class,
          NotificationModule.class,
          OnboardingModule.class,
          ServiceModule.class,
          com.fenvevex.teacherapp.di.ServiceModule.class,
          CoreManagerModule.class,
          CustomViewModule.class,
          HandlerModule.class,
          ApplicationModule.class,
          ApplicationContextModule.class,
          com.fenvevex.teacherapp.TeacherApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          com.fenvevex.teacherapp.TeacherApplication_HiltComponents.ServiceCBuilderModule.class,
          WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements TeacherApplication_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Component that outlives a single activity instance across configuration changes; it is a child
   * of ApplicationC and the parent of ActivityC. The ViewModel modules are installed here rather
   * than in ActivityC, so a ViewModel's dependencies must come from this scope or the singleton
   * scope. Bindings scoped to the activity are out of reach for ViewModels.
   * ActivityComponentBuilderEntryPoint is the interface through which ActivityComponentManager
   * obtains ActivityC builders.
   */
  @Subcomponent(
      modules = {
          CreateAssignmentViewModel_HiltModule.class,
          ClassEditStudentsViewModel_HiltModule.class,
          AssignmentDetailViewModel_HiltModule.class,
          ClassSelectViewModel_HiltModule.class,
          ClassRoomDetailViewModel_HiltModule.class,
          AssignmentClassSelectViewModel_HiltModule.class,
          AssignmentViewModel_HiltModule.class,
          SubmissionDetailViewModel_HiltModule.class,
          SubmitAssignmentViewModel_HiltModule.class,
          HomeViewModel_HiltModule.class,
          EditClassNameViewModel_HiltModule.class,
          CreateClassViewModel_HiltModule.class,
          ProfileViewModel_HiltModule.class,
          LoginViewModel_HiltModule.class,
          ForceUpdateViewModel_HiltModule.class,
          TeacherOnboardingViewModel_HiltModule.class,
          com.fenvevex.teacherapp.TeacherApplication_HiltComponents.ActivityCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Exposed to the application through ActivityRetainedCBuilderModule as an
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed by FragmentC; the subcomponents attribute is what places ViewWithFragmentC under
   * FragmentC in the tree.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC a per-activity child, and exposes its builder as
   * ViewComponentBuilder.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ApplicationC, so service components are built from the root and not from any
   * activity.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component is built from the component of its host
   * activity.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ApplicationC, making ActivityRetainedC its direct child.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so activity components hang beneath the retained component
   * rather than directly under the application.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }
}
