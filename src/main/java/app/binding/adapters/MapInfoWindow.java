/*
 * Shows a chart entry's value in the tvContent view. For a HighLowEntry it uses the high value,
 * otherwise the entry's value, formatted by ProductNameFormatter.format with 0 and true, and then
 * the superclass finishes the update. getOffset returns minus half the width and minus the full
 * height, so a 200 by 80 window gives -100 and -80.
 */
package app.binding.adapters;

import android.content.Context;
import android.widget.TextView;

import com.dalveno.seliconPlus.bizPharma.R;

import chartselection.FilterOption;

import chartutils.DoctorExtrasMapper;
import chartutils.ProductNameFormatter;

import chartview.ChartMarker;
import chartdata.HighLowEntry;
import chartdata.ChartEntry;

public class MapInfoWindow extends ChartMarker {
    private TextView contentText;

    public MapInfoWindow(Context context, int windowLayoutId) {
        super(context, windowLayoutId);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void updateContent(ChartEntry item, FilterOption data) {
        if (item instanceof HighLowEntry) {
            HighLowEntry cluster = (HighLowEntry) item;
            contentText.setText(ProductNameFormatter.format(cluster.getHigh(),0,true) + "");
        } else {
            contentText.setText(ProductNameFormatter.format(item.getValue(),0,true) + "");
        }
        super.updateContent(item, data);
    }

    @Override
    public DoctorExtrasMapper getOffset() {
        return new DoctorExtrasMapper( -(getWidth() / 2), -getHeight());
    }
}
