/*
 * Groups a user's properties, classroom details and assignments under one user id.
 */
package com.fenvevex.core.model

data class UserDiff(
    val userId : Long,
    val userProperties : List<UserProperty>,
    val classRoomDetails : List<ClassRoomDetail>,
    val assignments : List<AssignmentContent>
)
