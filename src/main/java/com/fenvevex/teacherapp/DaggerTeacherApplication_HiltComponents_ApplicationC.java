/*
 * Builds the teacher app's object graph: the application component creates each shared service the
 * first time it is asked for, keeps that instance, and its nested builders make retained,
 * activity, fragment, view and service components that reach back into it. Network wiring runs
 * from user preferences to the request interceptor, the OkHttp client and Retrofit, from which
 * each API interface here is made. APIs plus the request-call helper form data sources, data
 * sources form repositories, and repositories form the services handed out. Activity and fragment
 * components each expose one view-model factory backed by a map from view-model class name to a
 * provider of its assisted factory. Only the application context module must be supplied before
 * build(); every other module defaults to a fresh instance.
 */
package com.fenvevex.teacherapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elvilin.login.domain.AuthRepository;
import com.elvilin.login.domain.IAuthApi;
import com.elvilin.login.domain.IAuthService;
import com.fenvevex.app.domain.repository.ClassRoomRepository;
import com.fenvevex.appupdate.IAppUpdateHandler;
import com.fenvevex.appupdate.di.ServiceModule_ProvideAppUpdateHandlerFactory;
import com.fenvevex.appupdate.ui.ForceUpdateActivity;
import com.fenvevex.appupdate.ui.ForceUpdateViewModel_AssistedFactory;
import com.fenvevex.appupdate.ui.ForceUpdateViewModel_AssistedFactory_Factory;
import com.fenvevex.assignmentcore.baseUi.activity.AssignmentClassSelectActivity;
import com.fenvevex.assignmentcore.baseUi.fragment.AssignmentFragment;
import com.fenvevex.assignmentcore.baseUi.fragment.AssignmentFragment_MembersInjector;
import com.fenvevex.assignmentcore.baseUi.fragment.HomeAssignmentFragment;
import com.fenvevex.assignmentcore.baseUi.fragment.HomeEmptyAssignmentFragment;
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentClassSelectViewModel_AssistedFactory;
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentClassSelectViewModel_AssistedFactory_Factory;
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel_AssistedFactory;
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel_AssistedFactory_Factory;
import com.fenvevex.assignmentstudent.detailUi.activity.SubmissionDetailActivity;
import com.fenvevex.assignmentstudent.detailUi.viewModel.SubmissionDetailViewModel_AssistedFactory;
import com.fenvevex.assignmentstudent.detailUi.viewModel.SubmissionDetailViewModel_AssistedFactory_Factory;
import com.fenvevex.assignmentstudent.submitUi.activity.SubmitAssignmentActivity;
import com.fenvevex.assignmentstudent.submitUi.fragment.PreviewAssignmentFragment;
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel_AssistedFactory;
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel_AssistedFactory_Factory;
import com.fenvevex.assignmentteacher.createUi.activity.CreateAssignmentActivity;
import com.fenvevex.assignmentteacher.createUi.fragment.ChapterSelectFragment;
import com.fenvevex.assignmentteacher.createUi.fragment.InviteDialogFragment;
import com.fenvevex.assignmentteacher.createUi.fragment.QuestionSelectFragment;
import com.fenvevex.assignmentteacher.createUi.fragment.SelectTextBookFragment;
import com.fenvevex.assignmentteacher.createUi.fragment.SubmitDeadlineFragment;
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel_AssistedFactory;
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel_AssistedFactory_Factory;
import com.fenvevex.assignmentteacher.detailUi.activity.AssignmentDetailActivity;
import com.fenvevex.assignmentteacher.detailUi.fragment.SubmissionDetailFragment;
import com.fenvevex.assignmentteacher.detailUi.fragment.SubmissionQuestionFragment;
import com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel_AssistedFactory;
import com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel_AssistedFactory_Factory;
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity;
import com.fenvevex.classroomcreate.ui.fragment.AddClassCodeFragment;
import com.fenvevex.classroomcreate.ui.fragment.FindSchoolFragment;
import com.fenvevex.classroomcreate.ui.fragment.SearchSchoolFragment;
import com.fenvevex.classroomcreate.ui.fragment.SelectSubjectFragment;
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel_AssistedFactory;
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel_AssistedFactory_Factory;
import com.fenvevex.classroomdetail.ui.activity.ClassEditStudentsActivity;
import com.fenvevex.classroomdetail.ui.activity.ClassRoomDetailActivity;
import com.fenvevex.classroomdetail.ui.activity.ClassSelectActivity;
import com.fenvevex.classroomdetail.ui.activity.EditClassNameActivity;
import com.fenvevex.classroomdetail.ui.fragment.ClassHomeWorkFragment;
import com.fenvevex.classroomdetail.ui.fragment.ClassPeopleFragment;
import com.fenvevex.classroomdetail.ui.viewModel.ClassEditStudentsViewModel_AssistedFactory;
import com.fenvevex.classroomdetail.ui.viewModel.ClassEditStudentsViewModel_AssistedFactory_Factory;
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel_AssistedFactory;
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel_AssistedFactory_Factory;
import com.fenvevex.classroomdetail.ui.viewModel.ClassSelectViewModel_AssistedFactory;
import com.fenvevex.classroomdetail.ui.viewModel.ClassSelectViewModel_AssistedFactory_Factory;
import com.fenvevex.classroomdetail.ui.viewModel.EditClassNameViewModel_AssistedFactory;
import com.fenvevex.classroomdetail.ui.viewModel.EditClassNameViewModel_AssistedFactory_Factory;
import com.fenvevex.core.dao.StudentDatabase;
import com.fenvevex.core.dao.UserDatabase;
import com.fenvevex.core.mediator.IAppServerConfigService;
import com.fenvevex.core.mediator.IAssignmentService;
import com.fenvevex.core.mediator.IClassRoomService;
import com.fenvevex.core.mediator.IContentService;
import com.fenvevex.core.mediator.IDiffService;
import com.fenvevex.core.mediator.IFcmNotificationService;
import com.fenvevex.core.mediator.IUserService;
import com.fenvevex.docscanner.domain.core.permission.IPermissionManager;
import com.fenvevex.docscanner.domain.server.ServerRequestInterceptor;
import com.fenvevex.login.di.AuthModule;
import com.fenvevex.login.di.AuthModule_ProvideAuthDataSourceFactory;
import com.fenvevex.login.di.AuthModule_ProvideAuthRepositoryFactory;
import com.fenvevex.login.di.AuthModule_ProvideAuthServiceFactory;
import com.fenvevex.login.di.AuthModule_ProvideCustomPhoneAuthFactory;
import com.fenvevex.login.di.AuthModule_ProvideFirebasePhoneAuthFactory;
import com.fenvevex.login.di.AuthModule_ProvideUserAuthApiFactory;
import com.fenvevex.login.domain.IAuthDataSource;
import com.fenvevex.login.domain.phone.IPhoneAuth;
import com.fenvevex.login.ui.activity.LoginActivity;
import com.fenvevex.login.ui.fragment.PhoneFragment;
import com.fenvevex.login.ui.fragment.PhoneOtpFragment;
import com.fenvevex.login.ui.fragment.SignUpSelectFragment;
import com.fenvevex.login.ui.viewModel.LoginViewModel_AssistedFactory;
import com.fenvevex.login.ui.viewModel.LoginViewModel_AssistedFactory_Factory;
import com.fenvevex.notification.di.NotificationModule;
import com.fenvevex.notification.di.NotificationModule_ProvideGcmApiFactory;
import com.fenvevex.notification.di.NotificationModule_ProvideNotificationFcmServiceFactory;
import com.fenvevex.notification.di.NotificationModule_ProvideNotificationRepositoryFactory;
import com.fenvevex.notification.di.NotificationModule_ProvideNotificationServiceFactory;
import com.fenvevex.notification.domain.FirebaseLocalNotificationService;
import com.fenvevex.notification.domain.FirebaseLocalNotificationService_MembersInjector;
import com.fenvevex.notification.domain.api.IGcmApi;
import com.fenvevex.notification.domain.network.impl.NetworkNotificationDataSource;
import com.fenvevex.notification.domain.repository.NotificationRepository;
import com.fenvevex.notification.domain.service.INotificationService;
import com.fenvevex.onboarding.di.OnboardingModule;
import com.fenvevex.onboarding.di.OnboardingModule_ProvideOnboardingApiFactory;
import com.fenvevex.onboarding.di.OnboardingModule_ProvideOnboardingDataSourceFactory;
import com.fenvevex.onboarding.di.OnboardingModule_ProvideOnboardingRepositoryFactory;
import com.fenvevex.onboarding.di.OnboardingModule_ProvideOnboardingServiceFactory;
import com.fenvevex.onboarding.domain.IOnboardingDataSource;
import com.fenvevex.onboarding.domain.IOnboardingService;
import com.fenvevex.onboarding.domain.OnboardingRepository;
import com.fenvevex.onboarding.domain.api.IOnboardingApi;
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity;
import com.fenvevex.onboarding.ui.fragment.AddNameFragment;
import com.fenvevex.onboarding.ui.fragment.ProfilePictureFragment;
import com.fenvevex.onboarding.ui.fragment.ProfilePictureFragment_MembersInjector;
import com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel_AssistedFactory;
import com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel_AssistedFactory_Factory;
import com.fenvevex.profile.ui.activity.ProfileActivity;
import com.fenvevex.profile.ui.fragment.EditProfileFragment;
import com.fenvevex.profile.ui.fragment.EditProfileFragment_MembersInjector;
import com.fenvevex.profile.ui.fragment.ThirdProfileFragment;
import com.fenvevex.profile.ui.fragment.ViewProfileFragment;
import com.fenvevex.profile.ui.viewModel.ProfileViewModel_AssistedFactory;
import com.fenvevex.profile.ui.viewModel.ProfileViewModel_AssistedFactory_Factory;
import com.fenvevex.serverconfig.IServerConfigService;
import com.fenvevex.serverconfig.di.NetworkModule_ProvideFileUploadNetworkStorageFactory;
import com.fenvevex.serverconfig.di.NetworkModule_ProvideServerConfigServiceFactory;
import com.fenvevex.serverconfig.domain.network.IServerConfigNetworkStorage;
import com.fenvevex.shared.capture.IImageCaptureHandler;
import com.fenvevex.shared.overflowMenu.OverflowMenuDialogFragment;
import com.fenvevex.shared.pojo.IAppActivity;
import com.fenvevex.shared.server.RequestCallApi;
import com.fenvevex.shared.userPreferences.IUserPreferences;
import com.fenvevex.shared.userPreferences.UserSharedPreferences;
import com.fenvevex.teacherapp.di.ApplicationModule;
import com.fenvevex.teacherapp.di.ApplicationModule_ProvideAppActivityFactory;
import com.fenvevex.teacherapp.di.ApplicationModule_ProvideSharedPreferencesFactory;
import com.fenvevex.teacherapp.di.CoreManagerModule;
import com.fenvevex.teacherapp.di.CoreManagerModule_ProvidePermissionManagerFactory;
import com.fenvevex.teacherapp.di.CustomViewModule;
import com.fenvevex.teacherapp.di.DatabaseModule;
import com.fenvevex.teacherapp.di.DatabaseModule_ProvideStudentDatabaseFactory;
import com.fenvevex.teacherapp.di.DatabaseModule_ProvideUserDatabaseFactory;
import com.fenvevex.teacherapp.di.HandlerModule;
import com.fenvevex.teacherapp.di.HandlerModule_ProvideImageCaptureHandlerFactory;
import com.fenvevex.teacherapp.di.NetworkModule;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideAssignmentContentApiServiceFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideClassRoomApiServiceFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideContentApiServiceFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideDiffDataSourceFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideGsonFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideOkHttpClientFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideRequestCallApiFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideRetrofitFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideUserApiFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideUserDataApiFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideUserDataSourceFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideUserPropertyApiFactory;
import com.fenvevex.teacherapp.di.NetworkModule_ProvideUserPropertyDataSourceFactory;
import com.fenvevex.teacherapp.di.ServiceModule;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideAppServerConfigServiceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideClassRoomDataSourceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideClassRoomRepositoryFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideClassRoomServiceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideContentDataServiceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideContentDataSourceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideContentRepositoryFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideContentServiceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideDiffServiceFactory;
import com.fenvevex.teacherapp.di.ServiceModule_ProvideUserServiceFactory;
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi;
import com.fenvevex.teacherapp.domain.api.IClassRoomApi;
import com.fenvevex.teacherapp.domain.api.IContentApi;
import com.fenvevex.teacherapp.domain.api.IUserApi;
import com.fenvevex.teacherapp.domain.api.IUserDataApi;
import com.fenvevex.teacherapp.domain.api.IUserPropertyApi;
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource;
import com.fenvevex.teacherapp.domain.network.IContentDataSource;
import com.fenvevex.teacherapp.domain.network.IDiffDataSource;
import com.fenvevex.teacherapp.domain.network.IUserDataSource;
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource;
import com.fenvevex.teacherapp.domain.network.impl.LocalContentDataSource;
import com.fenvevex.teacherapp.domain.repository.AssignmentRepository;
import com.fenvevex.teacherapp.ui.activity.HomeActivity;
import com.fenvevex.teacherapp.ui.view.ClassView;
import com.fenvevex.teacherapp.ui.view.ClassView_MembersInjector;
import com.fenvevex.teacherapp.ui.view.TopProfileView;
import com.fenvevex.teacherapp.ui.view.TopProfileView_MembersInjector;
import com.fenvevex.teacherapp.ui.viewModel.HomeViewModel_AssistedFactory;
import com.fenvevex.teacherapp.ui.viewModel.HomeViewModel_AssistedFactory_Factory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component for the application. It holds one instance of each module, a cache field per
 * application-wide binding and lazily made providers. Instances come only from Builder.build(),
 * because the constructor is private.
 */
