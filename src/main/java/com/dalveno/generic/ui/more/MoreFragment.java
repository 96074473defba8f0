/*
 * Shows the "more" screen: a nested menu list plus a logout icon and label that both lead to the
 * same confirmation dialog. Confirming runs a SimpleSuccessLoader, whose answer comes back through
 * onResult. A successful result of that loader's task type calls refresh on the host activity,
 * which onAttach stored as a Refreshable. Each resume is also reported to HomeActivity, so that
 * activity must host the fragment.
 */
package com.dalveno.generic.ui.more;

import app.callback.Refreshable;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import java.util.ArrayList;

import app.util.MenuProvider;

import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import app.menu.MenuFragment;

import app.user.SimpleSuccessLoader;

public class MoreFragment extends Fragment implements ResultListener {

    private Context context;
    /**
     * Set in onAttach only when the host context implements Refreshable; otherwise it stays null
     * and refresh calls are skipped.
     */
    private Refreshable listener;

    private void showLogoutDialog() {
        // The negative action is null, so cancelling only closes the dialog and sends no request.
        DialogUtils.showConfirmationDialog(
                context,
                R.string.dialog_title_warning,
                R.string.dashboard_logout_message,
                (d, i) -> onLogoutConfirmed(d, i),
                null);
    }

    private void onLogoutConfirmed(DialogInterface d, int i) {
        requestLogout();
    }

    private void onLogoutIconClicked(View v) {
        showLogoutDialog();
    }

    private void onLogoutTextClicked(View v) {
        showLogoutDialog();
    }

    private void notifyListenerRefresh() {
        if (listener != null) {
            listener.refresh();
        }
    }

    private void requestLogout() {
        // A new loader is made for each confirmation and reports back to this fragment through
        // onResult.
        SimpleSuccessLoader loader = new SimpleSuccessLoader(context, this);
        loader.loadNextPage();
    }

    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Only results tagged with the loader's task id count; every other result type is ignored.
        if (CollectionUtils.isEqual(result.getType(), SimpleSuccessLoader.taskId)) {
            try {
                // an error result is only logged
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                notifyListenerRefresh();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that is not a Refreshable throws here; the exception is printed and the
            // fragment keeps working without refresh notifications.
            listener = (Refreshable) context;
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // The more-menu items are wrapped as an ArrayList for MenuFragment, and the child is
        // handed to the child fragment manager along with menu_fragment_container.
        MenuFragment menuFragment = MenuFragment.newInstance((ArrayList) MenuProvider.getMoreMenuItems(getContext()));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.menu_fragment_container, menuFragment)
                .commit();

        ImageView ivLogout = view.findViewById(R.id.iv_logout);
        TextView tvLogout = view.findViewById(R.id.tv_logout);
        ivLogout.setOnClickListener(v -> onLogoutIconClicked(v));
        tvLogout.setOnClickListener(v -> onLogoutTextClicked(v));
        return view;
    }

    @Override
    public void onResume() {
        // After the base resume, HomeActivity is told this screen is showing; the cast requires
        // HomeActivity as the host.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
