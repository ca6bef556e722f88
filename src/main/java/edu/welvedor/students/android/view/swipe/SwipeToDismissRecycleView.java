/*
 * Wraps a RecyclerView of StudentEngagementEntity rows, each in one of three states: normal,
 * selected (by a swipe or a tap on the row) or deleted (by a tap on a delete icon of a selected
 * row). Selection and deletion live in two lists shared by the adapter, the swipe callback and
 * getItemsToRemove. Every state change calls notifyItemChanged, so onBindViewHolder redraws the
 * row from those lists rather than keeping state in views. Each bind ends with setButtonState, so
 * the submit button's look follows whether any row is deleted.
 */
package edu.welvedor.students.android.view.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwipeToDismissRecycleView {

    /**
     * The adapter's data; its order gives adapter positions, and it is the caller's own list since
     * the constructor assigns it without copying.
     */
    private List<StudentEngagementEntity> items;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Holds the direction of the last completed swipe. It is shared by every row, so it decides
     * which edge the delete icon uses on all selected rows. 4 is
     * ItemTouchHelper.LEFT.
     */
    private int mSwipeDir=4;
    private Button mBsubmit;
    /**
     * Rows confirmed for removal; undo takes a row out again. Membership is tested with contains,
     * so it depends on StudentEngagementEntity equality, and a row may be in both this list and
     * mItemsSelected.
     */
    private List<StudentEngagementEntity >mItemsDeleted=new ArrayList<>();
    /**
     * Rows toggled on by a swipe or tap; a second swipe or tap on the same row takes it out.
     */
    private List<StudentEngagementEntity>mItemsSelected=new ArrayList<>();
    /**
     * Static so the static TestViewHolder, which has no outer instance, can load its animation;
     * each constructor call overwrites it.
     */
    private static Context mActivity;

    /**
     * The adapter is set before setUpItemTouchHelper, because onSwiped reads the adapter back from
     * mRecyclerView and casts it.
     */
    public SwipeToDismissRecycleView(View view, Context activity, List<StudentEngagementEntity> contactList, Button bSubmit){
        items=contactList;
        mContext=activity;
         mBsubmit=bSubmit;
        mActivity=activity;
      mRecyclerView=view.findViewById(R.id.recyclerView);
        Log.d("SwipeToDismissRView ","contactlist="+contactList.toString());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TestAdapter testAdapter=new TestAdapter();
        mRecyclerView.setAdapter(testAdapter);
        mRecyclerView.setHasFixedSize(true);
        setUpItemTouchHelper();
    }
    /**
     * Maps deleted rows to entity ids in the order they were deleted, e.g. deleting ids 12 then 5
     * gives [12, 5]; an empty list when nothing is deleted.
     */
    public List<Integer> getItemsToRemove(){
        List<Integer> list=new ArrayList<>();
        for (int i=0; i<mItemsDeleted.size(); i++){
            list.add(mItemsDeleted.get(i).getEntityId());
        }
        return list;
    }
    /**
     * With at least one deleted row the button is highlighted and clickable; otherwise it is
     * greyed and unclickable.
     */
    public void setButtonState(){
        if(mItemsDeleted.size()>0){
            mBsubmit.setBackgroundColor(mActivity.getResources().getColor(R.color.wgu_butter));
            mBsubmit.setTextColor(mActivity.getResources().getColor(R.color.wgu_navy));
            mBsubmit.setClickable(true);
        }else {
            mBsubmit.setClickable(false);
            mBsubmit.setBackgroundColor(mActivity.getResources().getColor(R.color.palette_silver));
            mBsubmit.setTextColor(mActivity.getResources().getColor(R.color.wgu_white));
        }
    }
    private void setUpItemTouchHelper(){
        // Drag directions are 0, so rows cannot be dragged; swipes work both ways.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback=new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {



            // Built once on the first onChildDraw and reused for every row after that.
            Drawable background;
            boolean initiated;
            private void init(){
                background=new ColorDrawable(mContext.getResources().getColor(R.color.wgu_failed_red) );
                initiated=true;
            }
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // swipeItem toggles the row's selection and rebinds it, so the swiped row is
                // redrawn in its new state instead of leaving the list.
                int position=viewHolder.getAdapterPosition();
                TestAdapter testAdapter=(TestAdapter) mRecyclerView.getAdapter();
                Log.d("SwipeDebug"," swipe dir = "+swipeDir);
                // Stored before swipeItem so the rebind it triggers already sees this swipe's
                // direction.
                mSwipeDir=swipeDir;


                testAdapter.swipeItem(position);


            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {




                  View itemView=viewHolder.itemView;
                    Log.d("onChildDraw","item view "+itemView);
                    int adapterPos=viewHolder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, a holder with no current item, so nothing is
                    // drawn for it.
                    if(adapterPos==-1){
                        return;
                    }

                    if (!initiated){
                        init();

                    }


                    // Red background grows from the edge the item is swiped away from
                    if(dX<0){
                        // dX is negative on a left swipe, e.g. right edge 1080 and dX -200 paints
                        // red from x 880 to 1080.
                        background.setBounds(itemView.getRight()+(int)dX, itemView.getTop(),itemView.getRight(),itemView.getBottom());


                        background.draw(c);

                    }
                    else {
                        // dX zero or positive paints from the left edge to left + dX, e.g. 0 to
                        // 150 for dX 150.
                        background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft()+ (int) dX, itemView.getBottom());

                        background.draw(c);
                    }
                        // Called after the background so the translated row is drawn on top of the
                        // red strip.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);


            }
        };
       ItemTouchHelper itemTouchHelper=new ItemTouchHelper(simpleItemTouchCallback);
       itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }
    /**
     * Views of one row, looked up once when the row layout is inflated and reused as the holder is
     * recycled.
     */
    static class TestViewHolder extends RecyclerView.ViewHolder{
        private TextView titleTextView;
        private Button undoButton;
        private Button bDeleted;
        private ImageView bDeleteIconRight;
        private ImageView bDeleteIconLeft;
        private RelativeLayout rlBackground;
        private Animation slideOut;
        private ImageView ivCircle;


        public TestViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_early_learning, parent,false));
            titleTextView=(TextView) itemView.findViewById(R.id.title_text_view);
            undoButton=(Button) itemView.findViewById(R.id.undo_button);
            bDeleted=itemView.findViewById(R.id.bDeleted);
            bDeleteIconRight=itemView.findViewById(R.id.ivDeleteIconRight);
            bDeleteIconLeft=itemView.findViewById(R.id.ivDeleteIconLeft);
            rlBackground=itemView.findViewById(R.id.rlBackgroundItemRV);
            slideOut=AnimationUtils.loadAnimation(mActivity,R.anim.right_slide_out);
            ivCircle=itemView.findViewById(R.id.ivCircle);


        }
    }
     class TestAdapter extends RecyclerView.Adapter{


        private Handler handler=new Handler();
        HashMap<String, Runnable> pendingRunnables=new HashMap<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TestViewHolder(parent);
        }

        @SuppressLint("RestrictedApi")
        @SuppressWarnings("RestrictedApi")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final TestViewHolder viewHolder=(TestViewHolder) holder;
            StudentEngagementEntity item=items.get(position);
            // Holders are recycled, so any earlier animation and clickability are reset before the
            // branches below set every view for this row's state.
            viewHolder.rlBackground.clearAnimation();
            viewHolder.rlBackground.setClickable(false);

            Log.d("deleted items =",mItemsDeleted.toString()+" item selected = "+item );



            // Only rows not yet deleted get a tap listener; a tap plays the slide-out and after
            // 200 ms toggles selection the same way a swipe does.
            if(!mItemsDeleted.contains(item)){
                Log.d(" inside "," item selected isn't inside delted items");
                viewHolder.rlBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewHolder.rlBackground.startAnimation(viewHolder.slideOut);
                        Handler handler=new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the position captured when this row was bound.
                                swipeItem(position);

                            }
                        },200);


                    }
                });
            }

            // Deleted is checked before selected, so a row in both lists shows the red deleted
            // view with undo.
            if (mItemsDeleted.contains(item)) {

                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                viewHolder.titleTextView.setVisibility(View.GONE);
                viewHolder.bDeleted.setVisibility(View.VISIBLE);
                viewHolder.undoButton.setVisibility(View.VISIBLE);
                viewHolder.bDeleted.setTextColor(Color.WHITE);
                viewHolder.ivCircle.setVisibility(View.GONE);
                viewHolder.undoButton.setTextColor(Color.WHITE);
                viewHolder.bDeleteIconRight.setVisibility(View.GONE);
                viewHolder.bDeleteIconLeft.setVisibility(View.GONE);
                viewHolder.undoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Runnable pendingRunnable = pendingRunnables.get(item);
                        pendingRunnables.remove(item);
                        if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable);
                        // Removing from both lists returns the row to the normal state, not to
                        // selected.
                        mItemsDeleted.remove(item);
                        mItemsSelected.remove(item);



                        notifyItemChanged(items.indexOf(item));
                    }
                });
            } else if (mItemsSelected.contains(item)) {

                // Uses the shared last swipe direction: after a left swipe the right icon shows,
                // otherwise the left, so every selected row rebound now takes the latest
                // direction.
                if(mSwipeDir==4){
                    viewHolder.bDeleteIconLeft.setVisibility(View.GONE);
                    viewHolder.bDeleteIconRight.setVisibility(View.VISIBLE);


                }
                else {
                    viewHolder.bDeleteIconLeft.setVisibility(View.VISIBLE);
                    viewHolder.bDeleteIconRight.setVisibility(View.GONE);
                }
                viewHolder.titleTextView.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                viewHolder.titleTextView.setVisibility(View.VISIBLE);
                viewHolder.titleTextView.setText(item.getTitle());
                viewHolder.ivCircle.setVisibility(View.GONE);
                viewHolder.undoButton.setVisibility(View.GONE);
                viewHolder.bDeleted.setVisibility(View.GONE);
                viewHolder.undoButton.setOnClickListener(null);
                // Both icons act alike: mark the row deleted and rebind it at its current index,
                // which switches it to the deleted view.
                viewHolder.bDeleteIconRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemsDeleted.add(item);

                        notifyItemChanged(items.indexOf(item));


                    }
                });
                viewHolder.bDeleteIconLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mItemsDeleted.add(item);

                        notifyItemChanged(items.indexOf(item));


                    }
                });
            } else {
                // Normal state: title in black with the circle, and every delete and undo control
                // hidden.
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
                viewHolder.titleTextView.setVisibility(View.VISIBLE);
                viewHolder.ivCircle.setVisibility(View.VISIBLE);
                viewHolder.titleTextView.setText(item.getTitle());
                viewHolder.bDeleteIconLeft.setVisibility(View.GONE);
                viewHolder.bDeleteIconRight.setVisibility(View.GONE);
                viewHolder.undoButton.setVisibility(View.GONE);
                viewHolder.titleTextView.setTextColor(Color.BLACK);

                viewHolder.bDeleted.setVisibility(View.GONE);
                viewHolder.undoButton.setOnClickListener(null);
            }
           // Runs after each bind, so the button tracks mItemsDeleted without a separate listener.
           setButtonState();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Toggles only mItemsSelected, e.g. swiping row 3 once selects it and again deselects it;
         * either way only that position is rebound, and mItemsDeleted is untouched.
         */
        public void swipeItem(int position){

            StudentEngagementEntity item=items.get(position);

            if(!mItemsSelected.contains(item)){

                mItemsSelected.add(item);
                notifyItemChanged(position);
            }
            else {
                mItemsSelected.remove(item);
                notifyItemChanged(position);
            }
        }
    }
}