public final class DaggerTeacherApplication_HiltComponents_ApplicationC extends TeacherApplication_HiltComponents.ApplicationC {
  /**
   * Source of the application Context and Application handed to most providers below. It is the
   * one module that Builder.build() refuses to default.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * The teacherapp NetworkModule. It makes the OkHttp client, Retrofit, Gson and most API
   * interfaces and data sources. It is kept apart from serverConfigNetworkModule, which has the
   * same simple name in another package.
   */
  private final NetworkModule networkModule;

  /**
   * The teacherapp ServiceModule, which turns data sources into repositories and repositories into
   * services. It is not the same type as appUpdateServiceModule, although the simple names match.
   */
  private final ServiceModule serviceModule;

  private final DatabaseModule databaseModule;

  /**
   * NetworkModule from the serverconfig package, used only for the file-upload network storage and
   * the server config service built on it.
   */
  private final com.fenvevex.serverconfig.di.NetworkModule serverConfigNetworkModule;

  /**
   * ServiceModule from the appupdate package, used only to build the app update handler.
   */
  private final com.fenvevex.appupdate.di.ServiceModule appUpdateServiceModule;

  /**
   * Supplies the GCM API, the notification repository and the two notification services, which
   * share one repository.
   */
  private final NotificationModule notificationModule;

  /**
   * Supplies the auth API, data source, repository, both phone-auth variants and the auth service
   * that combines them.
   */
  private final AuthModule authModule;

  /**
   * Supplies the onboarding chain, from API to data source to repository to service.
   */
  private final OnboardingModule onboardingModule;

  /**
   * Supplies the permission manager, which getIImageCaptureHandler needs.
   */
  private final CoreManagerModule coreManagerModule;

  /**
   * Supplies the image capture handler injected into the profile fragments.
   */
  private final HandlerModule handlerModule;

  /**
   * Supplies the IAppActivity and IUserPreferences instances, which many other bindings depend on.
   */
  private final ApplicationModule applicationModule;

  /**
   * Each cache field below starts as its own MemoizedSentinel and is replaced by the real instance
   * on the first call to its getter. Volatile makes the replacement visible to other threads
   * without a lock. Each field has its own sentinel object, and that object doubles as the lock
   * for its first creation, so unrelated bindings never wait on one another.
   */
  private volatile Object iAppActivity = new MemoizedSentinel();

  private volatile Object iUserPreferences = new MemoizedSentinel();

  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object retrofit = new MemoizedSentinel();

  private volatile Object iClassRoomApi = new MemoizedSentinel();

  private volatile Object requestCallApi = new MemoizedSentinel();

  private volatile Object iClassRoomDataSource = new MemoizedSentinel();

  private volatile Object userDatabase = new MemoizedSentinel();

  private volatile Object studentDatabase = new MemoizedSentinel();

  private volatile Object classRoomRepository = new MemoizedSentinel();

  private volatile Object iClassRoomService = new MemoizedSentinel();

  private volatile Object iUserPropertyApi = new MemoizedSentinel();

  private volatile Object iUserPropertyDataSource = new MemoizedSentinel();

  private volatile Object iUserApi = new MemoizedSentinel();

  private volatile Object iUserDataSource = new MemoizedSentinel();

  private volatile Object iUserService = new MemoizedSentinel();

  private volatile Object fileUploadNetworkStorage = new MemoizedSentinel();

  private volatile Object iServerConfigService = new MemoizedSentinel();

  private volatile Object iAppServerConfigService = new MemoizedSentinel();

  private volatile Object iAssignmentContentDataApi = new MemoizedSentinel();

  private volatile Object iContentApi = new MemoizedSentinel();

  private volatile Object iContentDataSource = new MemoizedSentinel();

  private volatile Object assignmentRepository = new MemoizedSentinel();

  private volatile Object iAssignmentService = new MemoizedSentinel();

  private volatile Object iUserDataApi = new MemoizedSentinel();

  private volatile Object iDiffDataSource = new MemoizedSentinel();

  private volatile Object iDiffService = new MemoizedSentinel();

  private volatile Object iContentService = new MemoizedSentinel();

  private volatile Object iAppUpdateHandler = new MemoizedSentinel();

  private volatile Object iGcmApi = new MemoizedSentinel();

  private volatile Object notificationRepository = new MemoizedSentinel();

  private volatile Object iFcmNotificationService = new MemoizedSentinel();

  private volatile Object iAuthApi = new MemoizedSentinel();

  private volatile Object iAuthDataSource = new MemoizedSentinel();

  private volatile Object authRepository = new MemoizedSentinel();

  private volatile Object firebasePhoneAuth = new MemoizedSentinel();

  private volatile Object customPhoneAuth = new MemoizedSentinel();

  private volatile Object iAuthService = new MemoizedSentinel();

  private volatile Object iOnboardingApi = new MemoizedSentinel();

  private volatile Object iOnboardingDataSource = new MemoizedSentinel();

  private volatile Object onboardingRepository = new MemoizedSentinel();

  private volatile Object iOnboardingService = new MemoizedSentinel();

  private volatile Object iPermissionManager = new MemoizedSentinel();

  private volatile Object iImageCaptureHandler = new MemoizedSentinel();

  private volatile Object iNotificationService = new MemoizedSentinel();

  /**
   * Providers handed to assisted view-model factories so that each service is only resolved when a
   * view model asks for it. Each field stays null until its get*Provider method first runs, then
   * holds a SwitchingProvider with a fixed id.
   */
  private volatile Provider<IClassRoomService> provideClassRoomServiceProvider;

  private volatile Provider<IUserService> provideUserServiceProvider;

  private volatile Provider<IAppServerConfigService> provideAppServerConfigServiceProvider;

  private volatile Provider<IAssignmentService> provideContentServiceProvider;

  private volatile Provider<IDiffService> provideDiffServiceProvider;

  private volatile Provider<IContentService> provideContentDataServiceProvider;

  private volatile Provider<IAppUpdateHandler> provideAppUpdateHandlerProvider;

  private volatile Provider<IFcmNotificationService> provideNotificationFcmServiceProvider;

  private volatile Provider<IAuthService> provideAuthServiceProvider;

  private volatile Provider<IOnboardingService> provideOnboardingServiceProvider;

