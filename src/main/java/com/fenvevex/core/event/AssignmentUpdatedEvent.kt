package com.fenvevex.core.event

/**
 * Carries nothing: receivers reload the assignment list when it arrives.
 */
class AssignmentUpdatedEvent
