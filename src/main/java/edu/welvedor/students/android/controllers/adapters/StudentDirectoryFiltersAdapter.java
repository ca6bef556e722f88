/*
 * Shows directory filters as an expandable list: collapsible group headers, each holding checkbox
 * rows for tag values, with checkbox changes broadcast on the default EventBus. A factory turns a
 * map of tag category to occurrences into Parent groups of Child rows. The second factory also
 * puts a group built from current courses, under the key "courseCodes", in first place and drops
 * the courseCodes and courseTitles map entries. Checked state lives in one map shared by all child
 * rows, so recycled rows rebind correctly, and checkFilter/uncheckFilter let outside code change
 * that state and redraw.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.dto.student.directory.TagDTO;
import edu.welvedor.students.android.model.dto.student.directory.TagOccurrenceDTO;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity;
import edu.welvedor.students.android.model.event.studentdirectory.DirectoryFilterEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.greenrobot.eventbus.EventBus;

public class StudentDirectoryFiltersAdapter extends ExpandableRecyclerAdapter<StudentDirectoryFiltersAdapter.ParentViewHolder, StudentDirectoryFiltersAdapter.ChildViewHolder> {

    /**
     * Keyed by occurrence name, not by category, so same-named rows in different groups share one
     * state. A missing key reads as unchecked; unticking a row stores false, while uncheckFilter
     * removes the key, and both display the same.
     */
    private HashMap<String, Boolean> mCheckedMap = new HashMap<>();

    /**
     * tagTitle keeps the raw map key, which is sent as the category in filter events; prettyTitle
     * is only for display.
     */
    public static class Parent implements ParentListItem{

        public String tagTitle;
        public String prettyTitle;
        public List<Child> children;

        public Parent(String prettyTitle, String tagTitle, List<Child> children){
            this.children = children;
            this.prettyTitle = prettyTitle;
            this.tagTitle = tagTitle;
        }


        @Override
        public List<?> getChildItemList() {
            return children;
        }

        @Override
        public boolean isInitiallyExpanded() {
            // Every group starts collapsed.
            return false;
        }
    }

    /**
     * Carries its group's raw tagTitle so the posted TagDTO can name the category without a lookup
     * to the parent.
     */
    public static class Child{

        public String tagTitle;
        public String prettyTitle;
        public TagOccurrenceDTO tagOccurrenceDTO;

        public Child(String tagTitle, String prettyTitle, TagOccurrenceDTO tagOccurrenceDTO ){
            this.tagTitle = tagTitle;
            this.tagOccurrenceDTO = tagOccurrenceDTO;
            this.prettyTitle = prettyTitle;
        }

    }

    /**
     * Private, so adapters are only built through the newInstance factories.
     */
    private StudentDirectoryFiltersAdapter(Context context, List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        this.context = context;
    }

    /**
     * Group order follows the map's own iteration order, and child order follows each list.
     */
    public static StudentDirectoryFiltersAdapter newInstance(Context context, Map<String, List<TagOccurrenceDTO>> filterResults){

        List<Parent> filterGroups = new ArrayList<Parent>();

        for (Map.Entry<String, List<TagOccurrenceDTO>> entry : filterResults.entrySet())
        {
            Parent parent = new Parent(titleToPrettyString(entry.getKey()), entry.getKey(), new ArrayList<Child>());
            for( TagOccurrenceDTO child : entry.getValue()){
                parent.children.add(new Child(parent.tagTitle, child.getName(), child));
            }
            filterGroups.add(parent);
        }

        return new StudentDirectoryFiltersAdapter(context, filterGroups);
    }

    public static StudentDirectoryFiltersAdapter newInstance(Context context, Map<String, List<TagOccurrenceDTO>> filterResults, List<V2TermCourseEntity> currentCourses){

        List<Parent> filterGroups = new ArrayList<Parent>();

        //Add current course filters first
        List<Child> currentCourseChildren = new ArrayList<Child>();
        for( V2TermCourseEntity currentCourse : currentCourses){
            // The synthetic occurrence's name is the bare course code, which becomes the
            // checked-state key and the posted tag text, while the row label below adds the course
            // title.
            TagOccurrenceDTO tagOccurrenceDTO = new TagOccurrenceDTO(currentCourse.getCourseCode(), 0L);
            currentCourseChildren.add(new Child("courseCodes",currentCourse.getCourseCode() + " " + currentCourse.getTitle(), tagOccurrenceDTO));
        }
        // This group is added even when currentCourses is empty, giving a header with no children.
        Parent currentCourseParent = new Parent(context.getString(R.string.activity_student_directory_current_courses), "courseCodes",currentCourseChildren);
        filterGroups.add(currentCourseParent);

        //Add a filter group for each entry in the filter Results (excluding course codes and course titles that were handled above)
        for (Map.Entry<String, List<TagOccurrenceDTO>> entry : filterResults.entrySet())
        {
            // Matching ignores case, so keys such as "courseCodes" or "CourseTitles" are skipped
            // in favour of the current-courses group above.
            if(!entry.getKey().equalsIgnoreCase("coursecodes") && !entry.getKey().equalsIgnoreCase("coursetitles")) {
                Parent parent = new Parent(titleToPrettyString(entry.getKey()), entry.getKey(), new ArrayList<Child>());
                for (TagOccurrenceDTO child : entry.getValue()) {
                    parent.children.add(new Child(parent.tagTitle, child.getName(), child));
                }
                filterGroups.add(parent);
            }
        }

        return new StudentDirectoryFiltersAdapter(context, filterGroups);
    }

    /**
     * Example: "courseCodes" splits into "course" and "Codes", is joined as "course Codes " and
     * trimmed, then capitalizeFully gives "Course Codes".
     */
    private static String titleToPrettyString(String title){
        String[] words=StringUtils.splitByCharacterTypeCamelCase(title);
        String spacedWords = "";
        for(int i = 0; i< words.length; i++) {
            spacedWords += words[i]+" ";
        }
        return WordUtils.capitalizeFully(spacedWords.trim());
    }

    private final Context context;

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_filter_group, parentViewGroup, false);
        return new ParentViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.item_filter, childViewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        parentViewHolder.bind((Parent) parentListItem);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int position, Object childListItem) {
        childViewHolder.bind(((Child) childListItem));
    }

    /**
     * The key is the tag text, which must equal the occurrence name a row looks up for that row to
     * redraw unchecked. notifyDataSetChanged rebinds every visible row.
     */
    public void uncheckFilter(TagDTO tagDTO){
        mCheckedMap.remove(tagDTO.getTagText());
        notifyDataSetChanged();
    }

    /**
     * Lets a filter chosen outside this list show as ticked. Rebinding uses setChecked with the
     * listener detached, so no event is posted back.
     */
    public void checkFilter(TagDTO tagDTO){
        mCheckedMap.put(tagDTO.getTagText(), true);
        notifyDataSetChanged();
    }

    public class ParentViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {

        public ImageView ivArrow;
        public TextView tvText;

        public ParentViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tvText);
            ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        }

        public void bind(final Parent parent){

            tvText.setText(parent.prettyTitle);
            // Rotation is set directly from the holder's expansion state so a recycled header
            // shows its own arrow: 180 when expanded, 0 when collapsed.
            ivArrow.clearAnimation();

            if( isExpanded())
                ivArrow.setRotation(180.0f);
            else
                ivArrow.setRotation(0.0f);

            // Both the row and the arrow route through handleExpansion.
            // shouldItemViewClickToggleExpansion returns false so the library does not also toggle
            // on the row click, which would undo the change.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleExpansion();
                }
            });

            ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleExpansion();
                }
            });
        }

        /**
         * Toggles the group and then animates the arrow over 200 ms. Expanding rotates to -180,
         * which looks the same as the 180 used in bind.
         */
        public void handleExpansion(){
            if( isExpanded() ) {
                collapseView();

                // Posting queues the animation on the arrow's message queue, so it starts after
                // collapseView has returned.
                ivArrow.post(new Runnable() {
                    @Override
                    public void run() {
                        ivArrow.animate()
                                .rotation(0.0f)
                                .setDuration(200)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }
                });
            } else {
                expandView();

                ivArrow.post(new Runnable() {
                    @Override
                    public void run() {
                        ivArrow.animate()
                                .rotation(-180.0f)
                                .setDuration(200)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .start();
                    }
                });
            }
        }

        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }

    public class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

        public TextView tvText;
        public AppCompatCheckBox cbCheck;

        public ChildViewHolder(View itemView) {
            super(itemView);

            tvText = (TextView) itemView.findViewById(R.id.tvText);
            cbCheck = (AppCompatCheckBox) itemView.findViewById(R.id.cbCheck);
        }

        public void bind(final Child child){
            tvText.setText(child.prettyTitle);

            // Detaching first keeps the setChecked call below from firing the old row's listener,
            // which would write to mCheckedMap and post a spurious event.
            cbCheck.setOnCheckedChangeListener(null);

            // A null entry means the tag was never checked or was removed by uncheckFilter.
            boolean checked = mCheckedMap.get(child.tagOccurrenceDTO.getName()) != null ? mCheckedMap.get(child.tagOccurrenceDTO.getName()) : false;
            cbCheck.setChecked(checked);

            cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // State is stored before the event is posted, so a handler that triggers a
                    // redraw already sees the new value.
                    mCheckedMap.put(child.tagOccurrenceDTO.getName(), isChecked);

                    DirectoryFilterEvent.Action action = isChecked ? DirectoryFilterEvent.Action.ADD : DirectoryFilterEvent.Action.REMOVE;
                    // ADD on tick and REMOVE on untick. The tag pairs the occurrence name with the
                    // group's raw key, for example a course code with "courseCodes".
                    EventBus.getDefault().post(new DirectoryFilterEvent(new TagDTO(child.tagOccurrenceDTO.getName(), child.tagTitle), action, DirectoryFilterEvent.Type.FILTER));
                }
            });
        }
    }
}
