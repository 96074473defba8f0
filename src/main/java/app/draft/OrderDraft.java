package app.draft;

import app.distribution.SettingRecord;
import app.model.SaleRecord;

import com.dalveno.generic.dto.dms.PricePreviewDto;

import java.util.List;

/**
 * An order form saved on the device to be finished later, kept as JSON with the saved order. The
 * add and edit screens write it and the order view models read it back; they name some of the
 * same values differently (the customer's market id is restored as the selected customer, the
 * sale type as the payment term or note, the invoice type as the order or payment type), so each
 * value is one field here under both names.
 */
public class OrderDraft {
    private Long chemistId;
    private String chemistBio;
    private String chemistName;
    private String chemistCode;
    private Long marketId;
    private String saleType;
    private SettingRecord invoiceType;
    private List<SaleRecord> orderLines;
    private String companyCode;
    private String currencyCode;
    private PricePreviewDto pricePreview;

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setChemistBio(String chemistBio) {
        this.chemistBio = chemistBio;
    }

    public void setChemistName(String chemistName) {
        this.chemistName = chemistName;
    }

    public void setChemistDisplayName(String chemistDisplayName) {
        this.chemistName = chemistDisplayName;
    }

    public void setChemistCode(String chemistCode) {
        this.chemistCode = chemistCode;
    }

    /** The market (group) id of the order's customer. */
    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

    public Long getCustomerId() {
        return marketId;
    }

    public Long getSelectedCustomerId() {
        return marketId;
    }

    public Long getMarketId() {
        return marketId;
    }

    /** Cash or credit, as the payment option was chosen on the form. */
    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getReference() {
        return saleType;
    }

    public String getPaymentTerm() {
        return saleType;
    }

    public String getNote() {
        return saleType;
    }

    public void setInvoiceType(SettingRecord invoiceType) {
        this.invoiceType = invoiceType;
    }

    public SettingRecord getOrderType() {
        return invoiceType;
    }

    public SettingRecord getPaymentType() {
        return invoiceType;
    }

    public SettingRecord getInvoiceType() {
        return invoiceType;
    }

    public List<SaleRecord> getOrderLines() {
        return orderLines;
    }

    public void setOrderLines(List<SaleRecord> orderLines) {
        this.orderLines = orderLines;
    }

    public void setLineItems(List<SaleRecord> lineItems) {
        this.orderLines = lineItems;
    }

    public List<SaleRecord> getItems() {
        return orderLines;
    }

    public List<SaleRecord> getChargeableLineItems() {
        return orderLines;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /** Written by the DMS order screen; a draft saved by the other screens has none. */
    public PricePreviewDto getPricePreview() {
        return pricePreview;
    }

    public void setPricePreview(PricePreviewDto pricePreview) {
        this.pricePreview = pricePreview;
    }
}
