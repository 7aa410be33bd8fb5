/*
 * Holds shared string keys as companion fields, which @JvmField exposes to Java as plain static
 * fields. Because each one is a var, any caller can reassign a key at runtime, and the change is
 * seen by every user of the class.
 */
package com.fenvevex.shared.pojo

class Konstant {

    companion object {

        @JvmField
        var USER_AUTH_TOKEN = "user_auth_token"

        @JvmField
        var USER_TYPE_FIELD = "user_type_field"

        @JvmField
        var NOTIFICATION_STATUS = "notification_status"

        @JvmField
        var USER_OBJ = "user_obj"

        @JvmField
        var USER_GCM_REGISTERED = "gcm_registered"

        @JvmField
        var ONBOARDING_COMPLETE = "onboarding_complete"

        @JvmField
        var NEW_CLASS_FLOW_COMPLETE = "new_class_flow_complete"

        @JvmField
        var EXISTING_NOTIFICATION_TOKEN = "existing_notification_token"

        @JvmField
        var STUDENT_PROGRESS_TAG = "student_progress_"
    }
}
