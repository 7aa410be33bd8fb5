package com.fenvevex.login.ui.viewModel

import com.fenvevex.stubserver.showNetwork
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elvilin.login.domain.AuthRepository
import com.elvilin.login.domain.IAuthApi
import com.elvilin.login.domain.NetworkAuthDataSource
import com.fenvevex.login.di.AuthModule
import com.fenvevex.login.domain.phone.CodeSent
import com.fenvevex.login.domain.phone.IPhoneAuth
import com.fenvevex.login.domain.phone.IPhoneAuthListener
import com.fenvevex.login.domain.phone.WrongCode
import com.fenvevex.login.domain.phone.custom.CustomPhoneAuth
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.core.model.User
import com.fenvevex.serverconfig.IServerConfigService
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.teacherapp.domain.service.AppServerConfigService
import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.lang.reflect.Proxy

/**
 * Phone sign-in through LoginViewModel and AuthService: the remote-config auth type picks the
 * phone auth, and the server's own auth (CustomPhoneAuth) reports a wrong code.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelPhoneAuthTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Remote config values as the app reads them. */
    private class MapServerConfig(private val values: Map<String, String>) : IServerConfigService {
        override fun initAndSetDefault(xml: Int) {}
        override fun fetchConfig() = true
        override fun getBoolean(key: String) = values[key] == "true"
        override fun getString(key: String) = values[key] ?: ""
        override fun getLong(key: String) = values[key]?.toLong() ?: 0L
    }

    private class RecordingPhoneAuth : IPhoneAuth {
        val sent = mutableListOf<String>()
        override fun setListener(listener: IPhoneAuthListener) {}
        override suspend fun sendVerificationCode(phoneNumber: String) { sent += phoneNumber }
        override suspend fun verifyVerificationCode(code: String) {}
        override suspend fun resentVerificationCode(phoneNumber: String) { sent += phoneNumber }
        override fun readAuthID(savedInstanceState: Bundle) {}
        override fun saveAuthID(outState: Bundle) {}
    }

    /** The server's /auth/phone: any number gets a code, only "123456" verifies. */
    private class AuthServer : IAuthApi {
        val verified = mutableListOf<PhoneOtpData>()
        override suspend fun create(user: RegisterUserData): Response<User> = throw UnsupportedOperationException()
        override suspend fun sendOtp(otpData: PhoneOtpData): Response<Void> = Response.success<Void>(204, null)
        override suspend fun verifyOtp(otpData: PhoneOtpData): Response<Void> {
            verified += otpData
            return if (otpData.otp == "123456") Response.success<Void>(204, null)
            else Response.error(400, "wrong otp".toResponseBody())
        }
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun appActivityOf(activity: AppCompatActivity): IAppActivity =
        Proxy.newProxyInstance(IAppActivity::class.java.classLoader, arrayOf(IAppActivity::class.java)) { _, method, _ ->
            if (method.name == "getTopActivity") activity else null
        } as IAppActivity

    private fun viewModel(authType: String, firebase: IPhoneAuth, custom: IPhoneAuth,
                          authRepository: AuthRepository = AuthRepository(unused(), unused(), context)): LoginViewModel {
        val config = AppServerConfigService(MapServerConfig(mapOf("phone_auth_type" to authType)), Gson())
        val authService = AuthModule().provideAuthService(authRepository, context, firebase, custom, config)
        return LoginViewModel(authService, unused(), unused())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun customAuthTypeInAnyCaseSendsTheCodeThroughTheServerAuth() {
        for (type in listOf("custom", "CUSTOM")) {
            val firebase = RecordingPhoneAuth()
            val custom = RecordingPhoneAuth()
            viewModel(type, firebase, custom).sendOtp("9876543210")
            idle()
            assertEquals(listOf("9876543210"), custom.sent)
            assertTrue(firebase.sent.isEmpty())
        }
    }

    @Test
    fun anyOtherAuthTypeSendsAndResendsThroughFirebase() {
        val firebase = RecordingPhoneAuth()
        val custom = RecordingPhoneAuth()
        val viewModel = viewModel("firebase", firebase, custom)
        viewModel.sendOtp("9876543210")
        viewModel.reSendOtp("9876543210")
        idle()
        assertEquals(listOf("9876543210", "9876543210"), firebase.sent)
        assertTrue(custom.sent.isEmpty())
    }

    @Test
    fun customPhoneAuthReportsAWrongCode() {
        showNetwork(context)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val appActivity = appActivityOf(activity)
        val server = AuthServer()
        val authRepository = AuthModule().provideAuthRepository(
            NetworkAuthDataSource(context, server, RequestCallApi(context, appActivity)), unused(), context)
        val custom = CustomPhoneAuth(appActivity, authRepository)
        val viewModel = viewModel("custom", RecordingPhoneAuth(), custom, authRepository)

        viewModel.sendOtp("9876543210")
        idle()
        assertEquals(CodeSent, viewModel.phoneAuthState.value)

        viewModel.verifyOtp("000000")
        idle()
        assertEquals(WrongCode, viewModel.phoneAuthState.value)
        assertEquals(listOf(PhoneOtpData("9876543210", "000000")), server.verified)
    }
}
