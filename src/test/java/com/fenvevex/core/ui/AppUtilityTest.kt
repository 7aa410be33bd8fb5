package com.fenvevex.core.ui

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilityTest {

    @Test
    fun nameColorsRepeatEverySevenLettersAndOthersTakeTheDefault() {
        assertEquals(AppUtility.getNameColor('A'), AppUtility.getNameColor('H'))
        assertEquals(AppUtility.getNameColor('A'), AppUtility.getNameColor('V'))
        assertEquals(Color.parseColor("#239DB5"), AppUtility.getNameColor('a'))
        assertEquals(AppUtility.getNameColor('G'), AppUtility.getNameColor('7'))
    }

    @Test
    fun onlyGradesEightToTenAreColouredAndSubjectNamesAreCaseSensitive() {
        assertEquals(Color.parseColor("#1E91D6"), AppUtility.getGradeColor(9))
        assertEquals(Color.TRANSPARENT, AppUtility.getGradeColor(7))
        assertEquals(Color.TRANSPARENT, AppUtility.getGradeColor(null))
        assertEquals("Mathematics", AppUtility.getDisplaySubjectName("Math"))
        assertNull(AppUtility.getDisplaySubjectName("math"))
    }
}
