package com.fenvevex.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * StudentAnswer data class represent student answer and userId.
 * @property userId this field hold id of the student who answer this answer
 * @property answer this hold answer of the student
 * @property isCorrect this indicate is the student submit correct answer or not?
 */
@Parcelize
data class StudentAnswer(val userId: Long = 0L, val answer: String? = null, val isCorrect:Boolean = false):Parcelable
