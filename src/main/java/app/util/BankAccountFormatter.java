/*
 * Builds a one-line bank account label by filling the bank_account_display_tv template with the
 * bank name, branch and account number.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.dto.BankAccountDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;

public class BankAccountFormatter {
    public static String getBankAccountDisplay(Context context, BankAccountDTO bankAccountDTO) {
        // A null account gives null rather than a label, so callers must check the result.
        if (bankAccountDTO == null) return null;
        return String.format(context.getString(R.string.bank_account_display_tv), DialogUtils.getDisplayValue(context, bankAccountDTO.getBankName()), DialogUtils.getDisplayValue(context, bankAccountDTO.getBranch()), DialogUtils.getDisplayValue(context, bankAccountDTO.getAccountNumber()));
    }
}
