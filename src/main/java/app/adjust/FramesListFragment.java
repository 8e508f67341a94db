/*
 * Shows a list of frames held in items through a FrameListAdapter. Taps go to an AdapterCallback
 * that is given the same items and the host activity. The caller assigns items, and optionally
 * settings, before the view is created. If settings is present, selectedIndex is loaded from it
 * each time the view is built.
 */
package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.za.profilephoto.framemaker.editorapp.R;

import java.util.List;

import app.adapters.FrameListAdapter;
import rewards.AdShownListener;
import rewards.RewardListener;
import rewards.RewardEarnedListener;
import handlers.AdapterCallback;
import storage.PrefsHelper;

public class FramesListFragment extends BaseFragment {
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public List items;
    public int selectedIndex;
    public RewardEarnedListener requestInfo;
    public PrefsHelper settings;
    public AdShownListener shownListener;
    public RewardListener rewardListener;
    public String category;
    public FramesListFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * This is only created when items is non-null. Otherwise it stays null.
     */
    public FrameListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frames_list, container, false);
        // requireActivity throws IllegalStateException when the fragment has no host, so view
        // creation needs an attached activity.
        activity = requireActivity();
        if (settings != null) {
            // This is refreshed from settings on every view creation. Without settings, it keeps
            // its previous value, which is 0 for a new fragment.
            selectedIndex = settings.getInt(0, "pr2");
        }
        if (getActivity() != null) {

            recyclerView = view.findViewById(R.id.recyclerView);
            // With no items, the RecyclerView gets no adapter and shows an empty area.
            if (items != null) {
                adapter = new FrameListAdapter(requireContext(), items,1,new AdapterCallback(this,items,activity,10),0);
                recyclerView.setAdapter(adapter);
            }
        }
        return view;
    }

    /**
     * The variant argument is ignored.
     */
    public FramesListFragment(int variant) {
    }
}
