/*
 * One day of a doctor's visit plans: the date and the brands planned for that day.
 */
package app.model3;

import com.dalveno.generic.dto.ProductBrandDTO;

import java.util.Calendar;
import java.util.List;

public class DoctorBrandSummary {

    private Calendar date;
    private List<ProductBrandDTO> brands;

    public Calendar getDate() {
        return date;
    }

    public List<ProductBrandDTO> getBrands() {
        return brands;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setBrands(List<ProductBrandDTO> brands) {
        this.brands = brands;
    }
}
