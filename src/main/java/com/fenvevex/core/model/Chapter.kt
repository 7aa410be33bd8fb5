/*
 * Holds one chapter's id, name, number and question count, with a formatted title.
 */
package com.fenvevex.core.model

data class Chapter(val id:String = "",
                   val name:String? = null,
                   val number:Int = 0,
                   val questionCount:Long = 0){
    val chapterName: String get() {
        // A null name yields "Chapter N - null".
        return "Chapter " + number.toString() + " - " + name?.trim()
    }
}
