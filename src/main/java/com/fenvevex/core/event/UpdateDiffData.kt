/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.fenvevex.core.event

class UpdateDiffData
