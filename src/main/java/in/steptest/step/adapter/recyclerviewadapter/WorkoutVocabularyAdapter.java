/*
 * Runs a word-matching exercise: tapping one word and then another forms a pair. A pair is joined
 * as earlier word plus later word, and when that string equals a synonyms or antonyms entry, both
 * words leave the list and the pair is recorded as JSON. sSelected holds the pending first pick
 * and drives the green highlight at bind time. getValue exposes the recorded pairs to the caller.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.interfaces.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class WorkoutVocabularyAdapter extends RecyclerView.Adapter<WorkoutVocabularyAdapter.CustomHolder> {

    /**
     * Index into words of the first tapped word, or -1 when nothing is pending.
     */
    private int sSelected = -1;
    private String previousSelectedValue = "";
    private String currentValue = "";
    Context context;
    ArrayList words;
    ArrayList synonyms;
    ArrayList antonyms;
    /**
     * Set true at the start of each tap; any branch that resolves a pair sets it false so the tap
     * does not then become a new selection.
     */
    private boolean flag = true;
    private int count = 0;

    ArrayList jsonResults = new ArrayList();



    public WorkoutVocabularyAdapter(Context context, ArrayList<String> words, ArrayList<String> synonyms, ArrayList<String> antonyms) {
        this.context = context;
        this.words = words;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Returns the live list the click handler appends to, so it reflects every match made so far.
     */
    public ArrayList<JSONObject> getValue() {
        return jsonResults;
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomHolder holder, final int position) {
        holder.q.setText((String) words.get(position));
        if(sSelected == position){
            holder.q.setBackgroundColor(Color.GREEN);
        }else{
            holder.q.setBackgroundColor(Color.WHITE);
        }

        holder.q.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try{
                    flag = true;
                    // A pair is only formed when a different word is already selected; tapping the
                    // selected word again just reselects it.
                    if (position != sSelected && sSelected != -1) {
                        currentValue = (String) words.get(position);
                        previousSelectedValue = (String) words.get(sSelected);
                        // Order matters: picking "hot" then "cold" gives "hotcold", which matches
                        // an entry "HotCold" but not "coldhot".
                        String joinString = previousSelectedValue+currentValue;

                        for(int i = 0; i < synonyms.size(); i++){
                            if(joinString.equalsIgnoreCase((String) synonyms.get(i))) {
                                // Removal is by value, so the first equal string goes even if it
                                // sits at another index.
                                words.remove(currentValue);
                                words.remove(previousSelectedValue);

                                JSONObject obj = new JSONObject();
                                obj.put("synonym",currentValue);
                                obj.put("word", previousSelectedValue);
                                jsonResults.add(obj);

                                sSelected = -1;
                                flag = false;
                                notifyDataSetChanged();
                                break;
                            }
                        }

                        for(int i = 0; i < antonyms.size(); i++){
                            if(joinString.equalsIgnoreCase((String) antonyms.get(i))) {
                                words.remove(currentValue);
                                words.remove(previousSelectedValue);

                                JSONObject obj = new JSONObject();
                                // Antonym matches are stored under the same "synonym" and "word"
                                // keys as synonym matches.
                                obj.put("synonym",currentValue);
                                obj.put("word", previousSelectedValue);
                                jsonResults.add(obj);

                                sSelected = -1;
                                flag = false;
                                notifyDataSetChanged();
                                break;
                            }
                        }

                        // This check uses exact, case-sensitive contains, unlike the
                        // case-insensitive loops above, so a pair matched only by case also lands
                        // here; here it only clears the selection again.
                        if(!synonyms.contains(joinString) && !antonyms.contains(joinString)) {
                            sSelected = -1;
                            flag = false;
                            notifyDataSetChanged();
                        }
                    }

                    // Reached with flag still true when nothing was pending or the same word was
                    // tapped, so this word becomes the highlighted pick.
                    if(flag){
                        sSelected = position;
                        notifyDataSetChanged();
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
                .from(context)
                .inflate(R.layout.single_vocabulary_layout, parent, false);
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
