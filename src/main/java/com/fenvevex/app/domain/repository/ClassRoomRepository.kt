/*
 * Mediates between a remote class-room data source and two local databases, picking the teacher or
 * student database from the user type stored in preferences. Reads return cached class details
 * with each class's book list narrowed to that class's subject. Saves upsert class rows, the
 * people linked to them and their books, after pruning cached classes the caller no longer lists.
 * Remote calls return a LiveData that is filled later from the data source callback, and deletes
 * or renames that do not fail are mirrored into the local cache before success is posted.
 * getDataBase also records the user type in a field that saveClassRoomDetail reads, so it must run
 * before that check.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.dao.BookEntry
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.dao.IUserDatabase
import com.fenvevex.core.dao.School
import com.fenvevex.core.dao.StudentDatabase
import com.fenvevex.core.dao.StudentEntry
import com.fenvevex.core.dao.TeacherEntry
import com.fenvevex.core.dao.UserDatabase
import com.fenvevex.core.dao.UserEntry
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.SchoolData
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.UpdateClassName
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiErrorResponse
import com.fenvevex.shared.pojo.api.ApiSuccessResponse
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClassRoomRepository @Inject constructor(private val remoteDataSource: IClassRoomDataSource,
                                              private val userSharedPreferences: IUserPreferences,
                                              private val userDatabase: UserDatabase,
                                              private val studentDatabase: StudentDatabase){

    /**
     * Set only by getDataBase and null until its first call; when preferences hold an unknown type
     * it keeps whatever value an earlier call left.
     */
    private var userType:UserType? = null

    /**
     * Books are kept when their subject equals the class subject ignoring case, e.g. class "Math"
     * keeps a "MATH" book and drops a "Science" one; a null book subject matches only a null class
     * subject. The books list is replaced, not edited in place.
     */
    suspend fun getClasses():List<ClassDetailEntry>{
        val database = getDataBase()
        val classDetailEntries = database.classRoomDao.getClassRooms()
        // Keep only the books that belong to the subject of each class
        classDetailEntries.forEach { classDetail ->
            classDetail.books?.let { books ->
                classDetail.books = books.filter { bookEntry ->
                    bookEntry.subject?.lowercase() == classDetail.classRoom?.subject?.lowercase()
                }
            }
        }
        return classDetailEntries
    }

    /**
     * Same subject filtering as getClasses, but for one class; returns null when the DAO finds no
     * detail for classId.
     */
    suspend fun getClassDetail(classId: Long):ClassDetailEntry?{
        val database = getDataBase()
        val classDetailEntry = database.classRoomDao
                .getClassRoomDetail(classId)
        classDetailEntry?.let { classDetail ->
            classDetail.books?.let { books ->
                classDetail.books = books.filter { bookEntry ->
                    bookEntry.subject?.lowercase() == classDetail.classRoom?.subject?.lowercase()
                }
            }
        }
        return classDetailEntry
    }

    /**
     * Treats the DAO result for this classId and subject as non-null and applies the same book
     * filter to it.
     */
    suspend fun getClassDetail(classId: Long, subject:String):ClassDetailEntry{
        val database = getDataBase()
        val classDetailEntry = database.classRoomDao
            .getClassRoomDetail(classId, subject)
        classDetailEntry.books?.let { books ->
            classDetailEntry.books = books.filter { bookEntry ->
                bookEntry.subject?.lowercase() == classDetailEntry.classRoom?.subject?.lowercase()
            }
        }
        return classDetailEntry
    }

    // Removes cached classes that are not kept from the given list, then saves every given class
    suspend fun saveClassRoomsDetails(classRoomDetailList: List<ClassRoomDetail>){

        val database = getDataBase()
        val classRoomDetailsInDB = database.classRoomDao.getClassRooms()

        val finalList = mutableListOf<ClassDetailEntry>()

        // Matching is by classId only, so every cached subject row of a class that is still listed
        // is kept. An entry equal to one already in finalList falls to the delete branch.
        classRoomDetailsInDB.forEach { classRoomDetailDB ->
            val existingClassDetail = classRoomDetailList.any {
                classRoomDetailDB.classRoom?.classId == it.classRoom.classId
            }
            if(!finalList.contains(classRoomDetailDB) && existingClassDetail){
                finalList.add(classRoomDetailDB)
            }else{
                classRoomDetailDB.classRoom?.let { classRoomDb ->
                    val classRoomEntryDB = database.classRoomDao.getClassRoom(classRoomDb.classId, classRoomDb.subject)
                    // Looks up the row by classId and subject of the cached entry; the !! throws
                    // if that lookup returns null.
                    database.classRoomDao.delete(classRoomEntryDB!!)
                }
            }
        }

        // Every incoming detail is saved after pruning, and each save updates rows that already
        // exist instead of adding duplicates.
        classRoomDetailList.forEach {  classRoomDetail ->
            saveClassRoomDetail(classRoomDetail)
        }
    }

    /**
     * Details without a class code are skipped. getDataBase must run first because it sets
     * userType; if it is still null, or is neither role, nothing is written.
     */
    suspend fun saveClassRoomDetail(classRoomDetail: ClassRoomDetail){

        val database = getDataBase()
        if(classRoomDetail.classRoom.classCode != null){
            if(userType == UserType.TEACHER){
                saveTeacherClassRoomEntry(database, classRoomDetail)
            }else if(userType == UserType.STUDENT){
                saveStudentClassRoomEntry(database, classRoomDetail)
            }
        }
    }

    /**
     * A teacher has one row per classId and the detail's single subject; an existing row only gets
     * its section refreshed, other columns stay as cached. People and books are saved after the
     * class row.
     */
    private suspend fun saveTeacherClassRoomEntry(database: IUserDatabase, classRoomDetail: ClassRoomDetail){
        var classRoom: ClassRoomEntry? = database.classRoomDao
                .getClassRoom(classRoomDetail.classRoom.classId, classRoomDetail.subject)
        if(classRoom == null){
            classRoom = ClassRoomEntry(
                classId = classRoomDetail.classRoom.classId,
                grade = classRoomDetail.classRoom.grade,
                section = classRoomDetail.classRoom.section,
                subject = classRoomDetail.subject,
                classCode = classRoomDetail.classRoom.classCode.classCode
            )
            database.classRoomDao.insert(classRoom)
        }else{
            classRoom.section = classRoomDetail.classRoom.section
            database.classRoomDao.update(classRoom)
        }
        savePeopleDetail(classRoomDetail.subject, classRoomDetail, database)
        saveBooksDetails(classRoomDetail, database)
    }

    /**
     * A student gets one row per subject of the class, e.g. subjects Math and Science give two
     * rows sharing one classId. Duplicates are dropped through contains, which relies on the
     * entry's equals.
     */
    private suspend fun saveStudentClassRoomEntry(database: IUserDatabase, classRoomDetail: ClassRoomDetail){

        val classRoomList = mutableListOf<ClassRoomEntry>()
        classRoomDetail.subjects.forEach { subject ->
            val classRoom = ClassRoomEntry(
                classId = classRoomDetail.classRoom.classId,
                grade = classRoomDetail.classRoom.grade,
                section = classRoomDetail.classRoom.section,
                subject = subject.name,
                classCode = classRoomDetail.classRoom.classCode.classCode
            )
            if(!classRoomList.contains(classRoom)){
                classRoomList.add(classRoom)
            }
        }
        // People and books are saved once per subject row; books are keyed by classId and bookId,
        // so repeating the save does not add rows.
        classRoomList.forEach { classRoom ->
            val classDetail = database.classRoomDao
                    .getClassRoom(classRoom.classId, classRoom.subject)
            if(classDetail == null){
                database.classRoomDao.insert(classRoom)
            }else{
                classDetail.section = classRoomDetail.classRoom.section
                database.classRoomDao.update(classDetail)
            }
            savePeopleDetail(classRoom.subject, classRoomDetail, database)
            saveBooksDetails(classRoomDetail, database)
        }
    }

    /**
     * An existing book keeps its name, image and subject; only publisherName is updated from the
     * server data.
     */
    private suspend fun saveBooksDetails(classRoomDetail: ClassRoomDetail, database: IUserDatabase){
        classRoomDetail.classBooks.forEach { book ->
            var bookEntry = database.bookEntryDao.getBook(classRoomDetail.classRoom.classId, book.bookId)
            if(bookEntry == null){
                bookEntry = BookEntry(
                    classId = classRoomDetail.classRoom.classId,
                    bookId = book.bookId,
                    bookName = book.bookName,
                    bookImage = book.bookImage,
                    subject = book.subject,
                    publisherName = book.publisherName
                )
                database.bookEntryDao.insert(bookEntry)
            }else{
                bookEntry.publisherName = book.publisherName
                database.bookEntryDao.update(bookEntry)
            }
        }
    }

    /**
     * Teachers may be null and are then skipped; students are always iterated. Each person is
     * upserted as a user row with refreshed name and picture before a link row is considered.
     */
    private suspend fun savePeopleDetail(subject: String, classRoomDetail: ClassRoomDetail, database:IUserDatabase){
        classRoomDetail.teachers?.forEach { user ->
            var userEntry = database.userEntryDao.getUser(user.userId)
            if(userEntry == null){
                userEntry = UserEntry(
                    userId = user.userId,
                    userName = user.userName,
                    profilePic = user.profileImage
                )
                database.userEntryDao.insert(userEntry)
            }else{
                userEntry.userName = user.userName
                userEntry.profilePic = user.profileImage
                database.userEntryDao.update(userEntry)
            }

            val teacherEntries = database.teacherEntryDao.getTeacherEntry(user.userId)
            // A link is inserted only if none of this user's teacher entries points at this
            // classId; subject is not compared, so a second subject for the same teacher and class
            // adds no row.
            if(teacherEntries == null || !teacherEntries.any { it.teacherEntry?.classId == classRoomDetail.classRoom.classId }){
                val teacherEntry = TeacherEntry(
                    userId = user.userId,
                    subject = subject,
                    classId = classRoomDetail.classRoom.classId
                )
                database.teacherEntryDao.insert(teacherEntry)
            }
        }

        classRoomDetail.students.forEach { user ->
            val database = getDataBase()
            var userEntry = database.userEntryDao.getUser(user.userId)
            if(userEntry == null){
                userEntry = UserEntry(
                    userId = user.userId,
                    userName = user.userName,
                    profilePic = user.profileImage
                )
                database.userEntryDao.insert(userEntry)
            }else{
                userEntry.userName = user.userName
                userEntry.profilePic = user.profileImage
                database.userEntryDao.update(userEntry)
            }

            val studentEntries = database.studentEntryDao.getStudentEntry(user.userId)
            // A student link is keyed by user and classId; it is inserted only when no existing
            // entry has this classId.
            if(studentEntries == null || !studentEntries.any { it.classId == classRoomDetail.classRoom.classId }){
                val studentEntry = StudentEntry(
                    userId = user.userId,
                    classId = classRoomDetail.classRoom.classId
                )
                database.studentEntryDao.insert(studentEntry)
            }
        }
    }

    /**
     * Returns the LiveData at once; the callback fills it with postValue so it may run off the
     * main thread. Any response that is neither success nor error is posted as success with null
     * data.
     */
    suspend fun getClassDetail(classCode:String):LiveData<Resource<ClassRoomDetail>>{
        val data = MutableLiveData<Resource<ClassRoomDetail>>()
        remoteDataSource.getClassDetail(classCode) { apiResponse ->
            data.postValue(when (apiResponse) {
                is ApiSuccessResponse -> Resource.success(apiResponse.body)
                is ApiErrorResponse -> Resource.error(apiResponse.errorMessage, null)
                else -> Resource.success(null)
            })
        }
        return data
    }

    suspend fun updateTeacher(userId:Long, teacherClassData: TeacherClassData):LiveData<Resource<ClassRoomDetail>>{
        val data = MutableLiveData<Resource<ClassRoomDetail>>()
        remoteDataSource.updateTeacherClass(userId, teacherClassData) { apiResponse ->
            data.postValue(when (apiResponse) {
                is ApiSuccessResponse -> Resource.success(apiResponse.body)
                is ApiErrorResponse -> Resource.error(apiResponse.errorMessage, null)
                else -> Resource.success(null)
            })
        }
        return data
    }

    suspend fun updateStudent(userId:Long, studentClassData: StudentClassData): LiveData<Resource<ClassRoomDetail>> {
        val data = MutableLiveData<Resource<ClassRoomDetail>>()
        remoteDataSource.updateStudentClass(userId, studentClassData) { apiResponse ->
            data.postValue(when (apiResponse) {
                is ApiSuccessResponse -> Resource.success(apiResponse.body)
                is ApiErrorResponse -> Resource.error(apiResponse.errorMessage, null)
                else -> Resource.success(null)
            })
        }
        return data
    }

    /**
     * The search text, start index and page size go to the data source unchanged.
     */
    suspend fun getSchools(schoolName:String, startIndex:Int, size:Int):LiveData<Resource<SchoolData>>{
        val data = MutableLiveData<Resource<SchoolData>>()
        remoteDataSource.getSchools(schoolName, startIndex, size) { apiResponse ->
            data.postValue(when (apiResponse) {
                is ApiSuccessResponse -> Resource.success(apiResponse.body)
                is ApiErrorResponse -> Resource.error(apiResponse.errorMessage, null)
                else -> Resource.success(null)
            })
        }
        return data
    }

    suspend fun createSchool(school: School):LiveData<Resource<School>>{
        val data = MutableLiveData<Resource<School>>()
        remoteDataSource.createSchool(school) { apiResponse ->
            data.postValue(when (apiResponse) {
                is ApiSuccessResponse -> Resource.success(apiResponse.body)
                is ApiErrorResponse -> Resource.error(apiResponse.errorMessage, null)
                else -> Resource.success(null)
            })
        }
        return data
    }

    /**
     * A missing preference defaults to "TEACHER", so the teacher database is the fallback. The
     * stored value is compared with UserType.type; an unrecognised value returns userDatabase
     * without touching the userType field.
     */
    private fun getDataBase():IUserDatabase{
        val userType = userSharedPreferences.get(Konstant.USER_TYPE_FIELD, "TEACHER")
        return if(userType == UserType.TEACHER.type){
            this@ClassRoomRepository.userType = UserType.TEACHER
            userDatabase
        }else if(userType == UserType.STUDENT.type){
            this@ClassRoomRepository.userType = UserType.STUDENT
            studentDatabase
        }else{
            userDatabase
        }
    }

    /**
     * IDs are sent as one comma-joined string, e.g. [3, 7, 12] becomes "3,7,12".
     */
    suspend fun deleteStudents(teacherId: Long, classId: Long, studentIds:List<Long>): LiveData<Resource<Void>>{
        val data = MutableLiveData<Resource<Void>>()
        val commaSeparatedStudentIds = studentIds.joinToString(","){ it.toString() }
        remoteDataSource.deleteStudents(teacherId, classId, commaSeparatedStudentIds) { apiResponse ->
            if (apiResponse is ApiErrorResponse) {
                data.postValue(Resource.error(apiResponse.errorMessage, null))
            } else {
                // The callback is not a suspend context, so a new IO scope runs the cache delete;
                // success is posted only after the local rows are gone. This scope is not tied to
                // any caller lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteStudentsFromLocalCache(teacherId, classId, studentIds)
                    data.postValue(Resource.success(null))
                }
            }
        }
        return data
    }

    suspend fun deleteClass(teacherId: Long, classId: Long): LiveData<Resource<Void>>{
        val data = MutableLiveData<Resource<Void>>()
        remoteDataSource.deleteClass(teacherId, classId) { apiResponse ->
            if (apiResponse is ApiErrorResponse) {
                data.postValue(Resource.error(apiResponse.errorMessage, null))
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    deleteClassFromLocalCache(teacherId, classId)
                    data.postValue(Resource.success(null))
                }
            }
        }
        return data
    }

    /**
     * Always works on userDatabase, whatever user type preferences hold.
     */
    suspend fun deleteStudentsFromLocalCache(teacherId: Long, classId: Long, studentIds: List<Long>){
        CoroutineScope(Dispatchers.IO).async {
            userDatabase.studentEntryDao.deleteStudentEntries(studentIds, classId)
        }.await()
    }

    /**
     * Removes the class rows for classId and then this teacher's entries for that class, both in
     * one IO coroutine that the caller awaits.
     */
    suspend fun deleteClassFromLocalCache(teacherId: Long, classId: Long){
        CoroutineScope(Dispatchers.IO).async {
            userDatabase.classRoomDao.deleteClassRoom(classId)
            userDatabase.teacherEntryDao.deleteTeacherEntriesByClassId(teacherId, classId)
        }.await()
    }

    /**
     * On success the local class row is updated first and the server's ClassRoom is posted
     * afterwards, so observers see the new section already cached.
     */
    suspend fun updateClassSection(userId: Long, classId: Long, subject: String, updateSectionName: String):LiveData<Resource<ClassRoom>>{
        val data = MutableLiveData<Resource<ClassRoom>>()
        val updateSection = UpdateClassName(classId, updateSectionName)
        remoteDataSource.updateClassSectionName(userId, classId, updateSection) { apiResponse ->
            when (apiResponse) {
                is ApiSuccessResponse -> CoroutineScope(Dispatchers.IO).launch {
                    updateClassRoom(classId, subject, apiResponse.body)
                    data.postValue(Resource.success(apiResponse.body))
                }
                is ApiErrorResponse -> data.postValue(Resource.error(apiResponse.errorMessage, null))
                else -> data.postValue(Resource.success(null))
            }
        }
        return data
    }

    /**
     * The lookup uses the classId argument, but a new row takes classId, grade, section and code
     * from the server's ClassRoom with the given subject. An existing row only has its section
     * replaced.
     */
    suspend fun updateClassRoom(classId: Long, subject: String, classRoom: ClassRoom){
        val database = getDataBase()
        // Looked up by classId and subject.
        val previousClassRoom = database.classRoomDao.getClassRoom(classId, subject)
        if(previousClassRoom == null){
            val newClassRoom = ClassRoomEntry(
                classId = classRoom.classId,
                grade = classRoom.grade,
                section = classRoom.section,
                subject = subject,
                classCode = classRoom.classCode.classCode
            )
            database.classRoomDao.insert(newClassRoom)
        }else{
            previousClassRoom.section = classRoom.section
            database.classRoomDao.update(previousClassRoom)
        }
    }

}
