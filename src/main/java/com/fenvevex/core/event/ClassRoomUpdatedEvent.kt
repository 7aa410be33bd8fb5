/*
 * Declares an empty class with no state, parameters or behaviour.
 */
package com.fenvevex.core.event

class ClassRoomUpdatedEvent
