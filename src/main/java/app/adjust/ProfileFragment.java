/*
 * Shows frames for one category in a horizontal list, under a tab strip of categories taken from
 * MainActivity's "categories_tabs". The initial list comes from category, which defaults to
 * "Popular", and cachedItems is passed to each load. Taps go to a DispatchCallback through a
 * FrameListAdapter. Tab changes go to a TabSelectedListener. refreshItems reloads the list for the
 * selected tab's text and swaps the new items into the existing adapter instead of building a new
 * one.
 */
package app.adjust;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;

import app.adapters.FrameListAdapter;
import app.main.callback.DispatchCallback;
import rewards.FrameUnlockListener;
import rewards.AdShownListener;
import rewards.RewardListener;
import rewards.RewardEarnedListener;
import tabs.TabSelectedListener;

public class ProfileFragment extends BaseFragment {
    public Context context;
    public ImageView image;
    public FragmentActivity activity;
    public RewardEarnedListener requestInfo;
    public AdShownListener shownListener;
    public RewardListener rewardListener;
    public FrameUnlockListener unlockListener;
    public TabLayout tabLayout;
    public ArrayList list;
    public RecyclerView recyclerView;
    /**
     * A value set before the view is built chooses the first list shown. If it is null, "Popular"
     * is written back here.
     */
    public String category;
    public FrameListAdapter adapter;
    /**
     * This is passed unchanged to every loadFrameItems call, both at view creation and in
     * refreshItems.
     */
    public  ArrayList cachedItems;
    public int index;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_fragment, container, false);
        if (getActivity() != null) {
            activity = requireActivity();
            context = requireContext();
            tabLayout = view.findViewById(R.id.tabLayout);
            recyclerView = view.findViewById(R.id.recyclerView);


            if (category == null) {
                category = "Popular";

            }
            // The list shown matches category, while the tab selected below is always the first
            // one. The two only agree when category is the first tab's text.
            list = ((MainActivity) requireActivity()).loadFrameItems(activity, category, cachedItems);



            ArrayList<String> tabsList = ((MainActivity) activity).loadDashboardItems(activity, "categories_tabs");

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.removeAllTabs();
            // Listeners are cleared before the tabs are added and the new one is attached after
            // the loop. Selecting the first tab during setup therefore fires no listener.
            tabLayout.clearOnTabSelectedListeners();

            for (int i = 0; i < tabsList.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabsList.get(i));
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }


            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 5));

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);




            // A null list leaves the RecyclerView without an adapter. In that case, refreshItems
            // only updates the list field.
            if(list != null ){
                adapter = new FrameListAdapter(context, list,2,new DispatchCallback(ProfileFragment.this,23,layoutManager),0);

                recyclerView.setAdapter(adapter);
            }

        }


        return view;
    }

    /**
     * This does nothing until onCreateView has set tabLayout. It also uses the activity field set
     * there.
     */
    public void refreshItems() {
        if(tabLayout != null) {

            // When no tab is selected, the position is -1 and getTabAt returns null, so nothing is
            // reloaded.
            int index = tabLayout.getSelectedTabPosition();
            TabLayout.Tab tab = tabLayout.getTabAt(index);

            // Get the category from the selected tab
            if (tab != null && tab.getText() != null) {
                // The tab's visible text is passed as the category name. For example, a tab
                // labelled "Popular" loads the same items as the default category.
                String cat = tab.getText().toString();  // The category of the selected tab

                // Reload the list of items based on the selected category
                list = ((MainActivity) requireActivity()).loadFrameItems(activity, cat, cachedItems);

                // Refresh adapter data without recreating the object
                if (adapter != null) {
                    // The selection is cleared so that no highlight from the previous category
                    // stays on a row of the new one.
                    adapter.selectedPosition = RecyclerView.NO_POSITION;
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    // A full data change is signalled because the item count and contents can
                    // differ completely between categories.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The variant argument is ignored.
     */
    public ProfileFragment(int variant) {
    }
}
