/*
 * Shows a horizontal, scrollable list of image assets that the user can pick from. The value of
 * mode, read once when the view is built, decides which MainActivity loader fills items. FULL_MODE
 * loads the profile assets, and any other value loads the background assets. The loaded list,
 * together with mode, goes to a FrameListAdapter. Taps are routed to an AdapterCallback that holds
 * this fragment, the RecyclerView and its layout manager.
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

import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;

import app.adapters.FrameListAdapter;
import editor.TextTarget;
import handlers.AdapterCallback;

public class BackgroundsFragment extends BaseFragment {
    public Context context;
    public ImageView image;
    public FragmentActivity activity;
    public TextTarget helper;
    /**
     * This must be set before onCreateView runs, because it is read there only once. Neither
     * constructor assigns it, so it stays DEFAULT_MODE unless a caller changes the field.
     */
    public int mode = DEFAULT_MODE;
    public static final int DEFAULT_MODE = 0;
    public static final int FULL_MODE = 2;
    public ArrayList items;

    public BackgroundsFragment() {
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
        View view = inflater.inflate(R.layout.fragment_backgrounds, container, false);
        if (getActivity() != null) {
            activity = requireActivity();
            context = requireContext();
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

            // Only FULL_MODE (2) switches to profile assets. DEFAULT_MODE (0) and any other value,
            // such as 1, load backgrounds.
            if (mode != FULL_MODE) {
                items = ((MainActivity) requireActivity()).loadBackgroundAssets(activity, 0);
            } else {
                items = ((MainActivity) requireActivity()).loadProfileAssets(activity);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The adapter and callback are created even when the layout lacks a recyclerView. In
            // that case nothing is attached and the list stays invisible.
            FrameListAdapter adapter = new FrameListAdapter(context, items, mode, new AdapterCallback(this,recyclerView, layoutManager,9), 1);

            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }

        return view;
    }

    /**
     * The variant argument is ignored. The fragment behaves exactly like one made with the
     * no-argument constructor.
     */
    public BackgroundsFragment(int variant) {
    }

}
