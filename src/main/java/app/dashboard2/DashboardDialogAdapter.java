/*
 * Shows dashboard menu entries as rows in the dashboard bottom sheet. A tap dismisses the owning
 * dialog and navigates to the entry's destination with its argument bundle. The prescription
 * destination is an exception on Android 11 and later when the app lacks all-files access. In that
 * case the adapter opens the system all-files-access settings screen for this package instead of
 * navigating.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem2;

public class DashboardDialogAdapter extends RecyclerView.Adapter<DashboardDialogAdapter.ItemViewHolder> {

    private Context context;
    private List<MenuItem2> items;
    private Activity activity;
    private DashboardDialogFragment dialog;

    /**
     * A null list is replaced with an empty one, so getItemCount and onBindViewHolder never
     * dereference null.
     */
    DashboardDialogAdapter(Context context, List<MenuItem2> items, Activity activity, DashboardDialogFragment dialog) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.dialog = dialog;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    private void onItemSelected(MenuItem2 menuItem, View view) {
        // The bottom sheet is dismissed before navigating, so it does not stay on top of the new
        // destination.
        dialog.dismiss();

        int destinationId = menuItem.getDestinationId();
        Bundle arguments = menuItem.getArguments();
        navigateTo(destinationId, arguments);
    }

    private void navigateTo(int destinationId, Bundle arguments) {
        if (destinationId == R.id.dest_prescription_option) {
            // Environment.isExternalStorageManager exists only from API 30 (R), so the version
            // check must come first. On older versions this branch is skipped and navigation goes
            // ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", context.getApplicationContext().getPackageName())));
                // The result arrives in the host activity's onActivityResult with request code
                // 1286. The return means no navigation happens on this tap.
                activity.startActivityForResult(intent, 1286);
                return;
            }
        }
        // The context must be an Activity that holds the nav host view, or the cast throws
        // ClassCastException.
        NavController navController = Navigation.findNavController(((Activity) context).findViewById(R.id.my_nav_host_fragment));
        navController.navigate(destinationId, arguments);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardDialogAdapter.ItemViewHolder holder, int position) {
        MenuItem2 item = items.get(position);
        if (item != null) {
            // A title resource of 0 means no title, and the TextView text is left as it was.
            if (item.getTitleRes() != 0) {
                holder.title.setText(item.getTitleRes());
            }
            holder.icon.setImageResource(item.getIconRes());
            if (item.getDestinationId() != 0) {
                // Rows whose destination id is 0 get no click listener from this bind.
                holder.itemView.setOnClickListener(view -> onItemSelected(item, view));
            }
        }
    }

    @NonNull
    @Override
    public DashboardDialogAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dashboard_dialog_list_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        /**
         * Views are looked up once per holder, so binding reuses these references.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.text_view);
            this.icon = itemView.findViewById(R.id.image_view);
        }
    }

}
