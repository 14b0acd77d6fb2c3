/*
 * Lists words as tappable rows; each tap reports the word and a running tap count to a listener,
 * then removes that row. The count resets once the list has been emptied through its first row.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.interfaces.OnSingleClickListener;
import in.steptest.step.utility.interfaces.RecyclerViewClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class WorkoutWriteAdapter extends RecyclerView.Adapter<WorkoutWriteAdapter.CustomHolder> {

    Context context;
    int clickCount = 0;
    ArrayList items;
    /**
     * Static, so every instance shares one listener and the most recently constructed adapter's
     * listener receives taps from all of them.
     */
    private static RecyclerViewClickListener itemListener;

    public WorkoutWriteAdapter(Context context, ArrayList<String> items, RecyclerViewClickListener listener){
        this.context = context;
        this.items = items;
        itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomHolder holder, final int position) {

        holder.q.setText((String)items.get(position));

        // The handler keeps the position from bind time, so the range notify below is what rebinds
        // later rows with their shifted positions. For example, tapping "b" in [a, b, c] reports
        // ("b", 1) and leaves [a, c], and "c" rebinds at position 1.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try{
                    Logger.INSTANCE.d("CountAdapter", clickCount+" "+holder.q.getText().toString());
                    clickCount++;

                    itemListener.recyclerViewListClicked((String) items.get(position), clickCount);

                    // Removal happens after the listener call, so the listener still sees the
                    // tapped word in the list.
                    items.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, items.size());

                    if(items.size() == 0){
                        // With the list empty getItemCount() is 0, so this only holds when the
                        // last tapped row was at position 0.
                        if(position == getItemCount()) {
                            clickCount = 0;
                            Logger.INSTANCE.d("CountLastPosition", clickCount+"");
                        }
                    }
                }catch (Exception e){
                    Logger.INSTANCE.e("error", Arrays.toString(e.getStackTrace()));
                }

            }
        });
    }

    @NonNull
    @Override
    public CustomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.single_small_question_layout, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class CustomHolder extends RecyclerView.ViewHolder {
        TextView q;

        public CustomHolder(@NonNull View itemView) {
            super(itemView);

            q = itemView.findViewById(R.id.single_small_question);

        }

    }
}
