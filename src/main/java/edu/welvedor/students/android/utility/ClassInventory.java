/*
 * Keeps a list of Class objects and answers whether a given object is an instance of any of them.
 * Classes can be added and removed after construction.
 */
package edu.welvedor.students.android.utility;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassInventory {

    // ============================================================================================
    // Constants
    // ============================================================================================

    public static final String TAG = "ClassInventory";

    // ============================================================================================
    // Members
    // ============================================================================================

    private final List<Class> mList = new ArrayList<>();

    // ============================================================================================
    // Constructor
    // ============================================================================================

    public ClassInventory() {

    }

    /**
     * Calling it with no arguments leaves the list empty. The list keeps duplicates, so a class
     * passed twice is stored twice.
     */
    public ClassInventory(final Class... classes) {
        mList.addAll(Arrays.asList(classes));
    }

    // ============================================================================================
    // Methods
    // ============================================================================================

    public void add(Class clazz) {
        mList.add(clazz);
    }

    /**
     * Removes only the first occurrence, so a class added twice still matches after one removal.
     */
    public void remove(Class clazz) {
        mList.remove(clazz);
    }

    /**
     * Despite its name, this returns nothing and does the same removal as remove.
     */
    public void getmList(Class clazz) {
        mList.remove(clazz);
    }

    /**
     * Uses isInstance, so subclasses of a listed class also match. A null object or an empty list
     * gives false.
     */
    public boolean hasMatchForObject(Object object) {
        Log.d(TAG, String.format("hasMatchForObject(object = %s)", object));
        for (Class clazz : mList) {
            if (clazz.isInstance(object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the backing list itself, so a caller's changes to it change what hasMatchForObject
     * checks.
     */
    public List<Class> getList() {
        return this.mList;
    }
}
