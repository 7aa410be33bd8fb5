/*
 * Declares an empty class, so every instance carries no data.
 */
package com.fenvevex.core.event

class ClassDeletedEvent
