/*
 * Shows a chart entry's value in the tvContent view. For a CandleEntry it uses the high value,
 * otherwise the entry's value, formatted by Utils.formatNumber with 0 and true, and then
 * the superclass finishes the update. getOffset returns minus half the width and minus the full
 * height, so a 200 by 80 window gives -100 and -80.
 */
package app.binding.adapters;

import android.content.Context;
import android.widget.TextView;

import com.dalveno.seliconPlus.bizPharma.R;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

public class MapInfoWindow extends MarkerView {
    private TextView contentText;

    public MapInfoWindow(Context context, int windowLayoutId) {
        super(context, windowLayoutId);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry item, Highlight data) {
        if (item instanceof CandleEntry) {
            CandleEntry cluster = (CandleEntry) item;
            contentText.setText(Utils.formatNumber(cluster.getHigh(),0,true) + "");
        } else {
            contentText.setText(Utils.formatNumber(item.getY(),0,true) + "");
        }
        super.refreshContent(item, data);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF( -(getWidth() / 2), -getHeight());
    }
}
