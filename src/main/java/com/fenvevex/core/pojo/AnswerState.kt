/*
 * Answer outcomes, each carrying the color int used when the outcome is shown.
 */
package com.fenvevex.core.pojo

import android.graphics.Color

enum class AnswerState(val color: Int) {
    CORRECT(Color.parseColor("#039700")),
    WRONG(Color.parseColor("#ee4262")),
    UNANSWERED(Color.parseColor("#000000"));
}
