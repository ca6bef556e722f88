package edu.welvedor.students.mvvm.resources

import edu.welvedor.students.mvvm.db.model.resources.ResourceEntity

/**
 * Data class representing the UI state of resources.
 */
data class ResourceUiState(
    val isLoading : Boolean = false,
    var resources : List<ResourceEntity> = emptyList(),
    val error : Boolean = false
) {
    /**
     * Clears the list on this instance itself instead of returning a copy.
     */
    fun emptyResources() {
        resources = emptyList()
    }
}
