/*
 * Each build call returns a new GAEventTracker typed as ITracker.
 */
package com.fenvevex.tracking

class TrackingBuilder {
    fun build(): ITracker {
        return GAEventTracker()
    }
}
