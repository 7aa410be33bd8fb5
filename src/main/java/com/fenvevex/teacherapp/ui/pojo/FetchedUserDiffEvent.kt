/*
 * Empty event type that carries no data.
 */
package com.fenvevex.teacherapp.ui.pojo

class FetchedUserDiffEvent()
