/*
 * Callback for a tap on a chat button.
 */
package com.fenvevex.teacherapp.ui.pojo

interface IChatClickListener {
    fun onChatButtonClicked()
}
