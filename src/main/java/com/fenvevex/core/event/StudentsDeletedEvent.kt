/*
 * Declares an empty class whose instances carry no data at all.
 */
package com.fenvevex.core.event

class StudentsDeletedEvent
