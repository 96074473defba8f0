/*
 * Shows a table of products and quantities, one row per CallSummary. Each row has the product name
 * and code and the count as an integer, all in white text. setItems replaces the list and redraws
 * all rows. onBindViewHolder formats the title through setProductText and passes the quantity to
 * the binding.
 */
package app.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.CollectionUtils;

import app.databinding.DoctorNameBase;

import java.util.ArrayList;
import java.util.List;

import app.model3.CallSummary;

public class ProductTableAdapter extends RecyclerView.Adapter<ProductTableAdapter.ProductTableViewHolder> {
	private Context context;
	/**
	 * Never null: the constructor and setItems both fall back to an empty list.
	 */
	@NonNull
	private List<CallSummary> items;

	public ProductTableAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<>();
	}

	@NonNull
	@Override
	public ProductTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		DoctorNameBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.promotional_plan_table_item, parent, false);
		return new ProductTableViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull ProductTableViewHolder holder, int position) {
		CallSummary data = items.get(position);

		if(data.getProduct()!=null){
			setProductText(holder.binding.nameText,data.getProduct());
		}

		// Expects a non-null count, which is truncated to int for display, so 3.0 shows as 3.
		holder.binding.setAmount(data.getAmount().intValue());
		holder.binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.colorTextWhite));
	}


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ProductTableViewHolder extends RecyclerView.ViewHolder {
        DoctorNameBase binding;

        public ProductTableViewHolder(DoctorNameBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A null argument is stored as an empty list, and every visible row is rebound.
     */
    public void setItems(List<CallSummary> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

	/**
	 * Uses the same layout as the product-wise header, name then " (code)", but with no size spans
	 * and in white. A blank name leaves a leading space, and when both are blank the text is set
	 * empty.
	 */
	private void setProductText(TextView textView, ProductDTO product) {
		if (textView == null) {
			return;
		}
		if (product == null) {
			return;
		}

		SpannableStringBuilder builder = new SpannableStringBuilder();
		String product_name = product.getName();
		if (CollectionUtils.hasText(product_name)) {
			SpannableString name = new SpannableString(product_name);
			name.setSpan(
					new ForegroundColorSpan(
							ContextCompat.getColor(context, R.color.colorTextWhite)),
					0,
					product_name.length(),
					0);
			builder.append(name);
		}

		if (CollectionUtils.hasText(product.getCode())) {
			builder.append(" ");
			String product_code = "(" + product.getCode() + ")";
			SpannableString code = new SpannableString(product_code);
			code.setSpan(
					new ForegroundColorSpan(
							ContextCompat.getColor(context, R.color.colorTextWhite)),
					0,
					product_code.length(),
					0);
			builder.append(code);
		}
		textView.setText(builder);

	}
}
