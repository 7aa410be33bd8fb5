/*
 * Declares the Retrofit endpoints that fetch the book list for a grade and the content of a whole
 * book or a single chapter. Ids travel as string path segments.
 */
package com.fenvevex.teacherapp.domain.api

import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.ClassBook

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface IContentApi {

    @GET("/grade/{grade}/book")
    suspend fun getBooks(@Path("grade") grade: String): Response<List<ClassBook>>

    @GET("/book/{bookId}/chapter/{chapterId}")
    suspend fun getChapterContent(
        @Path("bookId") bookId: String,
        @Path("chapterId") chapterId: String
    ): Response<ChapterContent>

    @GET("/book/{bookId}")
    suspend fun getBookContent(
        @Path("bookId") bookId: String
    ): Response<BookContent>

}
