/*
 * Exception that gathers several WGUException instances into one list and counts as recoverable
 * only when each gathered one is.
 */
package edu.welvedor.students.android.utility.exception;

import java.util.ArrayList;
import java.util.List;

public class WGUMultiException extends WGUException {
	List<WGUException> exceptionList = new ArrayList<WGUException>();
	
	public WGUMultiException(){
		super();
	}
	
	public void addException(WGUException e){
		exceptionList.add(e);
	}
	
	/**
	 * Replaces the list outright, so earlier entries are dropped and later adds go into the
	 * caller's list.
	 */
	public void setExceptionList(List<WGUException> exceptionList){
		this.exceptionList = exceptionList;
	}
	
	public List<WGUException> getExceptionList(){
		return this.exceptionList;
	}

	@Override
	public boolean isRecoverable() {
		// Starts at true, so an empty list reports recoverable; the first unrecoverable entry ends
		// the scan.
		boolean recoverable = true;
		
		
		for (WGUException e : exceptionList){
			if (!e.isRecoverable()){
				recoverable = false;
				break;
			}
		}
		
		return recoverable;
	}
}