  /**
   * Stores the modules that Builder.build() passes in. The parameters with the suffix 2 do not
   * line up with the field names: networkModuleParam2 is the serverconfig module and
   * serviceModuleParam is the appupdate module. The distinct types mean that a swapped pair fails
   * to type-check.
   */
  private DaggerTeacherApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam, ApplicationModule applicationModule,
      AuthModule authModule, CoreManagerModule coreManagerModule, DatabaseModule databaseModule,
      HandlerModule handlerModule,
      com.fenvevex.serverconfig.di.NetworkModule networkModuleParam2,
      NetworkModule networkModuleParam, NotificationModule notificationModule,
      OnboardingModule onboardingModule,
      com.fenvevex.appupdate.di.ServiceModule serviceModuleParam,
      ServiceModule serviceModuleParam2) {
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
    // serviceModuleParam2 is the teacherapp ServiceModule, the one that builds the class room,
    // user, content, assignment and diff services.
    this.serviceModule = serviceModuleParam2;
    this.databaseModule = databaseModule;
    // networkModuleParam2 carries the serverconfig NetworkModule, so it goes to
    // serverConfigNetworkModule and not to networkModule.
    this.serverConfigNetworkModule = networkModuleParam2;
    // serviceModuleParam carries the appupdate ServiceModule, so it goes to
    // appUpdateServiceModule.
    this.appUpdateServiceModule = serviceModuleParam;
    this.notificationModule = notificationModule;
    this.authModule = authModule;
    this.onboardingModule = onboardingModule;
    this.coreManagerModule = coreManagerModule;
    this.handlerModule = handlerModule;
    this.applicationModule = applicationModule;
  }

  /**
   * Entry point for creating the component. The caller must pass an ApplicationContextModule to
   * the returned builder before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectTeacherApplication(TeacherApplication teacherApplication) {
    injectTeacherApplication2(teacherApplication);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Returns the one IAppActivity of this component. The same object is later passed to the
   * request-call API, the app update handler, both phone-auth variants, the permission manager,
   * the image capture handler, the notification services and the application's lifecycle member.
   * Every getter in the same form below follows the same double-checked steps, traced here once.
   */
  private IAppActivity getIAppActivity() {
    Object local = iAppActivity;
    // Fast path: a value that is not a sentinel means the instance already exists and is returned
    // without locking.
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. Only threads that saw the sentinel contend here, and
      // once the field holds the real instance no later call reaches this block.
      synchronized (local) {
        local = iAppActivity;
        // Re-read under the lock. A second thread that waited here sees the instance the first
        // thread stored and skips creation, so the module method runs once per component.
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvideAppActivityFactory.provideAppActivity(applicationModule);
          // reentrantCheck stores the new object when the field still holds the sentinel. If a
          // nested call during creation already stored the same object, that object is kept. If it
          // stored a different one, an IllegalStateException is thrown instead of silently keeping
          // two instances.
          iAppActivity = DoubleCheck.reentrantCheck(iAppActivity, local);
        }
      }
    }
    return (IAppActivity) local;
  }

  /**
   * Memoized user preferences made by ApplicationModule from the application Context. They feed
   * the request interceptor, the class room repository, the user, diff and auth chains, the
   * notification repository and the notification service injection.
   */
  private IUserPreferences getIUserPreferences() {
    Object local = iUserPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserPreferences;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvideSharedPreferencesFactory.provideSharedPreferences(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          iUserPreferences = DoubleCheck.reentrantCheck(iUserPreferences, local);
        }
      }
    }
    return (IUserPreferences) local;
  }

  /**
   * Not cached: each call builds a new interceptor from the memoized preferences. It is only
   * called while the OkHttp client is first created, so in practice one interceptor exists per
   * component.
   */
  private ServerRequestInterceptor getServerRequestInterceptor() {
    return NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(networkModule, getIUserPreferences());
  }

  /**
   * Builds the shared OkHttp client with the request interceptor and the Context. Asking for it
   * first makes sure the user preferences and interceptor exist, and this runs while the client's
   * own sentinel lock is held.
   */
  private OkHttpClient getOkHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule, getServerRequestInterceptor(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * The one Retrofit instance, built on the memoized OkHttp client, a Gson from the network module
   * and the Context. Every API interface below is created from it, so the first request for any
   * API builds the preferences, interceptor, client and Retrofit in that order.
   */
  private Retrofit getRetrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          // provideGson is called directly and its result is not cached here. Retrofit gets the
          // Gson from this call, and getIAppServerConfigService makes its own separate call.
          local = NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, getOkHttpClient(), NetworkModule_ProvideGsonFactory.provideGson(networkModule), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Class room API interface created from Retrofit. Example chain: the first
   * getIClassRoomService() call runs getClassRoomRepository, getIClassRoomDataSource, this method,
   * getRetrofit, getOkHttpClient, getServerRequestInterceptor and getIUserPreferences, filling
   * each cache from the innermost out.
   */
  private IClassRoomApi getIClassRoomApi() {
    Object local = iClassRoomApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iClassRoomApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideClassRoomApiServiceFactory.provideClassRoomApiService(networkModule, getRetrofit());
          iClassRoomApi = DoubleCheck.reentrantCheck(iClassRoomApi, local);
        }
      }
    }
    return (IClassRoomApi) local;
  }

  /**
   * Shared request-call helper built from the Context and the memoized IAppActivity. Every network
   * data source here (class room, user property, user, content, diff, auth and onboarding)
   * receives this same instance.
   */
  private RequestCallApi getRequestCallApi() {
    Object local = requestCallApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = requestCallApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideRequestCallApiFactory.provideRequestCallApi(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIAppActivity());
          requestCallApi = DoubleCheck.reentrantCheck(requestCallApi, local);
        }
      }
    }
    return (RequestCallApi) local;
  }

  /**
   * Class room data source combining the Context, the class room API and the request-call helper.
   * The repository is its only consumer in this component.
   */
  private IClassRoomDataSource getIClassRoomDataSource() {
    Object local = iClassRoomDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iClassRoomDataSource;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideClassRoomDataSourceFactory.provideClassRoomDataSource(serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIClassRoomApi(), getRequestCallApi());
          iClassRoomDataSource = DoubleCheck.reentrantCheck(iClassRoomDataSource, local);
        }
      }
    }
    return (IClassRoomDataSource) local;
  }

  /**
   * Memoized user database built from the Context. It is shared by the class room repository and
   * every LocalContentDataSource.
   */
  private UserDatabase getUserDatabase() {
    Object local = userDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userDatabase;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideUserDatabaseFactory.provideUserDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          userDatabase = DoubleCheck.reentrantCheck(userDatabase, local);
        }
      }
    }
    return (UserDatabase) local;
  }

  /**
   * Memoized student database. Like the user database, it is handed both to the class room
   * repository and to the local content source.
   */
  private StudentDatabase getStudentDatabase() {
    Object local = studentDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = studentDatabase;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideStudentDatabaseFactory.provideStudentDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          studentDatabase = DoubleCheck.reentrantCheck(studentDatabase, local);
        }
      }
    }
    return (StudentDatabase) local;
  }

  /**
   * Class room repository over the network data source, the preferences and both databases. Its
   * creation runs the data source chain and both database providers while this field's lock is
   * held.
   */
  private ClassRoomRepository getClassRoomRepository() {
    Object local = classRoomRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = classRoomRepository;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideClassRoomRepositoryFactory.provideClassRoomRepository(serviceModule, getIClassRoomDataSource(), getIUserPreferences(), getUserDatabase(), getStudentDatabase());
          classRoomRepository = DoubleCheck.reentrantCheck(classRoomRepository, local);
        }
      }
    }
    return (ClassRoomRepository) local;
  }

  /**
   * Class room service wrapping the repository. It is reached directly by ClassView injection and
   * by the diff service, and lazily through provider id 0 by several view-model factories.
   */
  private IClassRoomService getIClassRoomService() {
    Object local = iClassRoomService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iClassRoomService;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideClassRoomServiceFactory.provideClassRoomService(serviceModule, getClassRoomRepository());
          iClassRoomService = DoubleCheck.reentrantCheck(iClassRoomService, local);
        }
      }
    }
    return (IClassRoomService) local;
  }

  /**
   * User property API from Retrofit. Its only consumer is the user property data source.
   */
  private IUserPropertyApi getIUserPropertyApi() {
    Object local = iUserPropertyApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserPropertyApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideUserPropertyApiFactory.provideUserPropertyApi(networkModule, getRetrofit());
          iUserPropertyApi = DoubleCheck.reentrantCheck(iUserPropertyApi, local);
        }
      }
    }
    return (IUserPropertyApi) local;
  }

  /**
   * Pairs the user property API with the shared request-call helper.
   */
  private IUserPropertyDataSource getIUserPropertyDataSource() {
    Object local = iUserPropertyDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserPropertyDataSource;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideUserPropertyDataSourceFactory.provideUserPropertyDataSource(networkModule, getIUserPropertyApi(), getRequestCallApi());
          iUserPropertyDataSource = DoubleCheck.reentrantCheck(iUserPropertyDataSource, local);
        }
      }
    }
    return (IUserPropertyDataSource) local;
  }

  /**
   * User API from Retrofit, used only by the user data source.
   */
  private IUserApi getIUserApi() {
    Object local = iUserApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideUserApiFactory.provideUserApi(networkModule, getRetrofit());
          iUserApi = DoubleCheck.reentrantCheck(iUserApi, local);
        }
      }
    }
    return (IUserApi) local;
  }

  /**
   * User data source built from the user API and the request-call helper.
   */
  private IUserDataSource getIUserDataSource() {
    Object local = iUserDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserDataSource;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideUserDataSourceFactory.provideUserDataSource(networkModule, getIUserApi(), getRequestCallApi());
          iUserDataSource = DoubleCheck.reentrantCheck(iUserDataSource, local);
        }
      }
    }
    return (IUserDataSource) local;
  }

  /**
   * User service built from the preferences, Context, user property source and user data source.
   * It is reached by TopProfileView injection and by both notification services, and lazily
   * through provider id 1.
   */
  private IUserService getIUserService() {
    Object local = iUserService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserService;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideUserServiceFactory.provideUserService(serviceModule, getIUserPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIUserPropertyDataSource(), getIUserDataSource());
          iUserService = DoubleCheck.reentrantCheck(iUserService, local);
        }
      }
    }
    return (IUserService) local;
  }

  /**
   * File-upload network storage from the serverconfig module. It needs no other binding, so
   * creating it triggers nothing else.
   */
  private IServerConfigNetworkStorage getFileUploadNetworkStorage() {
    Object local = fileUploadNetworkStorage;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fileUploadNetworkStorage;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideFileUploadNetworkStorageFactory.provideFileUploadNetworkStorage(serverConfigNetworkModule);
          fileUploadNetworkStorage = DoubleCheck.reentrantCheck(fileUploadNetworkStorage, local);
        }
      }
    }
    return (IServerConfigNetworkStorage) local;
  }

  /**
   * Server config service built on the file-upload storage, through the serverconfig module.
   */
  private IServerConfigService getIServerConfigService() {
    Object local = iServerConfigService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iServerConfigService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideServerConfigServiceFactory.provideServerConfigService(serverConfigNetworkModule, getFileUploadNetworkStorage());
          iServerConfigService = DoubleCheck.reentrantCheck(iServerConfigService, local);
        }
      }
    }
    return (IServerConfigService) local;
  }

  /**
   * App-level wrapper over the server config service. It also takes a Gson from its own
   * provideGson call, separate from the one handed to Retrofit. The auth service needs it, and
   * provider id 2 exposes it to view models.
   */
  private IAppServerConfigService getIAppServerConfigService() {
    Object local = iAppServerConfigService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAppServerConfigService;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideAppServerConfigServiceFactory.provideAppServerConfigService(serviceModule, getIServerConfigService(), NetworkModule_ProvideGsonFactory.provideGson(networkModule));
          iAppServerConfigService = DoubleCheck.reentrantCheck(iAppServerConfigService, local);
        }
      }
    }
    return (IAppServerConfigService) local;
  }

  /**
   * API from Retrofit for assignment content, one of the two APIs that the content data source
   * takes.
   */
  private IAssignmentContentDataApi getIAssignmentContentDataApi() {
    Object local = iAssignmentContentDataApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAssignmentContentDataApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideAssignmentContentApiServiceFactory.provideAssignmentContentApiService(networkModule, getRetrofit());
          iAssignmentContentDataApi = DoubleCheck.reentrantCheck(iAssignmentContentDataApi, local);
        }
      }
    }
    return (IAssignmentContentDataApi) local;
  }

  /**
   * Content API from Retrofit, the second API that the content data source combines.
   */
  private IContentApi getIContentApi() {
    Object local = iContentApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iContentApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideContentApiServiceFactory.provideContentApiService(networkModule, getRetrofit());
          iContentApi = DoubleCheck.reentrantCheck(iContentApi, local);
        }
      }
    }
    return (IContentApi) local;
  }

  /**
   * Content data source over both content APIs and the request-call helper. It is shared by the
   * assignment repository and the content service.
   */
  private IContentDataSource getIContentDataSource() {
    Object local = iContentDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iContentDataSource;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideContentDataSourceFactory.provideContentDataSource(serviceModule, getIAssignmentContentDataApi(), getIContentApi(), getRequestCallApi());
          iContentDataSource = DoubleCheck.reentrantCheck(iContentDataSource, local);
        }
      }
    }
    return (IContentDataSource) local;
  }

  /**
   * Not cached: each call makes a new local source over the preferences and both databases. It is
   * only called inside the assignment repository's first creation, so one such source ends up held
   * by that repository.
   */
  private LocalContentDataSource getLocalContentDataSource() {
    return new LocalContentDataSource(getIUserPreferences(), getUserDatabase(), getStudentDatabase());
  }

  /**
   * Assignment repository joining the network content source with a local one. The module method
   * is named provideContentRepository, but the result is stored and returned as
   * AssignmentRepository.
   */
  private AssignmentRepository getAssignmentRepository() {
    Object local = assignmentRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = assignmentRepository;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideContentRepositoryFactory.provideContentRepository(serviceModule, getIContentDataSource(), getLocalContentDataSource());
          assignmentRepository = DoubleCheck.reentrantCheck(assignmentRepository, local);
        }
      }
    }
    return (AssignmentRepository) local;
  }

  /**
   * The factory method called is provideContentService, yet the binding is IAssignmentService,
   * built on the assignment repository. The diff service takes it directly, and provider id 3
   * exposes it.
   */
  private IAssignmentService getIAssignmentService() {
    Object local = iAssignmentService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAssignmentService;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideContentServiceFactory.provideContentService(serviceModule, getAssignmentRepository());
          iAssignmentService = DoubleCheck.reentrantCheck(iAssignmentService, local);
        }
      }
    }
    return (IAssignmentService) local;
  }

  /**
   * User data API from Retrofit. Despite the name, its only consumer here is the diff data source.
   */
  private IUserDataApi getIUserDataApi() {
    Object local = iUserDataApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iUserDataApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideUserDataApiFactory.provideUserDataApi(networkModule, getRetrofit());
          iUserDataApi = DoubleCheck.reentrantCheck(iUserDataApi, local);
        }
      }
    }
    return (IUserDataApi) local;
  }

  /**
   * Diff data source built from the user data API and the request-call helper.
   */
  private IDiffDataSource getIDiffDataSource() {
    Object local = iDiffDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iDiffDataSource;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideDiffDataSourceFactory.provideDiffDataSource(networkModule, getIUserDataApi(), getRequestCallApi());
          iDiffDataSource = DoubleCheck.reentrantCheck(iDiffDataSource, local);
        }
      }
    }
    return (IDiffDataSource) local;
  }

  /**
   * Diff service with the widest set of inputs: Context, preferences, the diff data source, the
   * class room service and the assignment service. Its first creation can therefore build the
   * class room and assignment chains as well.
   */
  private IDiffService getIDiffService() {
    Object local = iDiffService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iDiffService;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideDiffServiceFactory.provideDiffService(serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIUserPreferences(), getIDiffDataSource(), getIClassRoomService(), getIAssignmentService());
          iDiffService = DoubleCheck.reentrantCheck(iDiffService, local);
        }
      }
    }
    return (IDiffService) local;
  }

  /**
   * The factory method is provideContentDataService and the binding is IContentService, built on
   * the same content data source as the assignment repository. Provider id 5 exposes it.
   */
  private IContentService getIContentService() {
    Object local = iContentService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iContentService;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideContentDataServiceFactory.provideContentDataService(serviceModule, getIContentDataSource());
          iContentService = DoubleCheck.reentrantCheck(iContentService, local);
        }
      }
    }
    return (IContentService) local;
  }

  /**
   * App update handler from the appupdate module, built from the Context and the shared
   * IAppActivity. Provider id 6 hands it to the force-update and home view-model factories.
   */
  private IAppUpdateHandler getIAppUpdateHandler() {
    Object local = iAppUpdateHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAppUpdateHandler;
        if (local instanceof MemoizedSentinel) {
          local = ServiceModule_ProvideAppUpdateHandlerFactory.provideAppUpdateHandler(appUpdateServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIAppActivity());
          iAppUpdateHandler = DoubleCheck.reentrantCheck(iAppUpdateHandler, local);
        }
      }
    }
    return (IAppUpdateHandler) local;
  }

  /**
   * GCM API made from the shared Retrofit through the notification module.
   */
  private IGcmApi getIGcmApi() {
    Object local = iGcmApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iGcmApi;
        if (local instanceof MemoizedSentinel) {
          local = NotificationModule_ProvideGcmApiFactory.provideGcmApi(notificationModule, getRetrofit());
          iGcmApi = DoubleCheck.reentrantCheck(iGcmApi, local);
        }
      }
    }
    return (IGcmApi) local;
  }

  /**
   * Not cached: each call builds a new network notification source over the Context and the GCM
   * API. Its only caller is the notification repository's first creation.
   */
  private NetworkNotificationDataSource getNetworkNotificationDataSource() {
    return new NetworkNotificationDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIGcmApi());
  }

  /**
   * Notification repository over the network notification source and the preferences. Both the FCM
   * notification service and INotificationService receive this one instance.
   */
  private NotificationRepository getNotificationRepository() {
    Object local = notificationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationRepository;
        if (local instanceof MemoizedSentinel) {
          local = NotificationModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(notificationModule, getNetworkNotificationDataSource(), getIUserPreferences());
          notificationRepository = DoubleCheck.reentrantCheck(notificationRepository, local);
        }
      }
    }
    return (NotificationRepository) local;
  }

  /**
   * FCM notification service built from the notification repository, user service, IAppActivity
   * and Context. Provider id 7 hands it to the home view-model factory.
   */
  private IFcmNotificationService getIFcmNotificationService() {
    Object local = iFcmNotificationService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iFcmNotificationService;
        if (local instanceof MemoizedSentinel) {
          // It takes the same four inputs as getINotificationService but calls a different module
          // method, and each result is cached in its own field.
          local = NotificationModule_ProvideNotificationFcmServiceFactory.provideNotificationFcmService(notificationModule, getNotificationRepository(), getIUserService(), getIAppActivity(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          iFcmNotificationService = DoubleCheck.reentrantCheck(iFcmNotificationService, local);
        }
      }
    }
    return (IFcmNotificationService) local;
  }

  /**
   * Auth API made from the shared Retrofit by the auth module.
   */
  private IAuthApi getIAuthApi() {
    Object local = iAuthApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAuthApi;
        if (local instanceof MemoizedSentinel) {
          local = AuthModule_ProvideUserAuthApiFactory.provideUserAuthApi(authModule, getRetrofit());
          iAuthApi = DoubleCheck.reentrantCheck(iAuthApi, local);
        }
      }
    }
    return (IAuthApi) local;
  }

  /**
   * Auth data source built from the Context, the auth API and the shared request-call helper.
   */
  private IAuthDataSource getIAuthDataSource() {
    Object local = iAuthDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAuthDataSource;
        if (local instanceof MemoizedSentinel) {
          local = AuthModule_ProvideAuthDataSourceFactory.provideAuthDataSource(authModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIAuthApi(), getRequestCallApi());
          iAuthDataSource = DoubleCheck.reentrantCheck(iAuthDataSource, local);
        }
      }
    }
    return (IAuthDataSource) local;
  }

  /**
   * Auth repository over the auth data source, the preferences and the Context. The custom phone
   * auth and the auth service both use this one instance.
   */
  private AuthRepository getAuthRepository() {
    Object local = authRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authRepository;
        if (local instanceof MemoizedSentinel) {
          local = AuthModule_ProvideAuthRepositoryFactory.provideAuthRepository(authModule, getIAuthDataSource(), getIUserPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          authRepository = DoubleCheck.reentrantCheck(authRepository, local);
        }
      }
    }
    return (AuthRepository) local;
  }

  /**
   * Phone-auth variant made from IAppActivity alone. It is cached in its own field, separate from
   * customPhoneAuth, although both have the type IPhoneAuth.
   */
  private IPhoneAuth getFirebasePhoneAuth() {
    Object local = firebasePhoneAuth;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firebasePhoneAuth;
        if (local instanceof MemoizedSentinel) {
          local = AuthModule_ProvideFirebasePhoneAuthFactory.provideFirebasePhoneAuth(authModule, getIAppActivity());
          firebasePhoneAuth = DoubleCheck.reentrantCheck(firebasePhoneAuth, local);
        }
      }
    }
    return (IPhoneAuth) local;
  }

  /**
   * Second IPhoneAuth variant, built from IAppActivity and the auth repository. It is kept apart
   * from firebasePhoneAuth only by having a different field and module method.
   */
  private IPhoneAuth getCustomPhoneAuth() {
    Object local = customPhoneAuth;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = customPhoneAuth;
        if (local instanceof MemoizedSentinel) {
          local = AuthModule_ProvideCustomPhoneAuthFactory.provideCustomPhoneAuth(authModule, getIAppActivity(), getAuthRepository());
          customPhoneAuth = DoubleCheck.reentrantCheck(customPhoneAuth, local);
        }
      }
    }
    return (IPhoneAuth) local;
  }

  /**
   * Auth service combining the repository, the Context, both phone-auth variants and the app
   * server config service. The first call can therefore build the server config chain and the
   * whole Retrofit stack. Provider id 8 exposes it.
   */
  private IAuthService getIAuthService() {
    Object local = iAuthService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iAuthService;
        if (local instanceof MemoizedSentinel) {
          local = AuthModule_ProvideAuthServiceFactory.provideAuthService(authModule, getAuthRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getFirebasePhoneAuth(), getCustomPhoneAuth(), getIAppServerConfigService());
          iAuthService = DoubleCheck.reentrantCheck(iAuthService, local);
        }
      }
    }
    return (IAuthService) local;
  }

  /**
   * Onboarding API from the shared Retrofit.
   */
  private IOnboardingApi getIOnboardingApi() {
    Object local = iOnboardingApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iOnboardingApi;
        if (local instanceof MemoizedSentinel) {
          local = OnboardingModule_ProvideOnboardingApiFactory.provideOnboardingApi(onboardingModule, getRetrofit());
          iOnboardingApi = DoubleCheck.reentrantCheck(iOnboardingApi, local);
        }
      }
    }
    return (IOnboardingApi) local;
  }

  /**
   * Onboarding data source over the onboarding API and the shared request-call helper.
   */
  private IOnboardingDataSource getIOnboardingDataSource() {
    Object local = iOnboardingDataSource;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iOnboardingDataSource;
        if (local instanceof MemoizedSentinel) {
          local = OnboardingModule_ProvideOnboardingDataSourceFactory.provideOnboardingDataSource(onboardingModule, getIOnboardingApi(), getRequestCallApi());
          iOnboardingDataSource = DoubleCheck.reentrantCheck(iOnboardingDataSource, local);
        }
      }
    }
    return (IOnboardingDataSource) local;
  }

  /**
   * Onboarding repository wrapping the onboarding data source.
   */
  private OnboardingRepository getOnboardingRepository() {
    Object local = onboardingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = onboardingRepository;
        if (local instanceof MemoizedSentinel) {
          local = OnboardingModule_ProvideOnboardingRepositoryFactory.provideOnboardingRepository(onboardingModule, getIOnboardingDataSource());
          onboardingRepository = DoubleCheck.reentrantCheck(onboardingRepository, local);
        }
      }
    }
    return (OnboardingRepository) local;
  }

  /**
   * Onboarding service over the repository, reachable through provider id 9 by the profile and
   * teacher onboarding view-model factories.
   */
  private IOnboardingService getIOnboardingService() {
    Object local = iOnboardingService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iOnboardingService;
        if (local instanceof MemoizedSentinel) {
          local = OnboardingModule_ProvideOnboardingServiceFactory.provideOnboardingService(onboardingModule, getOnboardingRepository());
          iOnboardingService = DoubleCheck.reentrantCheck(iOnboardingService, local);
        }
      }
    }
    return (IOnboardingService) local;
  }

  /**
   * Permission manager from the Context and IAppActivity. Its only consumer is the image capture
   * handler.
   */
  private IPermissionManager getIPermissionManager() {
    Object local = iPermissionManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iPermissionManager;
        if (local instanceof MemoizedSentinel) {
          local = CoreManagerModule_ProvidePermissionManagerFactory.providePermissionManager(coreManagerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getIAppActivity());
          iPermissionManager = DoubleCheck.reentrantCheck(iPermissionManager, local);
        }
      }
    }
    return (IPermissionManager) local;
  }

  /**
   * Image capture handler built from IAppActivity and the permission manager. It is injected into
   * both ProfilePictureFragment and EditProfileFragment, which get the same instance.
   */
  private IImageCaptureHandler getIImageCaptureHandler() {
    Object local = iImageCaptureHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iImageCaptureHandler;
        if (local instanceof MemoizedSentinel) {
          local = HandlerModule_ProvideImageCaptureHandlerFactory.provideImageCaptureHandler(handlerModule, getIAppActivity(), getIPermissionManager());
          iImageCaptureHandler = DoubleCheck.reentrantCheck(iImageCaptureHandler, local);
        }
      }
    }
    return (IImageCaptureHandler) local;
  }

  /**
   * Notification service used only by the FirebaseLocalNotificationService injection. It shares
   * the notification repository with the FCM service but is cached separately.
   */
  private INotificationService getINotificationService() {
    Object local = iNotificationService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iNotificationService;
        if (local instanceof MemoizedSentinel) {
          local = NotificationModule_ProvideNotificationServiceFactory.provideNotificationService(notificationModule, getNotificationRepository(), getIUserService(), getIAppActivity(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          iNotificationService = DoubleCheck.reentrantCheck(iNotificationService, local);
        }
      }
    }
    return (INotificationService) local;
  }

  /**
   * Lazily creates and caches provider id 3, whose get() calls getIAssignmentService. The provider
   * is cheap to make, and the service itself is only created when a view model's factory calls
   * get().
   */
  private Provider<IAssignmentService> getIAssignmentServiceProvider() {
    Object local = provideContentServiceProvider;
    // There is no lock here. Two threads may each create a SwitchingProvider and one write wins.
    // Both carry the same id and call the same memoized getter, so either one returns the same
    // service.
    if (local == null) {
      local = new SwitchingProvider(3);
      provideContentServiceProvider = (Provider<IAssignmentService>) local;
    }
    return (Provider<IAssignmentService>) local;
  }

  /**
   * Provider id 2, which returns the memoized app server config service on each get().
   */
  private Provider<IAppServerConfigService> getIAppServerConfigServiceProvider() {
    Object local = provideAppServerConfigServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(2);
      provideAppServerConfigServiceProvider = (Provider<IAppServerConfigService>) local;
    }
    return (Provider<IAppServerConfigService>) local;
  }

  /**
   * Provider id 6, which resolves the app update handler on get().
   */
  private Provider<IAppUpdateHandler> getIAppUpdateHandlerProvider() {
    Object local = provideAppUpdateHandlerProvider;
    if (local == null) {
      local = new SwitchingProvider(6);
      provideAppUpdateHandlerProvider = (Provider<IAppUpdateHandler>) local;
    }
    return (Provider<IAppUpdateHandler>) local;
  }

  /**
   * Provider id 0, which resolves the class room service. Many view-model factories share this one
   * provider object.
   */
  private Provider<IClassRoomService> getIClassRoomServiceProvider() {
    Object local = provideClassRoomServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(0);
      provideClassRoomServiceProvider = (Provider<IClassRoomService>) local;
    }
    return (Provider<IClassRoomService>) local;
  }

  /**
   * Provider id 5, which yields the IContentService. The field name
   * provideContentDataServiceProvider follows the module method, not the interface.
   */
  private Provider<IContentService> getIContentServiceProvider() {
    Object local = provideContentDataServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(5);
      provideContentDataServiceProvider = (Provider<IContentService>) local;
    }
    return (Provider<IContentService>) local;
  }

  /**
   * Provider id 4, which defers the costly diff service creation until a view model first calls
   * get().
   */
  private Provider<IDiffService> getIDiffServiceProvider() {
    Object local = provideDiffServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(4);
      provideDiffServiceProvider = (Provider<IDiffService>) local;
    }
    return (Provider<IDiffService>) local;
  }

  /**
   * Provider id 7, for the FCM notification service.
   */
  private Provider<IFcmNotificationService> getIFcmNotificationServiceProvider() {
    Object local = provideNotificationFcmServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(7);
      provideNotificationFcmServiceProvider = (Provider<IFcmNotificationService>) local;
    }
    return (Provider<IFcmNotificationService>) local;
  }

  /**
   * Provider id 8, for the auth service used by the login view-model factory.
   */
  private Provider<IAuthService> getIAuthServiceProvider() {
    Object local = provideAuthServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(8);
      provideAuthServiceProvider = (Provider<IAuthService>) local;
    }
    return (Provider<IAuthService>) local;
  }

  /**
   * Provider id 9, for the onboarding service.
   */
  private Provider<IOnboardingService> getIOnboardingServiceProvider() {
    Object local = provideOnboardingServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(9);
      provideOnboardingServiceProvider = (Provider<IOnboardingService>) local;
    }
    return (Provider<IOnboardingService>) local;
  }

  /**
   * Provider id 1, for the user service, which most view-model factories receive.
   */
  private Provider<IUserService> getIUserServiceProvider() {
    Object local = provideUserServiceProvider;
    if (local == null) {
      local = new SwitchingProvider(1);
      provideUserServiceProvider = (Provider<IUserService>) local;
    }
    return (Provider<IUserService>) local;
  }

  /**
   * Sets the application's lifecycle member to the shared IAppActivity. The application therefore
   * holds the same object that the network, auth and permission bindings receive.
   */
  private TeacherApplication injectTeacherApplication2(TeacherApplication teacherApplication) {
    TeacherApplication_MembersInjector.injectAppLifeCycle(teacherApplication, getIAppActivity());
    return teacherApplication;
  }

  /**
   * Collects modules before the component is built. Every setter rejects null by throwing
   * NullPointerException through checkNotNull, so an unset module is represented only by a null
   * field.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AuthModule authModule;

    private com.fenvevex.serverconfig.di.NetworkModule networkModule;

    private NetworkModule networkModule2;

    private NotificationModule notificationModule;

    private OnboardingModule onboardingModule;

    private com.fenvevex.appupdate.di.ServiceModule serviceModule;

    private ServiceModule serviceModule2;

    private CoreManagerModule coreManagerModule;

    private DatabaseModule databaseModule;

    private HandlerModule handlerModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Validates and fills in modules, then constructs the component. Each call defaults only the
     * fields that are still null, so modules set through the setters are kept.
     */
    public TeacherApplication_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException if applicationContextModule was never set, because no default
      // exists for the Context it carries.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Optional modules are default-constructed when absent. Example: a builder given only
      // applicationContextModule and databaseModule gets new instances of the other ten modules
      // and keeps the supplied database module.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (networkModule == null) {
        this.networkModule = new com.fenvevex.serverconfig.di.NetworkModule();
      }
      if (networkModule2 == null) {
        this.networkModule2 = new NetworkModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (onboardingModule == null) {
        this.onboardingModule = new OnboardingModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new com.fenvevex.appupdate.di.ServiceModule();
      }
      if (serviceModule2 == null) {
        this.serviceModule2 = new ServiceModule();
      }
      if (coreManagerModule == null) {
        this.coreManagerModule = new CoreManagerModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (handlerModule == null) {
        this.handlerModule = new HandlerModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // Arguments are ordered to match the constructor. The serverconfig networkModule goes in the
      // networkModuleParam2 slot and the appupdate serviceModule goes in the serviceModuleParam
      // slot.
      return new DaggerTeacherApplication_HiltComponents_ApplicationC(applicationContextModule, applicationModule, authModule, coreManagerModule, databaseModule, handlerModule, networkModule, networkModule2, notificationModule, onboardingModule, serviceModule, serviceModule2);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder customViewModule(CustomViewModule customViewModule) {
      Preconditions.checkNotNull(customViewModule);
      return this;
    }

    /**
     * The required module. It holds the Context and Application that most bindings are built from.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * Overload for the serverconfig NetworkModule. It is chosen by argument type and stored in the
     * field named networkModule.
     */
    public Builder networkModule(com.fenvevex.serverconfig.di.NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Overload for the teacherapp NetworkModule. It is stored in networkModule2, which build()
     * passes on as the component's networkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule2 = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder onboardingModule(OnboardingModule onboardingModule) {
      this.onboardingModule = Preconditions.checkNotNull(onboardingModule);
      return this;
    }

    /**
     * Overload for the appupdate ServiceModule, stored in serviceModule.
     */
    public Builder serviceModule(com.fenvevex.appupdate.di.ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Overload for the teacherapp ServiceModule, stored in serviceModule2.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule2 = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder coreManagerModule(CoreManagerModule coreManagerModule) {
      this.coreManagerModule = Preconditions.checkNotNull(coreManagerModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder handlerModule(HandlerModule handlerModule) {
      this.handlerModule = Preconditions.checkNotNull(handlerModule);
      return this;
    }
  }

  /**
   * Provider that resolves a binding by numeric id through the component's memoized getters. Id
   * mapping: 0 class room, 1 user, 2 app server config, 3 assignment, 4 diff, 5 content, 6 app
   * update handler, 7 FCM notification, 8 auth, 9 onboarding. A new binding needs a case here and
   * a matching get*Provider method.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each get() delegates to a memoized getter, so repeated calls on one provider return the
      // same instance.
      switch (id) {
        case 0:
        return (T) getIClassRoomService();

        case 1:
        return (T) getIUserService();

        case 2:
        return (T) getIAppServerConfigService();

        case 3:
        return (T) getIAssignmentService();

        case 4:
        return (T) getIDiffService();

        case 5:
        return (T) getIContentService();

        case 6:
        return (T) getIAppUpdateHandler();

        case 7:
        return (T) getIFcmNotificationService();

        case 8:
        return (T) getIAuthService();

        case 9:
        return (T) getIOnboardingService();

        // Reached only if a provider was built with an id that has no case. The error carries that
        // id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds retained components, each wrapping nothing but access to the application caches.
   */
  private final class ActivityRetainedCBuilder implements TeacherApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public TeacherApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Has no fields of its own. Each activity component it builds reads application-wide services
   * from the enclosing root component.
   */
  private final class ActivityRetainedCImpl extends TeacherApplication_HiltComponents.ActivityRetainedC {
    private ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Collects the Activity that the activity component needs.
     */
    private final class ActivityCBuilder implements TeacherApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public TeacherApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException if activity(...) was not called before build().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component. It keeps the Activity for the view-model factory and uses lazily
     * created providers for the assisted view-model factories.
     */
    private final class ActivityCImpl extends TeacherApplication_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * Each field is null until its getter first runs, then caches a SwitchingProvider of this
       * class's own kind. Its ids (0 to 16) follow a different mapping from the root component's.
       */
      private volatile Provider<AssignmentClassSelectViewModel_AssistedFactory> assignmentClassSelectViewModel_AssistedFactoryProvider;

      private volatile Provider<AssignmentDetailViewModel_AssistedFactory> assignmentDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<AssignmentViewModel_AssistedFactory> assignmentViewModel_AssistedFactoryProvider;

      private volatile Provider<ClassEditStudentsViewModel_AssistedFactory> classEditStudentsViewModel_AssistedFactoryProvider;

      private volatile Provider<ClassRoomDetailViewModel_AssistedFactory> classRoomDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<ClassSelectViewModel_AssistedFactory> classSelectViewModel_AssistedFactoryProvider;

      private volatile Provider<CreateAssignmentViewModel_AssistedFactory> createAssignmentViewModel_AssistedFactoryProvider;

      private volatile Provider<CreateClassViewModel_AssistedFactory> createClassViewModel_AssistedFactoryProvider;

      private volatile Provider<EditClassNameViewModel_AssistedFactory> editClassNameViewModel_AssistedFactoryProvider;

      private volatile Provider<ForceUpdateViewModel_AssistedFactory> forceUpdateViewModel_AssistedFactoryProvider;

      private volatile Provider<HomeViewModel_AssistedFactory> homeViewModel_AssistedFactoryProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileViewModel_AssistedFactory> profileViewModel_AssistedFactoryProvider;

      private volatile Provider<SubmissionDetailViewModel_AssistedFactory> submissionDetailViewModel_AssistedFactoryProvider;

      private volatile Provider<UserSharedPreferences> userSharedPreferencesProvider;

      private volatile Provider<SubmitAssignmentViewModel_AssistedFactory> submitAssignmentViewModel_AssistedFactoryProvider;

      private volatile Provider<TeacherOnboardingViewModel_AssistedFactory> teacherOnboardingViewModel_AssistedFactoryProvider;

      private ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      /**
       * The body is empty, like those of the other activity inject methods that follow, so this
       * component sets no fields on these activities.
       */
      @Override
      public void injectAssignmentClassSelectActivity(
          AssignmentClassSelectActivity assignmentClassSelectActivity) {
      }

      @Override
      public void injectAssignmentDetailActivity(AssignmentDetailActivity assignmentDetailActivity) {
      }

      @Override
      public void injectClassEditStudentsActivity(ClassEditStudentsActivity classEditStudentsActivity) {
      }

      @Override
      public void injectClassRoomDetailActivity(ClassRoomDetailActivity classRoomDetailActivity) {
      }

      @Override
      public void injectClassSelectActivity(ClassSelectActivity classSelectActivity) {
      }

      @Override
      public void injectCreateAssignmentActivity(
          CreateAssignmentActivity createAssignmentActivity) {
      }

      @Override
      public void injectCreateClassActivity(CreateClassActivity createClassActivity) {
      }

      @Override
      public void injectEditClassNameActivity(EditClassNameActivity editClassNameActivity) {
      }

      @Override
      public void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity) {
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
      }

      @Override
      public void injectProfileActivity(ProfileActivity profileActivity) {
      }

      @Override
      public void injectSubmissionDetailActivity(
          SubmissionDetailActivity submissionDetailActivity) {
      }

      @Override
      public void injectSubmitAssignmentActivity(SubmitAssignmentActivity submitAssignmentActivity) {
      }

      @Override
      public void injectTeacherOnboardingActivity(
          TeacherOnboardingActivity teacherOnboardingActivity) {
      }

      /**
       * Returns a one-element set holding a newly built view-model factory. Each call builds a new
       * factory and a new name-to-provider map.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Not cached: each call makes a new assisted factory. It receives the class room service as
       * a provider, so the service is only resolved when the factory uses it.
       */
      private AssignmentClassSelectViewModel_AssistedFactory getAssignmentClassSelectViewModel_AssistedFactory() {
        return AssignmentClassSelectViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider());
      }

      /**
       * Provider id 0 of the activity-level SwitchingProvider, which returns the class-select
       * assisted factory and not the class room service.
       */
      private Provider<AssignmentClassSelectViewModel_AssistedFactory> getAssignmentClassSelectViewModel_AssistedFactoryProvider(
          ) {
        Object local = assignmentClassSelectViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(0);
          assignmentClassSelectViewModel_AssistedFactoryProvider = (Provider<AssignmentClassSelectViewModel_AssistedFactory>) local;
        }
        return (Provider<AssignmentClassSelectViewModel_AssistedFactory>)local;
      }

      private AssignmentDetailViewModel_AssistedFactory getAssignmentDetailViewModel_AssistedFactory(
          ) {
        // Receives four lazily resolved services, in the order user, app server config, class
        // room, assignment. The newInstance parameter order must match.
        return AssignmentDetailViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppServerConfigServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAssignmentServiceProvider());
      }

      private Provider<AssignmentDetailViewModel_AssistedFactory> getAssignmentDetailViewModel_AssistedFactoryProvider(
          ) {
        Object local = assignmentDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(1);
          assignmentDetailViewModel_AssistedFactoryProvider = (Provider<AssignmentDetailViewModel_AssistedFactory>) local;
        }
        return (Provider<AssignmentDetailViewModel_AssistedFactory>)local;
      }

      private AssignmentViewModel_AssistedFactory getAssignmentViewModel_AssistedFactory() {
        // The class room service provider is passed twice, first and fourth. Both arguments are
        // the same cached provider object.
        return AssignmentViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppServerConfigServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAssignmentServiceProvider());
      }

      private Provider<AssignmentViewModel_AssistedFactory> getAssignmentViewModel_AssistedFactoryProvider(
          ) {
        Object local = assignmentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(2);
          assignmentViewModel_AssistedFactoryProvider = (Provider<AssignmentViewModel_AssistedFactory>) local;
        }
        return (Provider<AssignmentViewModel_AssistedFactory>)local;
      }

      private ClassEditStudentsViewModel_AssistedFactory getClassEditStudentsViewModel_AssistedFactory(
          ) {
        // Class edit-students factory built from the class room and user service providers, in
        // that order.
        return ClassEditStudentsViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider());
      }

      private Provider<ClassEditStudentsViewModel_AssistedFactory> getClassEditStudentsViewModel_AssistedFactoryProvider(
          ) {
        Object local = classEditStudentsViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(3);
          classEditStudentsViewModel_AssistedFactoryProvider = (Provider<ClassEditStudentsViewModel_AssistedFactory>) local;
        }
        return (Provider<ClassEditStudentsViewModel_AssistedFactory>)local;
      }

      private ClassRoomDetailViewModel_AssistedFactory getClassRoomDetailViewModel_AssistedFactory() {
        // Class room detail factory receiving the class room, user and app server config
        // providers.
        return ClassRoomDetailViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppServerConfigServiceProvider());
      }

      private Provider<ClassRoomDetailViewModel_AssistedFactory> getClassRoomDetailViewModel_AssistedFactoryProvider(
          ) {
        Object local = classRoomDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(4);
          classRoomDetailViewModel_AssistedFactoryProvider = (Provider<ClassRoomDetailViewModel_AssistedFactory>) local;
        }
        return (Provider<ClassRoomDetailViewModel_AssistedFactory>)local;
      }

      private ClassSelectViewModel_AssistedFactory getClassSelectViewModel_AssistedFactory() {
        // Class-select factory needing only the class room service provider.
        return ClassSelectViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider());
      }

      private Provider<ClassSelectViewModel_AssistedFactory> getClassSelectViewModel_AssistedFactoryProvider(
          ) {
        Object local = classSelectViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(5);
          classSelectViewModel_AssistedFactoryProvider = (Provider<ClassSelectViewModel_AssistedFactory>) local;
        }
        return (Provider<ClassSelectViewModel_AssistedFactory>)local;
      }

      private CreateAssignmentViewModel_AssistedFactory getCreateAssignmentViewModel_AssistedFactory(
          ) {
        // Create-assignment factory, with providers ordered user, class room, assignment, app
        // server config.
        return CreateAssignmentViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAssignmentServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppServerConfigServiceProvider());
      }

      private Provider<CreateAssignmentViewModel_AssistedFactory> getCreateAssignmentViewModel_AssistedFactoryProvider(
          ) {
        Object local = createAssignmentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(6);
          createAssignmentViewModel_AssistedFactoryProvider = (Provider<CreateAssignmentViewModel_AssistedFactory>) local;
        }
        return (Provider<CreateAssignmentViewModel_AssistedFactory>)local;
      }

      private CreateClassViewModel_AssistedFactory getCreateClassViewModel_AssistedFactory() {
        // Create-class factory, the only one that receives both the diff and content service
        // providers, along with class room, user and app server config.
        return CreateClassViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIDiffServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIContentServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppServerConfigServiceProvider());
      }

      private Provider<CreateClassViewModel_AssistedFactory> getCreateClassViewModel_AssistedFactoryProvider(
          ) {
        Object local = createClassViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(7);
          createClassViewModel_AssistedFactoryProvider = (Provider<CreateClassViewModel_AssistedFactory>) local;
        }
        return (Provider<CreateClassViewModel_AssistedFactory>)local;
      }

      private EditClassNameViewModel_AssistedFactory getEditClassNameViewModel_AssistedFactory(
          ) {
        return EditClassNameViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider());
      }

      private Provider<EditClassNameViewModel_AssistedFactory> getEditClassNameViewModel_AssistedFactoryProvider(
          ) {
        Object local = editClassNameViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(8);
          editClassNameViewModel_AssistedFactoryProvider = (Provider<EditClassNameViewModel_AssistedFactory>) local;
        }
        return (Provider<EditClassNameViewModel_AssistedFactory>)local;
      }

      private ForceUpdateViewModel_AssistedFactory getForceUpdateViewModel_AssistedFactory() {
        // Force-update factory, whose only dependency is the app update handler provider.
        return ForceUpdateViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppUpdateHandlerProvider());
      }

      private Provider<ForceUpdateViewModel_AssistedFactory> getForceUpdateViewModel_AssistedFactoryProvider(
          ) {
        Object local = forceUpdateViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(9);
          forceUpdateViewModel_AssistedFactoryProvider = (Provider<ForceUpdateViewModel_AssistedFactory>) local;
        }
        return (Provider<ForceUpdateViewModel_AssistedFactory>)local;
      }

      private HomeViewModel_AssistedFactory getHomeViewModel_AssistedFactory() {
        // Home factory receiving the user, diff, app server config, FCM notification and app
        // update handler providers. Nothing among them is resolved until the factory calls get().
        return HomeViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIDiffServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppServerConfigServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIFcmNotificationServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAppUpdateHandlerProvider());
      }

      private Provider<HomeViewModel_AssistedFactory> getHomeViewModel_AssistedFactoryProvider(
          ) {
        Object local = homeViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(10);
          homeViewModel_AssistedFactoryProvider = (Provider<HomeViewModel_AssistedFactory>) local;
        }
        return (Provider<HomeViewModel_AssistedFactory>)local;
      }

      private LoginViewModel_AssistedFactory getLoginViewModel_AssistedFactory() {
        // Login factory combining the auth, user and diff service providers.
        return LoginViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAuthServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIDiffServiceProvider());
      }

      private Provider<LoginViewModel_AssistedFactory> getLoginViewModel_AssistedFactoryProvider(
          ) {
        Object local = loginViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(11);
          loginViewModel_AssistedFactoryProvider = (Provider<LoginViewModel_AssistedFactory>) local;
        }
        return (Provider<LoginViewModel_AssistedFactory>)local;
      }

      private ProfileViewModel_AssistedFactory getProfileViewModel_AssistedFactory() {
        // Profile factory built from the user, class room and onboarding service providers.
        return ProfileViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIOnboardingServiceProvider());
      }

      private Provider<ProfileViewModel_AssistedFactory> getProfileViewModel_AssistedFactoryProvider(
          ) {
        Object local = profileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(12);
          profileViewModel_AssistedFactoryProvider = (Provider<ProfileViewModel_AssistedFactory>) local;
        }
        return (Provider<ProfileViewModel_AssistedFactory>)local;
      }

      private SubmissionDetailViewModel_AssistedFactory getSubmissionDetailViewModel_AssistedFactory(
          ) {
        // Submission detail factory receiving the user and assignment service providers.
        return SubmissionDetailViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAssignmentServiceProvider());
      }

      private Provider<SubmissionDetailViewModel_AssistedFactory> getSubmissionDetailViewModel_AssistedFactoryProvider(
          ) {
        Object local = submissionDetailViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(13);
          submissionDetailViewModel_AssistedFactoryProvider = (Provider<SubmissionDetailViewModel_AssistedFactory>) local;
        }
        return (Provider<SubmissionDetailViewModel_AssistedFactory>)local;
      }

      private SubmitAssignmentViewModel_AssistedFactory getSubmitAssignmentViewModel_AssistedFactory(
          ) {
        // Submit-assignment factory. Its third argument is this component's own provider id 15,
        // whose get() builds a new UserSharedPreferences on every call instead of sharing the
        // root's IUserPreferences.
        return SubmitAssignmentViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIAssignmentServiceProvider(), getUserSharedPreferencesProvider());
      }

      private Provider<SubmitAssignmentViewModel_AssistedFactory> getSubmitAssignmentViewModel_AssistedFactoryProvider(
          ) {
        Object local = submitAssignmentViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider(14);
          submitAssignmentViewModel_AssistedFactoryProvider = (Provider<SubmitAssignmentViewModel_AssistedFactory>) local;
        }
        return (Provider<SubmitAssignmentViewModel_AssistedFactory>)local;
      }

      private TeacherOnboardingViewModel_AssistedFactory getTeacherOnboardingViewModel_AssistedFactory(
          ) {
        return TeacherOnboardingViewModel_AssistedFactory_Factory.newInstance(DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIOnboardingServiceProvider(), DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserServiceProvider());
      }

      private Provider<TeacherOnboardingViewModel_AssistedFactory> getTeacherOnboardingViewModel_AssistedFactoryProvider(
          ) {
        Object local = teacherOnboardingViewModel_AssistedFactoryProvider;
        if (local == null) {
          // Id 16 rather than 15, because 15 is taken by the UserSharedPreferences provider.
          local = new SwitchingProvider(16);
          teacherOnboardingViewModel_AssistedFactoryProvider = (Provider<TeacherOnboardingViewModel_AssistedFactory>) local;
        }
        return (Provider<TeacherOnboardingViewModel_AssistedFactory>)local;
      }

      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // Map from each view model's fully qualified class name to the provider of its assisted
        // factory, with sixteen entries to match the capacity passed to newMapBuilder. A new map
        // is built on each call, but the providers in it are the cached ones. Moving or renaming a
        // view model class leaves its entry under the old string.
        return ((MapBuilder) MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(16)).put("com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentClassSelectViewModel", getAssignmentClassSelectViewModel_AssistedFactoryProvider()).put("com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel", getAssignmentDetailViewModel_AssistedFactoryProvider()).put("com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel", getAssignmentViewModel_AssistedFactoryProvider()).put("com.fenvevex.classroomdetail.ui.viewModel.ClassEditStudentsViewModel", getClassEditStudentsViewModel_AssistedFactoryProvider()).put("com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel", getClassRoomDetailViewModel_AssistedFactoryProvider()).put("com.fenvevex.classroomdetail.ui.viewModel.ClassSelectViewModel", getClassSelectViewModel_AssistedFactoryProvider()).put("com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel", getCreateAssignmentViewModel_AssistedFactoryProvider()).put("com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel", getCreateClassViewModel_AssistedFactoryProvider()).put("com.fenvevex.classroomdetail.ui.viewModel.EditClassNameViewModel", getEditClassNameViewModel_AssistedFactoryProvider()).put("com.fenvevex.appupdate.ui.ForceUpdateViewModel", getForceUpdateViewModel_AssistedFactoryProvider()).put("com.fenvevex.teacherapp.ui.viewModel.HomeViewModel", getHomeViewModel_AssistedFactoryProvider()).put("com.fenvevex.login.ui.viewModel.LoginViewModel", getLoginViewModel_AssistedFactoryProvider()).put("com.fenvevex.profile.ui.viewModel.ProfileViewModel", getProfileViewModel_AssistedFactoryProvider()).put("com.fenvevex.assignmentstudent.detailUi.viewModel.SubmissionDetailViewModel", getSubmissionDetailViewModel_AssistedFactoryProvider()).put("com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel", getSubmitAssignmentViewModel_AssistedFactoryProvider()).put("com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel", getTeacherOnboardingViewModel_AssistedFactoryProvider()).build();
      }

      private ViewModelProvider.Factory getProvideFactory() {
        // Builds the activity's view-model factory from the Activity, the Application and the
        // name-to-provider map. This is the single factory that getActivityViewModelFactory
        // exposes.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      private UserSharedPreferences getUserSharedPreferences() {
        // Not cached: each call constructs a new UserSharedPreferences over the application
        // Context. Callers that need one shared object should keep their own reference.
        return new UserSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      }

      private Provider<UserSharedPreferences> getUserSharedPreferencesProvider() {
        Object local = userSharedPreferencesProvider;
        if (local == null) {
          // Id 15 maps to getUserSharedPreferences, so this provider hands out a new preferences
          // object on each get().
          local = new SwitchingProvider(15);
          userSharedPreferencesProvider = (Provider<UserSharedPreferences>) local;
        }
        return (Provider<UserSharedPreferences>)local;
      }

      /**
       * Shadows the root component's SwitchingProvider inside ActivityCImpl, so every new
       * SwitchingProvider(n) in this class uses the mapping below. Here id 0 means the
       * class-select assisted factory, not the class room service.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Apart from case 15, each case returns a newly made assisted factory, so two get()
          // calls on one provider return two factory objects.
          switch (id) {
            case 0:
            return (T) ActivityCImpl.this.getAssignmentClassSelectViewModel_AssistedFactory();

            case 1:
            return (T) ActivityCImpl.this.getAssignmentDetailViewModel_AssistedFactory();

            case 2:
            return (T) ActivityCImpl.this.getAssignmentViewModel_AssistedFactory();

            case 3:
            return (T) ActivityCImpl.this.getClassEditStudentsViewModel_AssistedFactory();

            case 4:
            return (T) ActivityCImpl.this.getClassRoomDetailViewModel_AssistedFactory();

            case 5:
            return (T) ActivityCImpl.this.getClassSelectViewModel_AssistedFactory();

            case 6:
            return (T) ActivityCImpl.this.getCreateAssignmentViewModel_AssistedFactory();

            case 7:
            return (T) ActivityCImpl.this.getCreateClassViewModel_AssistedFactory();

            case 8:
            return (T) ActivityCImpl.this.getEditClassNameViewModel_AssistedFactory();

            case 9:
            return (T) ActivityCImpl.this.getForceUpdateViewModel_AssistedFactory();

            case 10:
            return (T) ActivityCImpl.this.getHomeViewModel_AssistedFactory();

            case 11:
            return (T) ActivityCImpl.this.getLoginViewModel_AssistedFactory();

            case 12:
            return (T) ActivityCImpl.this.getProfileViewModel_AssistedFactory();

            case 13:
            return (T) ActivityCImpl.this.getSubmissionDetailViewModel_AssistedFactory();

            case 14:
            return (T) ActivityCImpl.this.getSubmitAssignmentViewModel_AssistedFactory();

            case 15:
            return (T) ActivityCImpl.this.getUserSharedPreferences();

            case 16:
            return (T) ActivityCImpl.this.getTeacherOnboardingViewModel_AssistedFactory();

            // Thrown only for an id with no case. The ids created above are 0 to 16, and each has
            // a case.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Collects the View for a view component. build() throws IllegalStateException if view(...)
       * was never called.
       */
      private final class ViewCBuilder implements TeacherApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public TeacherApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      private final class ViewCImpl extends TeacherApplication_HiltComponents.ViewC {
        /**
         * The View argument is accepted but not stored. The injections below use only
         * application-wide services.
         */
        private ViewCImpl(View view) {
        }

        @Override
        public void injectClassView(ClassView view) {
          injectClassView2(view);
        }

        @Override
        public void injectTopProfileView(TopProfileView view) {
          injectTopProfileView2(view);
        }

        /**
         * Sets the ClassView's class room service to the root's memoized instance, so every
         * ClassView shares one service.
         */
        private ClassView injectClassView2(ClassView view) {
          ClassView_MembersInjector.injectClassRoomService(view, DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIClassRoomService());
          return view;
        }

        /**
         * Sets the TopProfileView's user service to the root's single memoized instance.
         */
        private TopProfileView injectTopProfileView2(TopProfileView view) {
          TopProfileView_MembersInjector.injectUserService(view, DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIUserService());
          return view;
        }
      }

      /**
       * Collects the Fragment for a fragment component. build() throws IllegalStateException if
       * fragment(...) was never called.
       */
      private final class FragmentCBuilder implements TeacherApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public TeacherApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Per-fragment component nested in the activity component. It can therefore use the
       * activity's name-to-provider map and UserSharedPreferences getter as well as the root
       * caches.
       */
      private final class FragmentCImpl extends TeacherApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Same as the activity's factory except that it is keyed to the Fragment. The
         * name-to-provider map comes from the enclosing activity component, so fragments and their
         * activity resolve view models through the same providers.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Empty: the fragment components set no fields for this and the other fragment inject
         * methods without a body.
         */
        @Override
        public void injectAddClassCodeFragment(AddClassCodeFragment addClassCodeFragment) {
        }

        @Override
        public void injectAddNameFragment(AddNameFragment addNameFragment) {
        }

        /**
         * The only fragment here given a UserSharedPreferences, through injectAssignmentFragment2.
         */
        @Override
        public void injectAssignmentFragment(
            com.fenvevex.assignmentcore.baseUi.fragment.AssignmentFragment assignmentFragment) {
          injectAssignmentFragment2(assignmentFragment);
        }

        /**
         * Overload for the PreviewAssignmentFragment of the assignmentstudent package. The next
         * method takes the assignmentteacher class of the same simple name, and neither sets any
         * fields.
         */
        @Override
        public void injectPreviewAssignmentFragment(
            PreviewAssignmentFragment previewAssignmentFragment) {
        }

        @Override
        public void injectPreviewAssignmentFragment(
            com.fenvevex.assignmentteacher.createUi.fragment.PreviewAssignmentFragment fragment) {
        }

        @Override
        public void injectChapterSelectFragment(ChapterSelectFragment chapterSelectFragment) {
        }

        @Override
        public void injectClassHomeWorkFragment(ClassHomeWorkFragment classHomeWorkFragment) {
        }

        @Override
        public void injectClassPeopleFragment(ClassPeopleFragment classPeopleFragment) {
        }

        @Override
        public void injectFindSchoolFragment(FindSchoolFragment findSchoolFragment) {
        }

        @Override
        public void injectHomeAssignmentFragment(HomeAssignmentFragment homeAssignmentFragment) {
        }

        @Override
        public void injectHomeEmptyAssignmentFragment(
            HomeEmptyAssignmentFragment homeEmptyAssignmentFragment) {
        }

        @Override
        public void injectInviteDialogFragment(InviteDialogFragment inviteDialogFragment) {
        }

        @Override
        public void injectOverflowMenuDialogFragment(
            OverflowMenuDialogFragment overflowMenuDialogFragment) {
        }

        @Override
        public void injectPhoneFragment(PhoneFragment phoneFragment) {
        }

        @Override
        public void injectPhoneOtpFragment(PhoneOtpFragment phoneOtpFragment) {
        }

        /**
         * Delegates so that the fragment receives the shared image capture handler.
         */
        @Override
        public void injectProfilePictureFragment(ProfilePictureFragment profilePictureFragment) {
          injectProfilePictureFragment2(profilePictureFragment);
        }

        @Override
        public void injectSignUpSelectFragment(SignUpSelectFragment signUpSelectFragment) {
        }

        /**
         * Delegates so that the fragment receives the same image capture handler instance as
         * ProfilePictureFragment.
         */
        @Override
        public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
          injectEditProfileFragment2(editProfileFragment);
        }

        @Override
        public void injectThirdProfileFragment(ThirdProfileFragment thirdProfileFragment) {
        }

        @Override
        public void injectViewProfileFragment(ViewProfileFragment viewProfileFragment) {
        }

        @Override
        public void injectQuestionSelectFragment(QuestionSelectFragment questionSelectFragment) {
        }

        @Override
        public void injectSearchSchoolFragment(SearchSchoolFragment searchSchoolFragment) {
        }

        @Override
        public void injectSelectSubjectFragment(SelectSubjectFragment selectSubjectFragment) {
        }

        @Override
        public void injectSelectTextBookFragment(SelectTextBookFragment selectTextBookFragment) {
        }

        @Override
        public void injectSubmissionDetailFragment(
            SubmissionDetailFragment submissionDetailFragment) {
        }

        @Override
        public void injectSubmissionQuestionFragment(
            SubmissionQuestionFragment submissionQuestionFragment) {
        }

        @Override
        public void injectSubmitDeadlineFragment(SubmitDeadlineFragment submitDeadlineFragment) {
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // Returns a one-element set holding a new fragment-keyed factory built on each call.
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        private AssignmentFragment injectAssignmentFragment2(
            AssignmentFragment assignmentFragment) {
          // Passes a newly built UserSharedPreferences, so each AssignmentFragment injection gets
          // its own object.
          AssignmentFragment_MembersInjector.injectSharedPreferences(assignmentFragment, getUserSharedPreferences());
          return assignmentFragment;
        }

        private ProfilePictureFragment injectProfilePictureFragment2(
            ProfilePictureFragment profilePictureFragment) {
          // Asking for the handler first creates the permission manager, which in turn uses the
          // shared IAppActivity.
          ProfilePictureFragment_MembersInjector.injectImageCaptureHandler(profilePictureFragment, DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIImageCaptureHandler());
          return profilePictureFragment;
        }

        private EditProfileFragment injectEditProfileFragment2(EditProfileFragment editProfileFragment) {
          EditProfileFragment_MembersInjector.injectImageCaptureHandler(editProfileFragment, DaggerTeacherApplication_HiltComponents_ApplicationC.this.getIImageCaptureHandler());
          return editProfileFragment;
        }

        /**
         * Collects the View for a view-with-fragment component. build() throws
         * IllegalStateException if no view was set.
         */
        private final class ViewWithFragmentCBuilder implements TeacherApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public TeacherApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Has no inject methods and does not keep the View passed in.
         */
        private final class ViewWithFragmentCImpl extends TeacherApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }
    }
  }

  /**
   * Collects the Service before a service component is built. It rejects null in service(...) and
   * rejects a missing service in build().
   */
  private final class ServiceCBuilder implements TeacherApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TeacherApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * The Service argument is not stored. Injection uses only the root component's memoized
   * bindings.
   */
  private final class ServiceCImpl extends TeacherApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }

    @Override
    public void injectFirebaseLocalNotificationService(
        FirebaseLocalNotificationService firebaseLocalNotificationService) {
      injectFirebaseLocalNotificationService2(firebaseLocalNotificationService);
    }

    /**
     * Sets both members of the notification service from application-wide caches. Preferences are
     * set first, then the notification service, whose creation may itself build the user service
     * and the notification repository.
     */
    private FirebaseLocalNotificationService injectFirebaseLocalNotificationService2(
        FirebaseLocalNotificationService firebaseLocalNotificationService) {
      FirebaseLocalNotificationService_MembersInjector.injectUserPreferences(firebaseLocalNotificationService, getIUserPreferences());
      // The first request here builds the notification repository, the user service and the
      // network notification source, unless the FCM service or another path has already created
      // them.
      FirebaseLocalNotificationService_MembersInjector.injectNotificationService(firebaseLocalNotificationService, getINotificationService());
      return firebaseLocalNotificationService;
    }
  }
}
