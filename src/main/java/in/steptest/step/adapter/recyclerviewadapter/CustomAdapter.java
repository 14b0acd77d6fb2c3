/*
 * Lists strings in a RecyclerView, one summary_category_item row each, and passes a tap on a row's
 * text to a CustomItemListener along with that text and the row's position.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private Context context;
    /**
     * Raw list: each element is cast to CharSequence when bound, so an element of any other type
     * throws ClassCastException.
     */
    ArrayList items;
    CustomItemListener listener;

    public CustomAdapter(Context context, ArrayList<String> items, CustomItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text.setText((CharSequence) items.get(position));

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text currently shown rather than a fresh lookup in the list, together
                // with the position captured at bind time. The listener must be non-null or the
                // tap throws.
                listener.onClick(holder.text.getText().toString(), position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_category_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }

    public interface CustomItemListener {
        void onClick(String text, int position);
    }
}
