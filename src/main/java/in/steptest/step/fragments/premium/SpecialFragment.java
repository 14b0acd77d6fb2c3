/*
 * Shows a fixed list of three offers in a vertical RecyclerView. onCreateView inflates the layout,
 * creates the empty list and sets the layout manager. onResume refills the list with three
 * hard-coded SpecialModel entries and sets a fresh adapter, so every resume rebuilds the content
 * from scratch. Each entry carries a one-letter type that is passed to SpecialFragmentAdapter as
 * it stands.
 */
package in.steptest.step.fragments.premium;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.adapter.recyclerviewadapter.SpecialFragmentAdapter;
import in.steptest.step.model.SpecialModel;

import java.util.ArrayList;

public class SpecialFragment extends Fragment {
    private static String TAG = SpecialFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Created in onCreateView, which the fragment lifecycle runs before onResume calls fillPeople.
     */
    private ArrayList<SpecialModel> specialModelArrayList;
    private SpecialFragmentAdapter specialFragmentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coach, container, false);
        recyclerView = rootView.findViewById(R.id.fragmentRecycler);
        specialModelArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        return rootView;
    }

    private void fillPeople() {
        // Clearing first keeps repeated resumes from piling up entries, so the list always ends
        // with exactly three.
        specialModelArrayList.clear();
        SpecialModel model = new SpecialModel();
        model.setTitle("COACH");
        model.setDescription("PRO plus personised coaching");
        model.setPrice("2999 only");
        model.setType("C");
        specialModelArrayList.add(model);

        // A new object is made for each entry, so the three list items are separate instances.
        model = new SpecialModel();
        model.setTitle("LIVE CLASSES");
        model.setDescription("PRO plus personised coaching");
        model.setPrice("2999 only");
        model.setType("L");
        specialModelArrayList.add(model);

        model = new SpecialModel();
        model.setTitle("FOR TEACHERS");
        model.setDescription("College, school teachers, and anyone in the teaching line.");
        model.setPrice("2999 only");
        model.setType("T");
        specialModelArrayList.add(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillPeople();
        // A new adapter is set on every resume. The notify call after setAdapter triggers one more
        // full rebind.
        specialFragmentAdapter = new SpecialFragmentAdapter(context, specialModelArrayList);
        recyclerView.setAdapter(specialFragmentAdapter);
        specialFragmentAdapter.notifyDataSetChanged();
    }
}
