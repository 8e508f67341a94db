package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.main.callback.DispatchCallback;
import editor.TextTarget;
import state.TextToolsAdapter;

/**
 * The text tools panel of both editors: font, colour, format, stroke, neon, shadow, and disable.
 * Each row opens its panel for the text selected in textTarget (TextOptionListener mode 1).
 */
public class EditorContext extends BaseFragment {
    public TextTarget textTarget;
    public FragmentActivity activity;

    public EditorContext() {
    }

    public EditorContext(TextTarget textTarget) {
        this.textTarget = textTarget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_tools, container, false);
        activity = requireActivity();
        // The row order is the position TextOptionListener.openTextDialog switches on.
        int[] icons = {R.drawable.text_tool_font, R.drawable.text_tool_color, R.drawable.text_tool_format,
                R.drawable.text_tool_stroke, R.drawable.text_tool_neon, R.drawable.text_tool_shadow, R.drawable.text_tool_disable};
        TextToolsAdapter adapter = new TextToolsAdapter(activity, getResources().getStringArray(R.array.text_tools), icons);
        adapter.callback = new DispatchCallback(this, 24, MainActivity.loadFontAssets(activity));
        RecyclerView recyclerView = view.findViewById(R.id.rv_text_tools);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
