/*
 * Wires the app's services together for Dagger by binding each service, repository and data-source
 * interface to a concrete class. The providers form chains: a network data source feeds a
 * repository, and the repository feeds a service. DiffService sits on top of both the class-room
 * and the assignment services. Dagger resolves each provider's parameters from other bindings, so
 * instances are built in dependency order, not in the order the methods appear. Gson,
 * RequestCallApi, the Retrofit API interfaces and the databases are not provided by this module
 * and must be bound elsewhere in the graph.
 */
package com.fenvevex.teacherapp.di

import android.content.Context

import com.google.gson.Gson
import com.fenvevex.app.domain.repository.ClassRoomRepository
import com.fenvevex.core.dao.StudentDatabase
import com.fenvevex.core.dao.UserDatabase
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IContentService
import com.fenvevex.core.mediator.IDiffService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.serverconfig.IServerConfigService
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.domain.api.IContentApi
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource
import com.fenvevex.teacherapp.domain.network.IContentDataSource
import com.fenvevex.teacherapp.domain.network.IDiffDataSource
import com.fenvevex.teacherapp.domain.network.ILocalContentDataSource
import com.fenvevex.teacherapp.domain.network.IUserDataSource
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource
import com.fenvevex.teacherapp.domain.network.impl.LocalContentDataSource
import com.fenvevex.teacherapp.domain.network.impl.NetworkClassRoomDataSource
import com.fenvevex.teacherapp.domain.network.impl.NetworkContentDataSource
import com.fenvevex.teacherapp.domain.repository.AssignmentRepository
import com.fenvevex.teacherapp.domain.service.AppServerConfigService
import com.fenvevex.teacherapp.domain.service.AssignmentService
import com.fenvevex.teacherapp.domain.service.ClassRoomService
import com.fenvevex.teacherapp.domain.service.ContentService
import com.fenvevex.teacherapp.domain.service.DiffService
import com.fenvevex.teacherapp.domain.service.UserService

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class ServiceModule {

    @Provides
    @Singleton
    fun provideAppServerConfigService(
        serverConfigService: IServerConfigService,
        gson: Gson
    ): IAppServerConfigService {
        return AppServerConfigService(serverConfigService, gson)
    }

    @Provides
    @Singleton
    fun provideUserService(
        userSharedPreferences: IUserPreferences,
        @ApplicationContext context: Context,
        userPropertyDataSource: IUserPropertyDataSource,
        userDataSource: IUserDataSource
    ): IUserService {
        return UserService(userSharedPreferences, context, userPropertyDataSource, userDataSource)
    }

    /**
     * Dagger must build the class-room chain and the assignment chain before this service, because
     * DiffService takes both services as constructor inputs.
     */
    @Singleton
    @Provides
    fun provideDiffService(
        @ApplicationContext context: Context,
        userPreferences: IUserPreferences,
        diffDataSource: IDiffDataSource,
        classRoomService: IClassRoomService,
        assignmentService: IAssignmentService
    ): IDiffService {
        // Named arguments tie each value to its parameter, so the mapping holds even though they
        // are listed in a different order from the provider's parameters.
        return DiffService(
            diffDataSource = diffDataSource,
            classRoomService = classRoomService,
            assignmentService = assignmentService,
            userPreferences = userPreferences,
            context = context
        )
    }

    /**
     * The remote side of the class-room chain: the class-room Retrofit API together with the
     * shared RequestCallApi.
     */
    @Singleton
    @Provides
    fun provideClassRoomDataSource(
        @ApplicationContext context: Context,
        classRoomApi: IClassRoomApi,
        requestCallApi: RequestCallApi
    ): IClassRoomDataSource {
        return NetworkClassRoomDataSource(
            context = context, classRoomApi = classRoomApi, requestCallApi = requestCallApi,
        )
    }

    /**
     * Combines the remote class-room source with user preferences and both the user and student
     * databases.
     */
    @Singleton
    @Provides
    fun provideClassRoomRepository(
        classRoomDataSource: IClassRoomDataSource,
        userSharedPreferences: IUserPreferences,
        userDatabase: UserDatabase,
        studentDatabase: StudentDatabase
    ): ClassRoomRepository {
        return ClassRoomRepository(
            classRoomDataSource,
            userSharedPreferences,
            userDatabase,
            studentDatabase
        )
    }

    /**
     * A thin layer over the single repository instance, so every consumer of IClassRoomService
     * goes through the same repository.
     */
    @Singleton
    @Provides
    fun provideClassRoomService(classRoomRepository: ClassRoomRepository): IClassRoomService {
        return ClassRoomService(
            classRoomRepository
        )
    }

    /**
     * One object serves both assignment endpoints and book or chapter endpoints, backed by two
     * Retrofit interfaces and RequestCallApi.
     */
    @Singleton
    @Provides
    fun provideContentDataSource(
        assignmentContentDataApi: IAssignmentContentDataApi,
        contentDataApi: IContentApi,
        requestCallApi: RequestCallApi
    ): IContentDataSource {

        return NetworkContentDataSource(
            assignmentContentDataApi,
            contentDataApi,
            requestCallApi
        )
    }

    /**
     * This service and the AssignmentRepository below receive the same IContentDataSource
     * singleton.
     */
    @Singleton
    @Provides
    fun provideContentDataService(contentDataSource: IContentDataSource): IContentService {
        return ContentService(contentDataSource)
    }

    /**
     * Local content is built only from preferences and the two databases, with no network input.
     */
    @Singleton
    @Provides
    fun provideLocalContentDataSource(
        userSharedPreferences: IUserPreferences,
        userDatabase: UserDatabase,
        studentDatabase: StudentDatabase
    ): ILocalContentDataSource {

        return LocalContentDataSource(
            userSharedPreferences,
            userDatabase,
            studentDatabase
        )
    }

    /**
     * The assignment repository merges the remote content source with a local content source.
     */
    @Singleton
    @Provides
    fun provideContentRepository(
        contentDataSource: IContentDataSource,
        localContentDataSource: LocalContentDataSource
    ): AssignmentRepository {

        return AssignmentRepository(contentDataSource, localContentDataSource)
    }

    /**
     * Supplies the IAssignmentService binding, built on the AssignmentRepository singleton;
     * DiffService receives this same instance.
     */
    @Singleton
    @Provides
    fun provideContentService(
        assignmentRepository: AssignmentRepository
    ): IAssignmentService {

        return AssignmentService(assignmentRepository)
    }

}
