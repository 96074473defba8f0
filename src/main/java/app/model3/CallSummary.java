/*
 * Recursive summary node tying a doctor and a product to an amount, with two lists of further
 * CallSummary nodes, children and alternatives, that form a tree.
 */
package app.model3;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.ProductDTO;

import java.util.List;

public class CallSummary {

    private DoctorDTO doctor;
    private ProductDTO product;
    private Double amount;
    /**
     * Both lists are null until set and accept any nodes, including this one, so recursive walks
     * need null checks and must not assume the structure is free of cycles.
     */
    private List<CallSummary> children;
    private List<CallSummary> alternatives;

    public Double getAmount() {
        return amount;
    }

    public DoctorDTO getDoctor() {
        return doctor;
    }

    public List<CallSummary> getChildren() {
        return children;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public List<CallSummary> getAlternatives() {
        return alternatives;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDoctor(DoctorDTO doctor) {
        this.doctor = doctor;
    }

    public void setChildren(List<CallSummary> children) {
        this.children = children;
    }

    public void setProduct(ProductDTO product) {
        this.product = product;
    }

    public void setAlternatives(List<CallSummary> alternatives) {
        this.alternatives = alternatives;
    }
}
