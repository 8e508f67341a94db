/*
 * Builds the filter panel: a scrollable tab strip whose names come from a bundled JSON resource,
 * above a horizontal list of filters. The filter list, the image being edited and the render state
 * are handed in through the three-argument constructor. onCreateView reads the JSON array
 * "all_filters" into tabNames and creates one tab per name. It then attaches a TabSelectedListener
 * and keeps an immutable copy of the image's current bitmap in imageCopy. Last, it shows the
 * filters through a FilterAdapter whose taps go to a DispatchCallback.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.za.profilephoto.framemaker.editorapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.adapters.FilterAdapter;
import app.main.callback.DispatchCallback;
import filters.FilterRenderState;
import tabs.TabSelectedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FiltersFragment extends BaseFragment {
    public Context context;
    public ImageView image;
    public Bitmap imageCopy;
    public List filters;
    public ArrayList tabNames;
    public RecyclerView recyclerView;

    public FilterRenderState filterSource;
    public TabLayout tabLayout;
    public FiltersFragment() {
    }

    /**
     * These values are only stored in fields. When the system recreates the fragment, it uses the
     * no-argument constructor and they stay null. onCreateView then makes no bitmap copy and sets
     * no adapter.
     */
    public FiltersFragment(FilterRenderState filterSource, ImageView image, List filters) {
        this.filterSource = filterSource;
        this.image = image;
        this.filters = filters;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        if (getActivity() != null) {
            requireActivity();
            context = requireContext();
            tabLayout = view.findViewById(R.id.tabLayout);

            recyclerView = view.findViewById(R.id.rv_navbar);
            // This local context shadows the field of the same name. Both refer to the host's
            // context here.
            Context context = view.getContext();
            // Read the filter tab names from the raw JSON resource
            tabNames = new ArrayList<>();
            ArrayList<String> fetchedNames = new ArrayList<>();

            // The whole resource is read into memory in 1024-char chunks as UTF-8. If reading
            // fails, the exception is printed and whatever text was read so far is still parsed
            // below.
            InputStream inputStream = context.getResources().openRawResource(R.raw.filters_data);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String jsonString = writer.toString();
            // If the text is not valid JSON or lacks "all_filters", the exception is printed. The
            // tabs are then built from the names collected before the failure, which may be none,
            // giving an empty tab strip.
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                JSONArray tabsArr = jsonObj.getJSONArray("all_filters");
                for (int i = 0; i < tabsArr.length(); i++) {
                    fetchedNames.add(tabsArr.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tabNames = fetchedNames;

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.removeAllTabs();
            // Old listeners are cleared, and the new one is only added after the loop. As a
            // result, selecting the first tab while adding it does not fire any listener.
            tabLayout.clearOnTabSelectedListeners();

            for (int i = 0; i < tabNames.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText((CharSequence) tabNames.get(i));
                // The second argument selects the tab only when the strip is still empty. For
                // names ["A","B","C"], A is selected, and B and C are added unselected.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }


            // Handle tab selection
            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 3));
            // The cast assumes the drawable is a BitmapDrawable; any other drawable type throws
            // ClassCastException.
            if(image != null && image.getDrawable() != null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) image.getDrawable();
                Bitmap orig = bitmapDrawable.getBitmap();
                Bitmap.Config config = orig.getConfig();
                // Passing false makes the copy immutable, in the source bitmap's config. The copy
                // keeps the image's state at the time the view was built.
                this.imageCopy = orig.copy(config, false);
            }


            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Without a filter list, the RecyclerView has a layout manager but no adapter, so it
            // shows nothing.
            if (filters != null) {
                FilterAdapter adapter = new FilterAdapter(requireActivity(),filters,new DispatchCallback(FiltersFragment.this,21,layoutManager));

                recyclerView.setAdapter(adapter);
            }

        }

        return view;
    }

}
