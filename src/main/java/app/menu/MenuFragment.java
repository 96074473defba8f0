/*
 * Hosts a vertical list of menu entries with dividers, where the entries are passed in when the
 * fragment is created. newInstance puts the entries in the arguments bundle. onCreate reads them
 * back, so they survive fragment recreation. onCreateView hands them to a MenuAdapter, which draws
 * each row and handles taps.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment {

    public static MenuFragment newInstance(ArrayList<MenuItem2> menuHolder) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        // This key must match the one onCreate reads. The bundle call requires MenuItem2 to be
        // Parcelable.
        args.putParcelableArrayList("MENU_HOLDER", menuHolder);
        fragment.setArguments(args);
        return fragment;
    }

    private List<MenuItem2> menuItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            menuItems = args.getParcelableArrayList("MENU_HOLDER");
        }
        // Missing arguments or a missing list leave an empty list, so the adapter shows no rows
        // instead of receiving null.
        if (menuItems == null) menuItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        FragmentActivity activity = getActivity();
        // Without an attached activity the layout is returned bare, with no adapter, because the
        // layout manager, the divider and the adapter all need the activity.
        if (activity == null) return view;

        // get the recycler view
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // item decoration
        DividerItemDecoration decoration = new DividerItemDecoration(activity, layoutManager.getOrientation());

        // Fixed size tells the list that its own size does not depend on adapter contents, so item
        // changes need no full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);

        MenuAdapter adapter = new MenuAdapter(activity, menuItems);
        recyclerView.setAdapter(adapter);

        return view;
    }
}
