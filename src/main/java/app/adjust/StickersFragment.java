/*
 * Builds the sticker panel: a tab strip of sticker categories from MainActivity's "StickerCats"
 * above a horizontal list of stickers. onCreateView loads the sticker assets and the typography
 * files into fields. It then creates the tabs with the first one selected and attaches a
 * TabSelectedListener. Finally, it shows a StickerAdapter whose taps go to an AdapterCallback
 * holding this fragment, the layout manager and the sticker list.
 */
package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;

import app.adapters.StickerAdapter;
import editor.EditorCallback;
import editor.TextTarget;
import handlers.AdapterCallback;
import tabs.TabSelectedListener;

public class StickersFragment extends BaseFragment {
    public EditorCallback listener;
    public FragmentActivity activity;
    public TextTarget host;
    public StickerAdapter adapter;
    public ArrayList stickers ;
    public ArrayList typographyFiles;
    public ArrayList tabNames;
    public RecyclerView recyclerView ;
    public TabLayout tabLayout;
    public StickersFragment() {
    }

    /**
     * host and listener are stored as given; nothing here checks them for null. The no-argument
     * constructor, which the system uses to recreate the fragment, leaves them null.
     */
    public StickersFragment(TextTarget host, EditorCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stickers, container, false);


        if (getActivity() != null) {
            activity = requireActivity();
            requireContext();
            tabLayout = view.findViewById(R.id.tabLayout);

            recyclerView = view.findViewById(R.id.rv_navbar);

            // The field keeps this result, while the adapter below is given the result of a second
            // loadStickerAssets call.
            stickers = ((MainActivity) requireActivity()).loadStickerAssets(activity);
            typographyFiles = ((MainActivity) requireActivity()).loadTypographyFiles(activity);
            tabNames = new ArrayList<>();
            tabNames = ((MainActivity) activity).loadDashboardItems(activity, "StickerCats");

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.removeAllTabs();

            // Clearing listeners before adding tabs and attaching the new one afterwards keeps the
            // initial selection of the first tab from firing it.
            tabLayout.clearOnTabSelectedListeners();
            for (int i = 0; i < tabNames.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText((CharSequence) tabNames.get(i));

                // Check if it's the first tab
                boolean isFirstTab = tabLayout.getTabCount() == 0;

                tabLayout.addTab(tab, isFirstTab);
            }



            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 6));


            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter and its callback share this list, so they both see the same items.
            ArrayList stickerList = ((MainActivity) requireActivity()).loadStickerAssets(activity);
            adapter = new StickerAdapter(activity,stickerList, new AdapterCallback(StickersFragment.this,layoutManager,stickerList,11));
            recyclerView.setAdapter(adapter);

        }
        return view;



    }


}
