/*
 * Builds the overlay panel: a tab strip of overlay categories above a horizontal list of overlay
 * assets. The first list always comes from the "leaks" category. The tab names come from
 * MainActivity's "Overlays" entry, and tab changes go to a TabSelectedListener. The fragment also
 * captures the bitmap of the image being edited into bitmap. Outside FULL_MODE, it takes that
 * image from the editor host's photo editor view, and in FULL_MODE from sourceImage. Taps on
 * overlays go to a DispatchCallback through a StickerAdapter.
 */
package app.adjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import app.adapters.StickerAdapter;
import app.main.callback.DispatchCallback;
import editor.EditorController;
import editor.TextTarget;
import tabs.TabSelectedListener;

public class OverlaysFragment extends BaseFragment {
    public Context context;
    public FragmentActivity activity;
    /**
     * This is cast to EditorController in onCreateView. Any other TextTarget implementation throws
     * ClassCastException there.
     */
    public TextTarget editorHost;

    public static final int FULL_MODE = 2;
    public TabLayout tabLayout;
    public RecyclerView recyclerView ;
    public ArrayList<String> tabNames;
    public StickerAdapter adapter;

    /**
     * The default value 0 takes the editor-host path. Only FULL_MODE (2) uses sourceImage.
     */
    public int mode;
    public ImageView sourceImage;
    public ImageView targetImage;
    public ArrayList overlays;

    public Bitmap bitmap;
    public String leaksCategory;
    public String bokehCategory;
    public String gradientsCategory;
    public String particlesCategory;

    /**
     * The category names are only set by this constructor. The variant constructor leaves all four
     * null.
     */
    public OverlaysFragment() {
        leaksCategory = "leaks";
        bokehCategory = "bokeh";
        gradientsCategory = "gradients";
        particlesCategory = "particles";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_overlays, container, false);
        if (getActivity() != null) {
            activity = requireActivity();
            context = requireContext();
            tabLayout = view.findViewById(R.id.tabLayout);
            recyclerView = view.findViewById(R.id.rv_navbar);

            // The list always starts with the leaks category, whatever tab is later chosen. If the
            // fragment was made with the variant constructor, this passes null instead.
            overlays = ((MainActivity) activity).listAssetFiles(activity, leaksCategory);

            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);



            tabNames = new ArrayList<>();
            tabNames = ((MainActivity) activity).loadDashboardItems(activity, "Overlays");

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.removeAllTabs();

            // Listeners are cleared before the tabs are added and the new one is attached after
            // them. This way, selecting the first tab during setup fires no listener.
            tabLayout.clearOnTabSelectedListeners();
            for (int i = 0; i < tabNames.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabNames.get(i));
                // Only the first tab added is selected, because the tab count is still 0 at that
                // point.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }

            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 4));
            // Every check on this path may fail, and bitmap then keeps its previous value, which
            // is null for a new fragment. The case that fails is a missing host, editor view,
            // source view or drawable.
            if (mode != FULL_MODE ) {
                if(editorHost != null) {
                    if(((EditorController) editorHost).photoEditorView != null && ((EditorController) editorHost).photoEditorView.getSource() != null) {
                        targetImage = ((EditorController) editorHost).photoEditorView.getSource();
                        if(targetImage != null && targetImage.getDrawable() != null) {
                            // The cast assumes the source view shows a BitmapDrawable; any other
                            // drawable type throws ClassCastException.
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) targetImage.getDrawable();
                            bitmap = bitmapDrawable.getBitmap();
                        }
                    }
                }
            } else {
                // When sourceImage is null in FULL_MODE, targetImage and bitmap are left as they
                // were.
                if (sourceImage != null) {
                    targetImage = sourceImage;
                    if(targetImage.getDrawable() != null) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) targetImage.getDrawable();
                        bitmap = bitmapDrawable.getBitmap();
                    }
                }
            }
            adapter = new StickerAdapter(activity,overlays,new DispatchCallback(OverlaysFragment.this,22,layoutManager)) ;
            recyclerView.setAdapter(adapter);

        }

        return view;
    }

    /**
     * This does not chain to the no-argument constructor, so the category strings stay null.
     */
    public OverlaysFragment(int variant) {
    }
}
