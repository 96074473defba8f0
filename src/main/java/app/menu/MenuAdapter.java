/*
 * Binds menu entries to rows that show an icon and a title, and turns a tap into navigation. An
 * entry with a nonzero destination id navigates through the activity's nav host. Otherwise, an
 * entry with an activity class starts that activity, with the entry's arguments as extras. Entries
 * with neither get no click handler.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.squareup.picasso.Picasso;

import menu.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private List<MenuItem2> menuItems;
    private Context context;

    public MenuAdapter(Context context, List<MenuItem2> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
        if (this.menuItems == null) this.menuItems = new ArrayList<>();
    }

    private void navigateToDestination(MenuItem2 menuItem2, View view) {
        // The constructor's context must be an Activity whose layout holds the
        // my_nav_host_fragment view, because both the cast and the lookup depend on it.
        View rootView = ((Activity) context).findViewById(R.id.my_nav_host_fragment);
        NavController navController = Navigation.findNavController(rootView);
        navController.navigate(menuItem2.getDestinationId(), menuItem2.getArguments());
    }

    private void launchTarget(MenuItem2 menuItem2, View view) {
        launchActivity(menuItem2.getActivityClass(), menuItem2.getArguments());
    }


    private void launchActivity(Class<?> activityClass, Bundle args) {
        // A null class starts nothing. Non-null arguments are added to the intent as extras.
        if (activityClass == null) return;
        Intent intent = new Intent(context, activityClass);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_more_menu, parent, false);
        return new MenuViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuItem2 item = menuItems.get(position);
        if (item != null) {
            // Icon
            if (item.isIconResource()) {
                holder.icon.setImageResource(item.getIconResource());
            } else {
                Picasso.get()
                        .load(item.getIconResource())
                        .placeholder(R.drawable.baseline_menu_black_24)
                        .error(R.drawable.baseline_menu_black_24)
                        .into(holder.icon);
            }
            // title
            holder.title.setText(item.getTitle());

            // navigation
            if (item.getDestinationId() != 0) {
                holder.itemView.setOnClickListener(v -> navigateToDestination(item, v));
            } else if(item.getActivityClass() != null) {
                holder.itemView.setOnClickListener(v -> launchTarget(item, v));
            }
        }
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.text_view);
        }
    }
}
