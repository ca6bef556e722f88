package edu.welvedor.students.android.model.dto.student.directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchDTO {

    /**
     * Lists start empty so a default-constructed search sends empty arrays rather than leaving the
     * keys out.
     */
    @SerializedName(value = "filterTags")
    @Expose
    private List<TagDTO> filterTags = new ArrayList<>();

    @SerializedName(value = "pageNumber")
    @Expose
    private long pageNumber;

    @SerializedName(value = "searchTags")
    @Expose
    private List<TagDTO> searchTags = new ArrayList<>();

    @SerializedName(value = "sortingOrder")
    @Expose
    private List<SortOrderDTO> sortingOrder = new ArrayList<>();

    /**
     * Normal constructors
     */
    public SearchDTO() {
    }

    /**
     * This constructor leaves sortingOrder as the empty default list.
     */
    public SearchDTO(List<TagDTO> searchTags, List<TagDTO> filterTags, long pageNumber) {
        // The caller's lists are stored by reference and not copied; null is stored as given.
        this.searchTags = searchTags;
        this.filterTags = filterTags;
        this.pageNumber = pageNumber;
    }

    public SearchDTO(List<TagDTO> searchTags, List<TagDTO> filterTags, List<SortOrderDTO> sortingOrder, long pageNumber) {
        this.searchTags = searchTags;
        this.filterTags = filterTags;
        this.sortingOrder = sortingOrder;
        this.pageNumber = pageNumber;
    }

    public List<TagDTO> getFilterTags() {
        return filterTags;
    }

    public void setFilterTags(List<TagDTO> filterTags) {
        this.filterTags = filterTags;
    }

    public long getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<TagDTO> getSearchTags() {
        return searchTags;
    }

    public void setSearchTags(List<TagDTO> searchTags) {
        this.searchTags = searchTags;
    }

    public List<SortOrderDTO> getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(List<SortOrderDTO> sortingOrder) {
        this.sortingOrder = sortingOrder;
    }


    /**
     * Builder object to make it so you don't have to provide all the specifics
     * unless you want to
     */
    public static class Builder {

        private List<TagDTO> mSearchTags = new ArrayList<>();
        private List<TagDTO> mFilterTags = new ArrayList<>();
        private List<SortOrderDTO> mSortingOrder = new ArrayList<>();
        /**
         * Stays 0 if withPage is never called.
         */
        private long mPageNumber;

        /**
         * Adds a search tag
         */
        public Builder addSearchTag(TagDTO searchTag) {
            // The tag is appended as given; duplicates and null are not filtered out.
            mSearchTags.add(searchTag);
            return this;
        }

        /**
         * Adds a collection of search tags
         */
        public Builder addSearchTags(Collection<TagDTO> searchTags) {
            // addAll throws NullPointerException when passed a null collection.
            mSearchTags.addAll(searchTags);
            return this;
        }

        /**
         * Adds a new search tag by the string value of said tag. It assumes
         * that the tag value is of a string type
         */
        public Builder addSearchTag(String tag) {
            return addSearchTag(new TagDTO(tag, "string"));
        }

        /**
         * Adds a filter tag
         */
        public Builder addFilterTag(TagDTO filterTag) {
            mFilterTags.add(filterTag);
            return this;
        }

        /**
         * Adds a collection of filter tags
         */
        public Builder addFilterTags(Collection<TagDTO> filterTags) {
            // addAll throws NullPointerException when passed a null collection.
            mFilterTags.addAll(filterTags);
            return this;
        }

        /**
         * Adds the sort of 'score' desc
         */
        public Builder sortByRelevance() {
            // Each call appends another entry, so calling it twice adds the same sort twice.
            mSortingOrder.add(new SortOrderDTO(SortOrderDTO.Field.RELEVANCE, SortOrderDTO.Order.DESCENDING));
            return this;
        }

        /**
         * Adds a sort order
         */
        public Builder addSortOrder(SortOrderDTO sortOrder) {
            mSortingOrder.add(sortOrder);
            return this;
        }

        /**
         * Adds a collection of sort orders
         */
        public Builder addSortingOrders(Collection<SortOrderDTO> sortOrder) {
            mSortingOrder.addAll(sortOrder);
            return this;
        }

        /**
         * Specifies which page
         */
        public Builder withPage(long pageNumber) {
            mPageNumber = pageNumber;
            return this;
        }

        /**
         * Actually builds the search object
         */
        public SearchDTO build() {
            // Passes the builder's own lists, not copies: adding to the builder after build() also
            // changes the built object, and repeated builds share the same lists.
            return new SearchDTO(mSearchTags, mFilterTags, mSortingOrder, mPageNumber);
        }


    }

}
