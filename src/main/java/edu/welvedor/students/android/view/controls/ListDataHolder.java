/*
 * Wraps one list item of any type with two separate flags that mark it as a header or footer row.
 * The flag setters return the same holder, so calls can be chained.
 */
package edu.welvedor.students.android.view.controls;

public class ListDataHolder<T> {

	private T     mItem;
	private boolean mIsHeader;
	private boolean mIsFooter;

	public ListDataHolder(T item) { this.mItem = item; }

	public ListDataHolder<T> setAsHeader(boolean isHeader) {
		mIsHeader = isHeader;
		return this;
	}

	public boolean isHeader() { return mIsHeader; }

	public boolean isFooter() { return mIsFooter; }

	public ListDataHolder<T> setAsFooter(boolean isFooter) {
		mIsFooter = isFooter;
		return this;
	}

	/**
	 * True whenever an item is held, even if the holder is also flagged as a header or footer.
	 */
	public boolean hasValidContent() { return mItem != null; }

	public T getItem() { return mItem; }

	public void setItem(T item) { mItem = item; }
}
