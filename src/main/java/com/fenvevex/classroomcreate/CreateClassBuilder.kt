/*
 * Collects launch settings through chained setters and passes them to a CreateClassModule on
 * build. The next intent is optional, the flag defaults to false and the school id defaults to 0.
 */
package com.fenvevex.classroomcreate

import android.content.Context
import android.content.Intent

class CreateClassBuilder {

  private var intentToStart: Intent? = null
  private var isCreateNewFlow: Boolean = false
  private var schoolId: Long = 0L
  private lateinit var context: Context

  fun setIntentToStart(intent: Intent): CreateClassBuilder {
    intentToStart = intent
    return this
  }

  fun setIsCreatNewFlow(isCreateNewFlow: Boolean): CreateClassBuilder {
    this.isCreateNewFlow = isCreateNewFlow
    return this
  }

  fun setSchoolId(schoolId: Long): CreateClassBuilder {
    this.schoolId = schoolId
    return this
  }

  fun setContext(context: Context): CreateClassBuilder {
    this.context = context
    return this
  }

  /**
   * setContext must be called first, or reading the lateinit context throws
   * UninitializedPropertyAccessException.
   */
  fun build(): ICreateClassModule {
    return CreateClassModule(context, intentToStart, isCreateNewFlow, schoolId)
  }
}
