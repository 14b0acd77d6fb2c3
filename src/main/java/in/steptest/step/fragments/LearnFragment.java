/*
 * Shows the learn screen, which loads in two chained requests. getLearndata asks the
 * token-authenticated API for a content URL and per-lesson lock and completion state.
 * fetchNewLessons then downloads the lesson content from that URL, copies the state onto matching
 * elements by element id, and hands six lists in a fixed order to a horizontal picker. A shimmer
 * placeholder runs until content or an error is shown. The host activity must implement
 * OnFragmentInteractionListener, and the progress label and profile picture open other screens.
 */
package in.steptest.step.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import in.steptest.step.R;
import in.steptest.step.activity.LearnProgressActivity;
import in.steptest.step.activity.ProfileActivity;
import in.steptest.step.adapter.recyclerviewadapter.LearnVerticalFragmentAdapter;
import in.steptest.step.model.LearnFragmentModel;
import in.steptest.step.model.LearnUniverseModel;
import in.steptest.step.model.LessonDataListModel;
import in.steptest.step.model.NewLearnModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.interfaces.ApiInterface;
import in.steptest.step.utility.sharedpreference.Session;
import in.steptest.step.utility.webservices.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LearnFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = LearnFragment.class.getSimpleName();

    @BindView(R.id.upnext)
    FloatingActionButton upnext;

    @BindView(R.id.learnFragShimmer)
    ShimmerFrameLayout learnFragShimmer;

    @BindView(R.id.errorLay)
    ConstraintLayout errorLay;

    @BindView(R.id.progressImg)
    ImageView progressImg;

    @BindView(R.id.errorMsg)
    TextView errorMsg;

    /**
     * Raw map from element id to NewLearnModel.Data, filled in fetchNewLessons and read when
     * applying lesson state. It is created in onCreateView and is not cleared between fetches, so
     * a later fetch overwrites entries with the same id.
     */
    HashMap dataById;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private TextView learn_progress;
    private CircleImageView userimageView;

    private LinearLayoutManager linearLayoutManager;
    private LearnVerticalFragmentAdapter adapter;
    private DiscreteScrollView itemPicker;
    int currentPosition = -1;
    private ProgressDialog progressDialog;
    ApiClient apiClient;
    ApiInterface apiInterface;
    private ArrayList<LearnFragmentModel> arrayList;
    private HashMap<String, List<LearnUniverseModel.Data>> newmap;
    private ArrayList<LearnFragmentModel> arraylist1;
    private ArrayList<LearnFragmentModel> arraylist2;

    /**
     * The skill lists that back the picker adapter, one entry per page. addnewdata refills it in a
     * fixed key order.
     */
    private ArrayList<List<NewLearnModel.Data>> arrayLists;
    Unbinder unbinder;
    private FirebaseAnalytics firebaseAnalytics;


    /**
     * The system recreates fragments through this no-argument constructor, so set-up values travel
     * in the arguments bundle that newInstance builds.
     */
    public LearnFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilds arrayLists in the key order L, S, R, W, G, V, so page 0 is always the L list and
     * page 4 the G list. An absent key gives null from map.get, so there are still six entries
     * with a null at that page. Clearing first keeps a repeat call from growing the list past six.
     */
    private void addnewdata(HashMap<String, List<NewLearnModel.Data>> map){

        arrayLists.clear();

        arrayLists.add(map.get("L"));
        arrayLists.add(map.get("S"));
        arrayLists.add(map.get("R"));
        arrayLists.add(map.get("W"));
        arrayLists.add(map.get("G"));
        arrayLists.add(map.get("V"));

    }




    /**
     * Logs a screen event, builds a client carrying the access token from apiClient, and requests
     * the lesson list. On success it passes the content URL and lesson ids on to fetchNewLessons;
     * otherwise it shows the reply's message in the error layout. The callbacks run after the
     * request completes.
     */
    private void getLearndata() {

        MyApplication.log(firebaseAnalytics,getContext(),TAG,"LearnFragment","callapi","screen","");

        okhttp3.OkHttpClient AuthToken = apiClient.getaccesstoken();
        apiInterface = ApiClient.getClient(AuthToken).create(ApiInterface.class);
        Call<LessonDataListModel> call = apiInterface.getLessonDatafile();
        call.enqueue(new Callback<LessonDataListModel>() {
            @Override
            public void onResponse(Call<LessonDataListModel> call, final Response<LessonDataListModel> response) {
                // Only an HTTP 200 reply is acted on here.
                switch (response.code()) {
                    case 200:
                        // Success needs all three conditions: body code 200, status "success" in
                        // any letter case, and a null or empty message. For example, code 200 with
                        // status "success" and message "Locked" takes the else branch and shows
                        // "Locked".
                        if (response.body().getCode()==200 && response.body().getStatus().equalsIgnoreCase("success")&&TextUtils.isEmpty(response.body().getMessage())) {
                            try {
                                errorLay.setVisibility(View.GONE);
                            }catch (Exception e){
                                Logger logger = Logger.INSTANCE;
                                String exception = Arrays.toString(e.getStackTrace());
                                logger.e(TAG, exception);
                            }
                            fetchNewLessons(response.body().getData().getUrl(), response.body().getData().getLessonIds());
                        } else {
                            try {
                                // Stops and hides the placeholder, the progress label and the
                                // image, so only the error layout and its message remain.
                                learnFragShimmer.stopShimmerAnimation();
                                learnFragShimmer.setVisibility(View.GONE);
                                errorLay.setVisibility(View.VISIBLE);
                                errorMsg.setText(response.body().getMessage());
                                learn_progress.setVisibility(View.GONE);
                                progressImg.setVisibility(View.INVISIBLE);

                            } catch (Exception e) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }


                        }
                        break;


                }
            }

            @Override
            public void onFailure(Call<LessonDataListModel> call, Throwable t) {
                // A request that never produced a reply is shown as a toast, but only while the
                // fragment is attached to an activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Downloads the lesson content with a Retrofit client that has no token interceptor and parses
     * it as a map from skill key to element list. It indexes every element by id, then copies each
     * lesson id's lock status, lock message and completion onto the element with that id. Ids with
     * no matching element are skipped. The lists are then ordered by addnewdata and shown in the
     * picker.
     */
    private void fetchNewLessons(String url, List<LessonDataListModel.Data.LessonId> lessonIds) {
        apiInterface = new Retrofit.Builder().baseUrl("https://assets.lessons.example/learn_universe/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getNewLessonuniverse(url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final retrofit2.Response<JsonObject> response) {


                Logger logger = Logger.INSTANCE;
                String code = String.valueOf(response.code());
                logger.e("response", code);

                switch (response.code()) {
                    case 200:

                        try {

                            // The JsonObject is turned back into a string and re-parsed with a
                            // TypeToken so Gson yields typed lists. For example,
                            // {"L":[...],"S":[...]} gives keys L and S, and the other four keys
                            // are absent.
                            HashMap<String, List<NewLearnModel.Data>> newData = new Gson().fromJson(response.body().toString(), new TypeToken<HashMap<String, List<NewLearnModel.Data>>>() {
                            }.getType());
                            // index every lesson element by its id
                            for (List<NewLearnModel.Data> e: newData.values()) {
                                for (NewLearnModel.Data k: e) {
                                    // When two elements share an id, the last one seen stays in
                                    // the map.
                                    dataById.put(k.getElementId(), k);
                                }
                            }
                            // copy the user's lock and completion state onto the matching elements
                            for(LessonDataListModel.Data.LessonId e: lessonIds) {
                                // dataById holds the same objects that sit in newData's lists, so
                                // setting fields here changes what the adapter shows. The cast is
                                // needed because dataById is a raw HashMap.
                                NewLearnModel.Data k = (NewLearnModel.Data) dataById.get(e.getElementId());
                                if(k != null) {
                                    k.setLockStatus(e.getLockStatus());
                                    k.setLockMessage(e.getLockMessage());
                                    k.setComplete(e.getComplete());
                                }
                            }
                            addnewdata(newData);

                            // A fresh adapter is built on each successful fetch over arrayLists,
                            // which addnewdata has just refilled.
                            adapter = new LearnVerticalFragmentAdapter(getActivity(), arrayLists);
                            itemPicker.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Pages away from the centre shrink down to 80% of their size.
                            itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                                    .setMinScale(0.8f)
                                    .build());
                            // Lets a fling move the picker past more than one page.
                            itemPicker.setSlideOnFling(true);
                            itemPicker.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                                @Override
                                public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                                }
                            });

                            itemPicker.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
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


                            Logger logger2 = Logger.INSTANCE;
                            String size = String.valueOf(dataById.size());
                            logger2.d("size", size);

                            // The placeholder is hidden only after the picker is set up. An
                            // exception thrown earlier skips this line and leaves the shimmer
                            // showing.
                            learnFragShimmer.stopShimmerAnimation();
                            learnFragShimmer.setVisibility(View.GONE);

                        } catch (Exception e) {
                            // A parse or binding exception is only logged, so the screen shows no
                            // error message.
                            Logger logger3 = Logger.INSTANCE;
                            String exception = e.toString();
                            logger3.d(TAG, exception);

                        }

                        break;

                    default:
                        try {
                            // For a non-200 reply, the error body is read as JSON and its message
                            // field is shown. If the body is not JSON or has no message field, the
                            // exception's own message is toasted instead.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());

                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        break;

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call,  Throwable t) {
                // A failed content download is only logged; the user sees no toast.
                Logger logger = Logger.INSTANCE;
                String exception = t.toString();
                logger.e("response", exception);
            }
        });
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LearnFragment.
     */
    public static LearnFragment newInstance(String param1, String param2) {
        LearnFragment fragment = new LearnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws during attach when the host cannot take interaction callbacks, so onButtonPressed
        // needs no type check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards rightOrLeft to the host activity. After onDetach has cleared mListener, the call
     * does nothing.
     */
    public void onButtonPressed(int rightOrLeft) {
        if (mListener != null) {
            mListener.onFragmentInteraction(rightOrLeft);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learn, container, false);
        // Binds the @BindView fields through LearnFragment_ViewBinding; the remaining views are
        // looked up by hand below. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        itemPicker = view.findViewById(R.id.item_picker);
        learn_progress = view.findViewById(R.id.learn_progress);
        userimageView = view.findViewById(R.id.profile_image);
        // apiClient must exist before getLearndata runs, since getLearndata reads the access token
        // from it.
        apiClient = new ApiClient(getContext(), TAG);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // The lists and map are created before getLearndata starts the request, because its
        // callbacks fill them.
        arrayLists = new ArrayList<>();
        arrayList = new ArrayList<>();
        arraylist1 = new ArrayList<>();
        arraylist2 = new ArrayList<>();
        dataById = new HashMap<>();

        getLearndata();


        upnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Jumps to page 4, which addnewdata fills with the G list.
                    itemPicker.smoothScrollToPosition(4);
            }
        });

        learn_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LearnProgressActivity.class);
                startActivity(intent);

            }
        });

        // A null or empty stored picture path falls back to the placeholder image. Glide also
        // shows the placeholder while loading and if the load fails.
        if (Session.getInstance(getActivity(),TAG).getUser_pic()!=null &&
                !Session.getInstance(getActivity(),TAG).getUser_pic().equalsIgnoreCase("")) {
            GlideApp.with(this).load(Session.getInstance(getActivity(),TAG).getUser_pic()).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(userimageView);
        }else {
            userimageView.setImageResource(R.drawable.placeholder_image);
        }




        userimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                String transitionName = getString(R.string.transition_profile_pic);
                // The shared-element transition animates the profile image into ProfileActivity,
                // matched by the transition_profile_pic name.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), userimageView, transitionName);
                ContextCompat.startActivity(getActivity(), intent, options.toBundle());
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields back to null.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The shimmer animates only while the fragment is in the foreground.
        learnFragShimmer.stopShimmerAnimation();

    }

    @Override
    public void onResume() {
        super.onResume();


        // Restarts the shimmer on every resume, even after the content has loaded and the shimmer
        // has been hidden.
        learnFragShimmer.startShimmerAnimation();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int  rightOrLeft);
    }
}
