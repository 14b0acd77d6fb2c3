/*
 * Builds a vertical list with one row per inner list of NewLearnModel.Data. Each row gets a title
 * from its index and holds a DiscreteScrollView. The scroll view loops over that inner list
 * through a LearnHorizontalFragmentAdapter wrapped in an InfiniteScrollAdapter. Every bind creates
 * a fresh horizontal adapter whose counter total is the inner list's size.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import in.steptest.step.R;
import in.steptest.step.model.NewLearnModel;

import java.util.ArrayList;
import java.util.List;

public class LearnVerticalFragmentAdapter extends
        RecyclerView.Adapter<LearnVerticalFragmentAdapter.MyViewHolder> {

    /**
     * The outer index chooses the row title; each inner list becomes that row's cards.
     */
    private ArrayList<List<NewLearnModel.Data>> list;

    private Context context;

    private int pos=-1;

    private InfiniteScrollAdapter infiniteAdapter;

    public LearnVerticalFragmentAdapter(Context context, ArrayList<List<NewLearnModel.Data>> list) {
        this.context = context;
        this.list = list;
    }

    public LearnVerticalFragmentAdapter(Context context, ArrayList<List<NewLearnModel.Data>> list, int position) {
        this.context = context;
        this.list = list;
        this.pos = position;
    }

    /******
     * Get the size of the adapter list
     *****/
    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

            // The index fixes the title: 0 Listening, 1 Speaking, 2 Reading, 3 Writing, 4 Grammar,
            // 5 Vocabulary. Rows from index 6 onward get no title here.
            switch (position){
                case 0:
                    holder.title.setText("Listening");
                    break;
                case 1:
                    holder.title.setText("Speaking");
                    break;
                case 2:
                    holder.title.setText("Reading");
                    break;
                case 3:
                    holder.title.setText("Writing");
                    break;
                case 4:
                    holder.title.setText("Grammar");
                    break;
                case 5:
                    holder.title.setText("Vocabulary");
                    break;
            }

        // This flag on the holder stops the scroll listener from being registered again when the
        // same holder is bound a second time.
        if (!holder.scrollListenerAdded) {
        holder.scrollListenerAdded = true;
        holder.itemPicker.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {

            }




        });
        }


        // Wrapping the row's cards lets the picker scroll endlessly, and the field keeps only the
        // adapter from the most recent bind. Passing the inner list's size as totalCount makes the
        // counters run from "1 / n" to "n / n".
        infiniteAdapter = InfiniteScrollAdapter.wrap(new LearnHorizontalFragmentAdapter(context, list.get(position), list.get(position).size()));
        holder.itemPicker.setAdapter(infiniteAdapter);
        // Lets a fling move past several cards instead of just one. ScaleTransformer shrinks the
        // cards away from the centre down to 80 percent of full size.
        holder.itemPicker.setSlideOnFling(true);
        holder.itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale((float) 0.8)
                .build());

        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    public LearnVerticalFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_learnforth_vertical, parent, false);

        return new MyViewHolder(itemView);
    }






    /********
     * view holder class for define Views*****
     *********/
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private DiscreteScrollView itemPicker;
        private TextView title;
        private ImageView completed;
        private Button next;
        private boolean scrollListenerAdded;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemPicker = itemView.findViewById(R.id.picker);
            // The picker starts with no adapter, and onBindViewHolder sets the real one.
            itemPicker.setAdapter(null);
            title = itemView.findViewById(R.id.tv_title);
            next = itemView.findViewById(R.id.next);


        }

    }








    @Override
    public long getItemId(int position) {
        return position;
    }




    /**
     * With a unique view type per position, a holder is bound only at its own position, so titles
     * and pickers are not carried from one row to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
