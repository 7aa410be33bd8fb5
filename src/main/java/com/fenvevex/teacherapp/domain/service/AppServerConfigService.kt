/*
 * Wraps an IServerConfigService behind the app's config interface, reading values by key and
 * turning known keys into lists, share texts, update versions and an auth type. Each typed getter
 * works out a config key and passes it to the wrapped service. getString re-reads when the value
 * comes back empty. getValue reads a string and decodes it as JSON into the given class using the
 * injected Gson.
 */
package com.fenvevex.teacherapp.domain.service

import android.text.TextUtils
import com.google.gson.Gson
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.serverconfig.IServerConfigService

class AppServerConfigService(
    private val serverConfigService: IServerConfigService,
    val gson: Gson
) : IAppServerConfigService {
    /**
     * The defaults from the XML resource are registered before the fetch starts. An exception from
     * either step is printed and swallowed, so the caller always carries on.
     */
    override fun initAndSetDefault(xml: Int) {
        try {
            serverConfigService.initAndSetDefault(xml)
            serverConfigService.fetchConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getSupportedClasses(): List<Int> {
        // Splits on commas and drops empty pieces, so "6,7,,8" gives [6, 7, 8] and an empty value
        // gives an empty list. Any other piece that is not a plain integer, such as " 7", makes
        // parseInt throw NumberFormatException.
        return getString("supported_classes").split(",").mapNotNull { if (it.isNotEmpty()) Integer.parseInt(it) else null }
    }

    override fun getSupportedSubjects(): List<String> {
        // No filtering happens here, so an empty value gives a list holding one empty string.
        return getString("supported_subjects").split(",").toList()
    }

    override fun getClassRoomShareText(): String {
        return getString("class_room_share_text_v1")
    }

    override fun getTeacherClassRoomShareText(): String {
        return getString("teacher_class_room_share_text_v1")
    }

    override fun getCreateClassShareText(): String {
        return getString("create_class_room_share_text_v1")
    }

    override fun getCreateAssignmentShareText(): String {
        return getString("create_assignment_share_text_v1")
    }

    override fun getForceUpdateVersion(): Int {
        // Values outside the Int range are truncated by toInt, because the number is stored as a
        // Long.
        return getLong("force_update_version").toInt()
    }

    override fun getOptionalUpdateVersion(): Int {
        return getLong("optional_update_version").toInt()
    }

    override fun getBoolean(key: String): Boolean {
        val configKey = if ("prod" == "qa") {
            "${key}_qa"
        } else {
            key
        }
        return serverConfigService.getBoolean(configKey)
    }

    override fun getString(key: String): String {
        val configKey = if ("prod" == "qa") {
            "${key}_qa"
        } else {
            key
        }
        // An empty result triggers a second lookup with the plain key.
        return serverConfigService.getString(configKey).run {
            if (TextUtils.isEmpty(this)) {
                serverConfigService.getString(key)
            } else this
        }
    }

    override fun getLong(key: String): Long {
        val configKey = if ("prod" == "qa") {
            "${key}_qa"
        } else {
            key
        }
        return serverConfigService.getLong(configKey)
    }

    override fun <T> getValue(key: String, clazz: Class<T>): T {
        val configKey = if ("prod" == "qa") {
            "${key}_qa"
        } else {
            key
        }
        val investmentConfig =  serverConfigService.getString(configKey)
        return gson.fromJson(investmentConfig, clazz)
    }

    override fun getAuthType(): String {
        return getString("phone_auth_type")
    }
}
