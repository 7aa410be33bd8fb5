package com.fenvevex.classroomdetail.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the class screens that are not opened from the class page itself.
 */
open class BaseActivity : AppCompatActivity()
