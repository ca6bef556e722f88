package edu.welvedor.students.mvvm.utils.pagination

/**
 * Loads one page per loadNextItems call, starting at initialPage; the key of the page after it
 * comes from getNextKey. A call made while a page is still loading does nothing, and a failed page
 * keeps its key, so the next call asks for it again.
 */
class PaginationImpl<Key, Item : Any>(
    private val initialPage: Key,
    private val onLoading: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Result<List<Item>>,
    private val getNextKey: suspend (List<Item>) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit
) : Pagination<Key, Item> {

    private var currentKey = initialPage
    private var isLoading = false

    override suspend fun loadNextItems() {
        if (isLoading) return
        isLoading = true
        onLoading(true)
        try {
            val items = onRequest(currentKey).getOrElse {
                onError(it)
                return
            }
            currentKey = getNextKey(items)
            onSuccess(items, currentKey)
        } finally {
            isLoading = false
            onLoading(false)
        }
    }

    override fun reset() {
        currentKey = initialPage
    }
}
