/*
 * Adapts a list of group names into ListView rows, each showing the name and reporting clicks to
 * an OnGroupSelectedListener. getView reuses row views through a ViewHolder kept as the view tag.
 * The count and items come from the adapter's own groups list.
 */
package com.dalveno.generic.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    /**
     * The same list given to the super constructor; a null argument is replaced here by an empty
     * list, so getCount returns 0.
     */
    private List<String> groups;
    private OnGroupSelectedListener listener;

    public ProductGroupAdapter(@NonNull Context context, OnGroupSelectedListener listener, @Nullable List<String> objects) {
        super(context, R.layout.listitem_product_group, objects);
        this.listener = listener;
        this.groups = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
    }

    @Override
    public String getItem(int position) {
        return groups.get(position);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_product_group, null);
            holder = new ViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String group = getItem(position);
        // Hidden first because a recycled row may still show an earlier group's name; only names
        // with text are made visible again.
        holder.nameView.setVisibility(View.GONE);
        if (CollectionUtils.hasText(group)) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(String.format("%s", group));
        }
        // The click listener is replaced on every bind, so a reused row reports its current group
        // and not the one it was first built for.
        convertView.setOnClickListener(v -> onGroupClicked(group, v));
        return convertView;
    }

    private void onGroupClicked(String group, View v) {
        // With a null listener, clicks do nothing.
        if (listener != null) {
            listener.onGroupSelected(group);
        }
    }

    class ViewHolder {
        TextView nameView;
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(String group);
    }
}
