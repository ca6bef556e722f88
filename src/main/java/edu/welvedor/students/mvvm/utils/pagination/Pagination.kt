/*
 * Declares a suspending load of the next items and a reset.
 */
package edu.welvedor.students.mvvm.utils.pagination

interface Pagination<Key, Item : Any> {

    suspend fun loadNextItems()
    fun reset()
}
