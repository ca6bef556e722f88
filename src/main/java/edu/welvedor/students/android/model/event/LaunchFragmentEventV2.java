package edu.welvedor.students.android.model.event;

import edu.welvedor.students.android.controllers.fragments.BaseFragment;

/**
 * Fragment event, that triggers a new fragment to be launched, will allow to get the current
 * fragment and the new adopted one in can be another child fragment.
 * <p>
 * the operation by default will be a replacement, if that is not what is wished please set
 * doAdd to true - also we can preserve in the backstack or not
 * the current fragment with addToBackStack
 */
public class LaunchFragmentEventV2 {

    // ============================================================================================
    // Members
    // ============================================================================================

    // The fragment instance
    private final BaseFragment newFragment;

    // Holds ref to the old fragment
    private final BaseFragment currentFragment;

    // The tag
    private final String tag;

    // Group name
    private final String addToGroupByName;

    // Group name in case we need to perform cleanup
    private final String deleteGroupByName;

    // Indicates if we want to preserve the backstack
    boolean addToBackStack;

    // Tells if you are directly adding the fragment or doing a replacement operation
    boolean doAdd;

    // Whether the back stack should be popped immediately
    boolean popBackStackImmediate;

    // Id for the layout, in case we need to perform cleanups
    private final int idLayout;

    // ============================================================================================
    // Constructor
    // ============================================================================================

    private LaunchFragmentEventV2(Builder builder) {
        // Copies every Builder field once, so later changes to the builder do not reach an event
        // that is already built.
        newFragment = builder.newFragment;
        currentFragment = builder.currentFragment;
        tag = builder.tag;
        addToGroupByName = builder.addToGroupByName;
        deleteGroupByName = builder.deleteGroupByName;
        idLayout = builder.idLayout;
        // These three flags are neither private nor final, so code in this package can still
        // change them after build().
        addToBackStack = builder.addToBackStack;
        doAdd = builder.doAdd;
        popBackStackImmediate = builder.popBackStackImmediate;
    }


    // ============================================================================================
    // Builder
    // ============================================================================================

    public static Builder newBuilder() {
        // Starts with every field unset: fragments, tag and group names null, idLayout 0 and all
        // three flags false, which means a replace with no back stack entry.
        return new Builder();
    }

    public static final class Builder {
        private BaseFragment newFragment;
        private BaseFragment currentFragment;
        private String tag;
        private String addToGroupByName;
        private String deleteGroupByName;
        private int idLayout;
        private boolean addToBackStack;
        private boolean doAdd;
        private boolean popBackStackImmediate;

        /**
         * Used only by newBuilder(), which leaves the tag null because tag has no chained setter.
         */
        private Builder() {
        }

        public Builder(final BaseFragment newFragment) {
            this.newFragment = newFragment;
        }

        /**
         * A tag can only be set through a constructor, so use this one or Builder(String) when the
         * tag matters.
         */
        public Builder(final BaseFragment newFragment, final String tag) {
            this.newFragment = newFragment;
            this.tag = tag;
        }

        public Builder(final String tag) {
            this.tag = tag;
        }

        public Builder newFragment(BaseFragment val) {
            newFragment = val;
            return this;
        }

        public Builder currentFragment(BaseFragment val) {
            currentFragment = val;
            return this;
        }

        public Builder addToGroupByName(String val) {
            addToGroupByName = val;
            return this;
        }

        public Builder deleteGroupByName(String val) {
            deleteGroupByName = val;
            return this;
        }

        public Builder idLayout(int val) {
            idLayout = val;
            return this;
        }

        public Builder addToBackStack(boolean val) {
            addToBackStack = val;
            return this;
        }

        public Builder doAdd(boolean val) {
            doAdd = val;
            return this;
        }

        public Builder popBackStackImmediate(boolean val) {
            popBackStackImmediate = val;
            return this;
        }

        /**
         * Nothing is validated here; a missing newFragment or idLayout reaches whoever handles the
         * event.
         */
        public LaunchFragmentEventV2 build() {
            return new LaunchFragmentEventV2(this);
        }
    }

    public BaseFragment getNewFragment() {
        return newFragment;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the group to add to, not the group to delete.
     */
    public String getGroupByName() {
        return addToGroupByName;
    }

    public String getDeleteGroupByName() {
        return deleteGroupByName;
    }

    public int getIdLayout() {
        return idLayout;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    public boolean isDoAdd() {
        return doAdd;
    }

    public boolean isPopBackStackImmediate() {
        return popBackStackImmediate;
    }

    /**
     * True only for a non-null, non-empty name, so "" counts the same as no group.
     */
    public boolean isAddToGroup() {
        return (addToGroupByName != null && !addToGroupByName.isEmpty() && addToGroupByName.length() > 0);
    }

    /**
     * Same rule as isAddToGroup: a null or empty delete name means no group cleanup.
     */
    public boolean isGroupReadyToBeDeleted() {
        return (deleteGroupByName != null && !deleteGroupByName.isEmpty() && deleteGroupByName.length() > 0);
    }
}
