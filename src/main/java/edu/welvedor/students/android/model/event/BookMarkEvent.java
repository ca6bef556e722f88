/*
 * Wraps a single BookmarkEntity given at construction. The getter and setter return and replace
 * that same reference without copying it.
 */
package edu.welvedor.students.android.model.event;

import edu.welvedor.students.android.model.entity.course.BookmarkEntity;

public class BookMarkEvent {
    private BookmarkEntity bookmarkEntity;

    public BookMarkEvent(BookmarkEntity bookmarkEntity) {
        this.bookmarkEntity = bookmarkEntity;
    }

    public BookmarkEntity getBookmarkEntity() {
        return bookmarkEntity;
    }

    public void setBookmarkEntity(BookmarkEntity bookmarkEntity) {
        this.bookmarkEntity = bookmarkEntity;
    }
}
