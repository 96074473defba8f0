package model;

import app.model3.CompetitorItem;

import java.util.List;

/**
 * The "understanding with doctor" step of a service proposal: the Rx a day the doctor is aimed
 * at, the business expected, and the brands with their Rx targets. The step's form sets them as
 * quantity, amount and brands; the proposal request reads them under its own names.
 */
public class ProposalFilterDto {
    private Integer quantity;
    private Double amount;
    private List<CompetitorItem> brands;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getTargetRxPerDay() {
        return quantity;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getExpectedBusiness() {
        return amount;
    }

    public List<CompetitorItem> getBrands() {
        return brands;
    }

    public void setBrands(List<CompetitorItem> brands) {
        this.brands = brands;
    }

    public List<CompetitorItem> getRxTargets() {
        return brands;
    }

    public List<CompetitorItem> getCompetitors() {
        return brands;
    }
}
