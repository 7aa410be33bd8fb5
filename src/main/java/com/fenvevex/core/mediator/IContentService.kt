/*
 * Declares one suspend lookup of class books by a grade string, returned as observable LiveData.
 */
package com.fenvevex.core.mediator

import androidx.lifecycle.LiveData

import com.fenvevex.core.model.ClassBook
import com.fenvevex.shared.pojo.Resource

interface IContentService {
    suspend fun getBooks(grade: String): LiveData<Resource<List<ClassBook>>>

}
