/*
 * Dagger module that wires onboarding as a chain of singletons: Retrofit creates the API, the API
 * and the request-call helper feed the network data source, which feeds the repository, which
 * feeds the service. Each provider takes the previous link as its input, so one instance of each
 * is shared within the scope.
 */
package com.fenvevex.onboarding.di

import com.fenvevex.onboarding.domain.IOnboardingDataSource
import com.fenvevex.onboarding.domain.IOnboardingService
import com.fenvevex.onboarding.domain.OnboardingRepository
import com.fenvevex.onboarding.domain.OnboardingService
import com.fenvevex.onboarding.domain.api.IOnboardingApi
import com.fenvevex.onboarding.domain.api.NetworkOnboardingDataSource
import com.fenvevex.shared.server.RequestCallApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class OnboardingModule {
    @Provides
    @Singleton
    fun provideOnboardingDataSource(onboardingApi: IOnboardingApi,
                                    requestCallApi: RequestCallApi) : IOnboardingDataSource {
        // Callers depend only on the data source interface, and the network implementation is
        // chosen here.
        return NetworkOnboardingDataSource(onboardingApi, requestCallApi)
    }

    @Provides
    @Singleton
    fun provideOnboardingRepository(onboardingDataSource: IOnboardingDataSource) : OnboardingRepository {
        return OnboardingRepository(onboardingDataSource)
    }

    @Provides
    @Singleton
    fun provideOnboardingService(onboardingRepository: OnboardingRepository) : IOnboardingService {
        return OnboardingService(onboardingRepository)
    }

    @Provides
    @Singleton
    fun provideOnboardingApi(retrofit: Retrofit) : IOnboardingApi {
        // Retrofit builds the implementation from the interface's annotations at runtime.
        return retrofit.create(IOnboardingApi::class.java)
    }
}
