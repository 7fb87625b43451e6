/*
 * Checks that repeated EventTracker calls for one code are counted by PvManager in one row per
 * type, with visitTimes holding the repeats.
 */
package com.torvalio.dream

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.EventTracker
import unnamed.PvManager

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    @Before
    fun setUp() {
        resetAppState()
        startServices()
    }

    @Test
    fun repeatedEventsCountInOneRowPerDay() {
        EventTracker.track("GR05", "2", "", "")
        EventTracker.track("GR05", "2", "", "")
        EventTracker.track("GR05", "1", "", "")
        // The rows may be written after track returns, so the test waits until all three visits
        // are counted.
        waitUntil { PvManager.getInstance().queryAll().sumOf { it.visitTimes } == 3 }

        // Sorting by type fixes the order, so the expected list can name type 1 before type 2.
        val rows = PvManager.getInstance().queryAll().sortedBy { it.numeroType }
        assertEquals(listOf("1" to 1, "2" to 2), rows.map { it.numeroType to it.visitTimes })
    }
}
