/*
 * Checks when the app's rating reminder is due by running the real preferences mapper and filter
 * chain over a Robolectric DataStore. Each test first sets a show count with incrementLaunchCount
 * and a watch time through the rating source. It then reads a single snapshot of the preferences
 * through the chain. An empty result means a filter dropped the reminder. A null entry means the
 * chain delivered null, and a RatingStatus means a reminder is due, with true seen only on the
 * second reminder.
 */
package com.valrino.domain.rating.usecase

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.compat.ValueHolder
import com.google.android.gms.internal.measurement.RatingDataSource
import com.valrino.data.rating.local.RatingPreferencesMapper
import com.valrino.data.rating.local.incrementLaunchCount
import com.valrino.data.rating.local.markRatingShown
import com.valrino.domain.rating.model.RatingStatus
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ratingstore.RatingDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class RatingUseCasesTest {
    /**
     * One DataStore from the holder serves every test, so the state left by one test would reach
     * the next unless setUp clears it.
     */
    private val dataStore = RatingDataStoreHolder.getDataStore(ApplicationProvider.getApplicationContext())
    private val ratingSource = RatingLocalDataSource(ValueHolder(RatingDataSource(dataStore)))

    @Before
    fun setUp() = runBlocking<Unit> { dataStore.edit { it.clear() } }

    /** Records a live watched [daysAgo] days ago, as the player does with the current time. */
    private suspend fun liveWatched(daysAgo: Long) {
        // One extra minute is subtracted so that liveWatched(7) lands just past seven whole days,
        // while liveWatched(6) stays about a day short of seven.
        val time = System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000 - 60_000
        ratingSource.deleteRating(time)
    }

    /**
     * Each pass adds one to the launch count, which the filters treat as the number of reminders
     * already shown.
     */
    private suspend fun shown(times: Int) = repeat(times) { dataStore.edit { it.incrementLaunchCount() } }

    /** The rating status the stored state gives now, or nothing when the reminder is filtered out. */
    private suspend fun status(): List<RatingStatus?> {
        val out = mutableListOf<RatingStatus?>()
        // take(1) ends the collection after the first snapshot, so status() returns instead of
        // waiting on the endless data flow.
        dataStore.data.take(1).collect(
            RatingPreferencesMapper(RatingNeverAskFilter(RatingCountOfShowFilter(RatingLiveTimeFilter(RatingStatusMapper { out += it }))))
        )
        return out
    }

    @Test
    fun noReminderBeforeALiveWasWatched() = runBlocking {
        // A cleared store has no watch time, so every reminder is held back.
        assertEquals(emptyList<RatingStatus?>(), status())
    }

    @Test
    fun firstReminderIsDueRightAfterALive() = runBlocking {
        liveWatched(0)
        assertEquals(listOf(RatingStatus(false)), status())
    }

    @Test
    fun secondReminderWaitsAWeekAndOffersNeverAskAgain() = runBlocking {
        shown(1)
        liveWatched(6)
        // After one show, a watch six days ago is too recent and yields null.
        assertEquals(listOf<RatingStatus?>(null), status())
        liveWatched(7)
        assertEquals(listOf(RatingStatus(true)), status())
    }

    @Test
    fun thirdReminderWaits23Days() = runBlocking {
        shown(2)
        liveWatched(22)
        assertEquals(listOf<RatingStatus?>(null), status())
        // After two shows, the gap grows to 23 days.
        liveWatched(23)
        assertEquals(listOf(RatingStatus(false)), status())
    }

    @Test
    fun neverAskAgainOrThreeShowsEndTheReminders() = runBlocking {
        // Reaching three shows, or setting the flag from markRatingShown, stops the reminder even
        // though the watch is 30 days old.
        liveWatched(30)
        shown(3)
        assertEquals(emptyList<RatingStatus?>(), status())
        dataStore.edit { it.clear() }
        liveWatched(30)
        dataStore.edit { it.markRatingShown() }
        assertEquals(emptyList<RatingStatus?>(), status())
    }
}
