package app.data;

import java.io.Serializable;
import java.util.List;

import app.distribution.TorbeViaFlag;

/**
 * The arguments of the product brand dialog, kept in its Bundle under "FRAGMENT_DATA_HOLDER": the
 * brands as they were before the dialog and the brands to show.
 */
public class MimeTypes implements Serializable {
    private List<TorbeViaFlag> originalBrands;
    private List<TorbeViaFlag> brands;

    public List<TorbeViaFlag> getOriginalBrands() {
        return originalBrands;
    }

    public List<TorbeViaFlag> getBrands() {
        return brands;
    }

    public void setOriginalBrands(List<TorbeViaFlag> originalBrands) {
        this.originalBrands = originalBrands;
    }

    public void setBrands(List<TorbeViaFlag> brands) {
        this.brands = brands;
    }
}
