/*
 * Static lookup helpers for display styling. A grade number maps to a color int, and the first
 * character of a name maps to one of seven repeating colors. A short subject key maps to a display
 * name. All values are fixed when the class loads, in private constants and a HashMap that only
 * getDisplaySubjectName reads.
 */
package com.fenvevex.core.ui

import android.graphics.Color

class AppUtility {
    companion object {
        /**
         * Grade numbers matched in getGradeColor; only 8, 9 and 10 get a visible color.
         */
        private const val CLASS_GRADE_6 = 6
        private const val CLASS_GRADE_7 = 7
        private const val CLASS_GRADE_8 = 8
        private const val CLASS_GRADE_9 = 9
        private const val CLASS_GRADE_10 = 10
        private const val CLASS_GRADE_11 = 11
        private const val CLASS_GRADE_12 = 12

        /**
         * Keys are case-sensitive; only these three resolve, and any other key yields null.
         */
        private val subjectNameHashMap = HashMap<String, String>().apply {
            this.put("Math", "Mathematics")
            this.put("Science", "Science")
            this.put("English", "English")
        }

        /**
         * Null, grades 6, 7, 11 and 12, and any other value all return Color.TRANSPARENT, so
         * callers always get a color int and never an error; for example, 9 gives a color and 5
         * gives transparent.
         */
        fun getGradeColor(classGrade: Int?) : Int {
            return when (classGrade) {
                CLASS_GRADE_6 -> Color.TRANSPARENT
                CLASS_GRADE_7 -> Color.TRANSPARENT
                CLASS_GRADE_8 -> Color.parseColor("#8867E7")
                CLASS_GRADE_9 -> Color.parseColor("#1E91D6")
                CLASS_GRADE_10 -> Color.parseColor("#FF570A")
                CLASS_GRADE_11 -> Color.TRANSPARENT
                CLASS_GRADE_12 -> Color.TRANSPARENT

                else -> Color.TRANSPARENT
            }
        }

        /**
         * Seven colors repeat every seven letters, so A, H, O and V share one and G, N and U share
         * another. Matching is case-sensitive: lowercase letters, digits and symbols take the else
         * branch, which is the same color as G.
         */
        fun getNameColor(firstChar: Char) : Int {
            return when (firstChar ) {

                'A' -> Color.parseColor("#EE745F")
                'B' -> Color.parseColor("#FAA24B")
                'C' -> Color.parseColor("#CCD86C")
                'D' -> Color.parseColor("#E85170")
                'E' -> Color.parseColor("#8D5690")
                'F' -> Color.parseColor("#4282A6")
                'G' -> Color.parseColor("#239DB5")
                'H' -> Color.parseColor("#EE745F")
                'I' -> Color.parseColor("#FAA24B")
                'J' -> Color.parseColor("#CCD86C")
                'K' -> Color.parseColor("#E85170")
                'L' -> Color.parseColor("#8D5690")
                'M' -> Color.parseColor("#4282A6")
                'N' -> Color.parseColor("#239DB5")
                'O' -> Color.parseColor("#EE745F")
                'P' -> Color.parseColor("#FAA24B")
                'Q' -> Color.parseColor("#CCD86C")
                'R' -> Color.parseColor("#E85170")
                'S' -> Color.parseColor("#8D5690")
                'T' -> Color.parseColor("#4282A6")
                'U' -> Color.parseColor("#239DB5")
                'V' -> Color.parseColor("#EE745F")
                'W' -> Color.parseColor("#FAA24B")
                'X' -> Color.parseColor("#CCD86C")
                'Y' -> Color.parseColor("#E85170")
                'Z' -> Color.parseColor("#8D5690")

                else -> Color.parseColor("#239DB5")
            }
        }

        /**
         * Exact map lookup, e.g. "Math" gives "Mathematics" but "math" gives null.
         */
        fun getDisplaySubjectName(subjectName: String) : String? {
            return subjectNameHashMap[subjectName]
        }
    }
}
