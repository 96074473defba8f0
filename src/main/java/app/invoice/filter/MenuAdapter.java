/*
 * RecyclerView adapter that shows MenuItems as icon-and-label rows. Tapping a row whose item has
 * an Intent starts that activity with the adapter's Context.
 */
package app.invoice.filter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;

import model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

  private Context context;
  private List<MenuItem> items;

  /**
   * A null list is replaced by an empty one, so getItemCount and binding never see null.
   */
  public MenuAdapter(Context context, List<MenuItem> items) {
    this.context = context;
    this.items = items;
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
  }

  @Override
  public void onBindViewHolder(MenuViewHolder holder, int position) {
    MenuItem item = items.get(position);

    // Check for null
    if (item != null) {
      try {
        // A missing icon resource is ignored, which leaves the ImageView with whatever drawable it
        // already had.
        holder.icon.setImageDrawable(context.getResources().getDrawable(item.getIconRes()));
      } catch (Resources.NotFoundException e) {
      }
      holder.label.setText(DialogUtils.getText(context, item.getLabel()));

      if (item.getIntent() != null) {
        // Rows whose item has no Intent get no click listener here.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
      }
    }
  }

  @Override
  public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_menu_details_activity, parent, false);

    return new MenuViewHolder(view);
  }

  private void onItemClick(MenuItem item, View view) {
    // Uses the Context passed to the constructor, not the clicked view's.
    context.startActivity(item.getIntent());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Holds the icon and label views, looked up once per inflated row.
   */
  public static class MenuViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public MenuViewHolder(View itemView) {
      super(itemView);

      icon = itemView.findViewById(R.id.image_view);
      label = itemView.findViewById(R.id.text_view);
    }
  }
}
