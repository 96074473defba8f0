/*
 * Turns a list of TabItem entries into list rows, each with a title and an icon, and starts the
 * entry's activity with its extras when a row is tapped. The list activities in this package
 * create it with themselves as the context and build a new one on each refresh.
 */
package com.dalveno.generic.ui.report;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model3.TabItem;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseAdapter {
    private Context context;
    private List<TabItem> items;

    /**
     * A null list is replaced by an empty one, so getCount and getItem never see null.
     */
    ReportAdapter(Context context, List<TabItem> items) {
        this.context=context;
        this.items = items;
        if( items==null ){
            this.items = new ArrayList<>();
        }
    }

    private void handleItemClick(TabItem item, View v){
        // start the target activity
        startItemActivity( item.getActivityClass(), item.getExtras() );
    }

    /**
     * Entries without an activity class do nothing; extras are copied onto the intent only when
     * present.
     */
    private void startItemActivity(Class<?> activityClass, Bundle extras) {
        if( activityClass==null ){
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if( extras!=null ){
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }


    @Override
    public TabItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new row is inflated from listitem_report without a
        // parent, and null is returned if no inflater service is available.
        if( convertView == null ){
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if( inflater!=null ){
                convertView = inflater.inflate(R.layout.listitem_report, null);
            }
        }

        if( convertView==null ){
            return null;
        }

        // binding the view
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        ImageView ivIcon = convertView.findViewById(R.id.iv_report);


        // get the menu item
        TabItem item = getItem(position);

        if( item!=null ){
            // set the title
            if( item.getTitleRes()!=0 ) {
                tvTitle.setText(item.getTitleRes());
            } else {
                tvTitle.setText("");
            }
            // set the icon
            try {
                // A missing icon resource is ignored, leaving the image view as it was.
                ivIcon.setImageDrawable(context.getResources().getDrawable(item.getIconRes()));
            }catch(Resources.NotFoundException ignored){

            }
            // Only entries with an activity class get a click listener.
            if( item.getActivityClass()!=null ) {
                // open the item's activity on click
                convertView.setOnClickListener(v -> handleItemClick(item, v));
            } else {
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
            }
        }

        return convertView;
    }
}
