package app.mapper;

import android.content.Context;

import app.model3.CompetitorItem;
import app.util.BankAccountFormatter;

import com.dalveno.generic.dto.BankAccountDTO;

import java.util.ArrayList;
import java.util.List;

public class BankAccountMapper {
    /**
     * One picker item per account: its id, and bank name, branch and account number as
     * BankAccountFormatter shows them. A null list gives an empty list and null accounts are
     * skipped.
     */
    public static List<CompetitorItem> toItems(Context context, List<BankAccountDTO> accounts) {
        List<CompetitorItem> items = new ArrayList<>();
        if (accounts != null) {
            for (BankAccountDTO account : accounts) {
                if (account != null) {
                    items.add(new CompetitorItem(account.getId(),
                            BankAccountFormatter.getBankAccountDisplay(context, account)));
                }
            }
        }
        return items;
    }
}
