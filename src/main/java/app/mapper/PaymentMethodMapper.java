/*
 * Copies payment method DTOs into RouteToggle records, keeping id, name and the
 * bank-account-required flag.
 */
package app.mapper;

import app.distribution.RouteToggle;

import com.dalveno.generic.dto.PaymentMethodDTO;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodMapper {
    public static RouteToggle toPaymentMethod(PaymentMethodDTO dto) {
        RouteToggle entity = null;
        if (dto != null) {
            entity = new RouteToggle();
            entity.setId(dto.getId());
            entity.setName(dto.getName());
            // The flag is copied exactly as the DTO returns it, with no default applied.
            entity.setBankAccountRequired(dto.getBankAccountRequired());
        }
        return entity;
    }

    /**
     * A null list gives null, and a null item becomes a null entry, so size and positions match
     * the input.
     */
    public static List<RouteToggle> toPaymentMethodList(List<PaymentMethodDTO> list) {
        List<RouteToggle> resultList = null;
        if (list != null) {
            resultList = new ArrayList<>();
            for (PaymentMethodDTO item : list) {
                resultList.add(toPaymentMethod(item));
            }
        }
        return resultList;
    }

}
