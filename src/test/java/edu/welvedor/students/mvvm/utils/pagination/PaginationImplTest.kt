/*
 * Wires PaginationImpl to callbacks that record into lists. onSuccess stores newKey in page, and
 * getNextKey reads it back as page + 1. JUnit builds a new instance per test, so the lists and
 * page start fresh.
 */
package edu.welvedor.students.mvvm.utils.pagination

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Paging as the notifications list drives it: page keys from the caller's page + 1. */
class PaginationImplTest {

    private val requested = mutableListOf<Int>()
    private val shown = mutableListOf<String>()
    private val loading = mutableListOf<Boolean>()
    private val errors = mutableListOf<String?>()
    private var page = 0
    /**
     * Swapped within a test to make a page fail or succeed.
     */
    private var answer: (Int) -> Result<List<String>> = { Result.success(listOf("item$it")) }

    private val pagination = PaginationImpl<Int, String>(
        initialPage = 0,
        onLoading = { loading += it },
        onRequest = { requested += it; answer(it) },
        getNextKey = { page + 1 },
        onError = { errors += it?.message },
        onSuccess = { items, newKey -> shown += items; page = newKey }
    )

    @Test
    fun pagesLoadInTurnAndResetStartsAgain() = runTest {
        pagination.loadNextItems()
        pagination.loadNextItems()
        // Traced: key 0 loads, onSuccess stores page = 1; key 1 loads next.
        assertEquals(listOf(0, 1), requested)
        assertEquals(listOf("item0", "item1"), shown)
        // Each load reports true before the request and false after it.
        assertEquals(listOf(true, false, true, false), loading)

        pagination.reset()
        // reset returns to initialPage 0, but page is test state, so it is cleared by hand.
        page = 0
        pagination.loadNextItems()
        assertEquals(listOf(0, 1, 0), requested)
    }

    @Test
    fun aFailedPageIsReportedAndAskedForAgain() = runTest {
        pagination.loadNextItems()
        answer = { Result.failure(IllegalStateException("offline")) }
        pagination.loadNextItems()
        // The failure is reported once and nothing is shown for it.
        assertEquals(listOf("offline"), errors)
        assertEquals(listOf("item0"), shown)
        assertEquals(false, loading.last())

        answer = { Result.success(listOf("item$it")) }
        pagination.loadNextItems()
        // The failed key 1 is asked for again because the key did not advance.
        assertEquals(listOf(0, 1, 1), requested)
        assertEquals(listOf("item0", "item1"), shown)
    }

    @Test
    fun aCallWhileAPageIsLoadingAsksForNothing() = runTest {
        // Holds the first request suspended until completed.
        val gate = CompletableDeferred<Unit>()
        val slow = PaginationImpl<Int, String>(
            initialPage = 0,
            onLoading = {},
            onRequest = { requested += it; gate.await(); Result.success(listOf("item$it")) },
            getNextKey = { page + 1 },
            onError = {},
            onSuccess = { items, newKey -> shown += items; page = newKey }
        )
        val first = launch { slow.loadNextItems() }
        // Runs the launched load up to gate.await, so it is still loading.
        runCurrent()
        // Returns without a request while the first is in flight.
        slow.loadNextItems()
        gate.complete(Unit)
        first.join()
        assertEquals(listOf(0), requested)
        assertEquals(listOf("item0"), shown)
    }
}
