/*
 * Shows a list of special offers in a RecyclerView. onCreateViewHolder inflates one row layout,
 * MyViewHolder looks up its views once, and onBindViewHolder copies the title, description and
 * price of the model at each position into them. The adapter stores the list reference it was
 * given, so the caller must notify it after changing that list.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.model.SpecialModel;
import in.steptest.step.utility.Logger;

import java.util.ArrayList;

public class SpecialFragmentAdapter extends RecyclerView.Adapter<SpecialFragmentAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<SpecialModel> list;

    public SpecialFragmentAdapter(Context context, ArrayList<SpecialModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public SpecialFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_specialitem, parent, false);
        return new SpecialFragmentAdapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(SpecialFragmentAdapter.MyViewHolder holder, int pos) {

        SpecialModel data = list.get(pos);

        holder.title.setText(data.getTitle());
        Logger.INSTANCE.e("data", data.getTitle());
        holder.description.setText(data.getDescription());
        // The price is shown with a fixed suffix, so a price of 499 becomes "499 only".
        holder.price.setText(data.getPrice() + " only");
        holder.itemView.getContext().getResources();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, description, price;
        private ConstraintLayout speciallayout;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_special);
            description = itemView.findViewById(R.id.desc_special);
            price = itemView.findViewById(R.id.price_offer);
            speciallayout = itemView.findViewById(R.id.specialitem);
            image = itemView.findViewById(R.id.bgimage);
        }
    }
}
