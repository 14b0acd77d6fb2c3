/*
 * Shows one editable row per child from a caller-owned list of ChildAgeModel, with a label built
 * from the child's index, the age, and an error on the field when the age is outside 1 to 17.
 * Typing writes the parsed age straight into that same list object, so the caller reads results
 * from its own list. Tapping remove is handed to the Context, which must implement
 * ChildrenLayoutListener. Each bind swaps the field's text watcher: it detaches the old one, sets
 * the text, then attaches a new one.
 */
package in.steptest.step.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.model.ChildAgeModel;

import java.util.ArrayList;
import java.util.List;

public class ChildAgeListAdapter extends RecyclerView.Adapter<ChildAgeListAdapter.ChildAgeViewHolder> {

    private Context context;
    /**
     * Raw list of ChildAgeModel items, cast at each read; the constructor replaces it with the
     * caller's list reference, so both sides share one list.
     */
    List childAges = new ArrayList<>();
    ChildrenLayoutListener childLayoutListener;

    public ChildAgeListAdapter(Context context, List<ChildAgeModel> ChildAgeModel) {
        this.context = context;
        this.childAges = ChildAgeModel;
        // Throws ClassCastException at construction if the Context does not implement
        // ChildrenLayoutListener.
        this.childLayoutListener = (ChildrenLayoutListener) context;
    }

    @NonNull
    @Override
    public ChildAgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_age_row, parent, false);
        return new ChildAgeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildAgeViewHolder holder, int position) {
        // A recycled holder still carries the watcher from its last bind. Removing it before
        // setText keeps the programmatic text from running it, and stops one more watcher from
        // piling up on every rebind.
        if (holder.ageWatcher != null) {
            holder.childAge.removeTextChangedListener(holder.ageWatcher);
        }
        holder.childAge.setText(String.valueOf(((ChildAgeModel) childAges.get(position)).getAge()));
        // Out-of-range ages get an error: 0 shows the at-least-1 message, and 18 shows the
        // less-than-18 message.
        if(((ChildAgeModel) childAges.get(position)).getAge() < 1 || ((ChildAgeModel) childAges.get(position)).getAge() > 17) {
            if(((ChildAgeModel) childAges.get(position)).getAge() < 1) {
                holder.childAge.setError("Child age should be atleast 1");
            } else if(((ChildAgeModel) childAges.get(position)).getAge() > 17) {
                holder.childAge.setError("Child age should be less than 18");
            }
        }
        holder.childLabel.setText("Age of child ".concat(String.valueOf(((ChildAgeModel) childAges.get(position)).getChildIndex())));

        holder.removeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured in this bind, not the holder's current adapter
                // position.
                childLayoutListener.onRemoveChildLayout(position);
            }
        });

        holder.ageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read when the text changes, so the edit lands on the item the
                // row shows now; while the holder has no position, the edit is dropped.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Clearing the field stores age 1 and shows no error. Non-empty text goes through
                // Integer.parseInt, which throws on text that is not a whole number.
                if(s.toString().length() > 0) {
                    ((ChildAgeModel) childAges.get(currentPosition)).setAge(Integer.parseInt(s.toString()));

                    // The value is stored before the range check, so out-of-range ages stay in the
                    // list: typing 20 stores 20 and shows the less-than-18 error.
                    if(Integer.parseInt(s.toString()) < 1 || Integer.parseInt(s.toString()) > 17) {
                        if(Integer.parseInt(s.toString()) < 1) {
                            holder.childAge.setError("Child age should be atleast 1");
                        } else if(Integer.parseInt(s.toString()) > 17) {
                            holder.childAge.setError("Child age should be less than 18");
                        }
                    }
                } else {
                    ((ChildAgeModel) childAges.get(currentPosition)).setAge(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.childAge.addTextChangedListener(holder.ageWatcher);
    }

    @Override
    public int getItemCount() {
        return childAges.size();
    }

    public interface ChildrenLayoutListener {
        void onRemoveChildLayout(int position);
    }

    public class ChildAgeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.child_label)
        TextView childLabel;
        @BindView(R.id.child_age)
        EditText childAge;
        @BindView(R.id.remove_label)
        TextView removeLabel;
        /**
         * The watcher now attached to childAge, kept so the next bind can detach it.
         */
        TextWatcher ageWatcher;


        public ChildAgeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
