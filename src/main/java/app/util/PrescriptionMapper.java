/*
 * Maps prescription detail DTOs into SaleRecord models and builds the prescription section's menu
 * items from permission checks.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.generic.dto.PrescriptionDetailDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

import app.distribution.CustomerProfile;
import app.mapper.ProductMapper;
import menu.MenuItem2;
import app.model.SaleRecord;
import enums.Permission;

public class PrescriptionMapper {

    /**
     * A null DTO gives null rather than an empty model.
     */
    public static SaleRecord toPrescriptionModel(PrescriptionDetailDTO dto) {
        SaleRecord model = null;
        if (dto != null) {
            model = new SaleRecord();
            model.setId(dto.getId());
            model.setActive(dto.getDeleted());
            // A product takes precedence over a competitor product; when both are null, the
            // customer stays unset.
            if (dto.getProduct() != null) {
                model.setCustomer(ProductMapper.toProduct(dto.getProduct()));
            } else if (dto.getCompetitorProduct() != null) {
                // The competitor product's id and name are copied into a new CustomerProfile's
                // customer id and phone fields.
                CustomerProfile customer = new CustomerProfile();
                customer.setCustomerId(dto.getCompetitorProduct().getId());
                customer.setPhone(dto.getCompetitorProduct().getName());
                model.setCustomer(customer);
            }
        }
        return model;
    }

    /**
     * A null list gives null, not an empty list. Elements are mapped one by one, so null DTOs
     * become null entries and size and order are kept.
     */
    public static List<SaleRecord> toPrescriptionModels(List<PrescriptionDetailDTO> dtos) {
        List<SaleRecord> models = null;
        if (dtos != null) {
            models = new ArrayList<>();
            for (PrescriptionDetailDTO dto : dtos) {
                models.add(toPrescriptionModel(dto));
            }
        }
        return models;
    }

    /**
     * Build menu items based on user permissions
     *
     * @param context Application context
     * @return List of menu items
     */
    public static List<MenuItem2> buildMenuItems(Context context) {
        List<MenuItem2> menuItems = new ArrayList<>();

        // A null context gives an empty list, so callers never receive null.
        if (context == null) {
            return menuItems;
        }

        // Saved prescriptions
        if (FeatureAccess.isAnyEnabled(
                context, Permission.CREATE_PRESCRIPTION, Permission.SUBMIT_MULTIPLE_RX)) {
            menuItems.add(
                    new MenuItem2(
                            R.string.prescription_menu_saved_list,
                            R.drawable.ic_dcr_list,
                            R.id.dest_saved_prescription_list));
        }

        // Prescriptions
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRESCRIPTION)) {
            menuItems.add(
                    new MenuItem2(
                            R.string.prescription_menu_list,
                            R.drawable.ic_dcr_list,
                            R.id.dest_prescription_list));
        }

        // Prescriptions (team)
        if (FeatureAccess.isEnabled(context, Permission.VIEW_PRESCRIPTION)
                && UserPrefs.getUserHasSubordinate(context)) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            menuItems.add(
                    new MenuItem2(
                            R.string.prescription_menu_team_list,
                            R.drawable.ic_dcr_list,
                            R.id.dest_prescription_list,
                            bundle));
        }

        return menuItems;
    }
}
