/*
 * Declares an empty class that holds no fields, parameters or methods.
 */
package com.fenvevex.core.event

class AssignmentCreatedEvent
