/*
 * Formats a name and a code into the name_and_code_tv string resource for three record types,
 * taking the Context from the application singleton. Each method copies two values from its
 * argument, or leaves both null when the argument is null. It passes both through
 * DialogUtils.displayText before formatting.
 */
package app.util;

import android.content.Context;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChemistFullSyncDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.DialogUtils;
import app.distribution.ShipmentRecord;

import java.util.Locale;

public class NameFormatter {

  public static String formatNameAndCode(ShipmentRecord item) {
    String name = null;
    String code = null;
    if (item != null) {
      // The record's code fills the first format slot and its label the second.
      name = item.getCode();
      code = item.getLabel();
    }
    // Takes the context from the application singleton, so DalveNoApplication.getInstance() must
    // already be set. Callers pass no Context.
    Context context = DalveNoApplication.getInstance().getApplicationContext();
    String format = context.getString(R.string.name_and_code_tv);
    // Unlike the two methods below, no Locale is passed, so the device's default locale applies.
    return String.format(
        format, DialogUtils.displayText(context, name), DialogUtils.displayText(context, code));
  }

  public static String formatChemistMarket(
      ChemistFullSyncDTO.ChemistMarketDto.MarketDto marketDto) {
    String name = null;
    String code = null;
    if (marketDto != null) {
      name = marketDto.getName();
      code = marketDto.getCode();
    }
    Context context = DalveNoApplication.getInstance().getApplicationContext();
    String format = context.getString(R.string.name_and_code_tv);
    // Locale.US fixes locale-sensitive formatting, so the output does not vary with device
    // settings.
    return String.format(
        Locale.US,
        format,
        DialogUtils.displayText(context, name),
        DialogUtils.displayText(context, code));
  }

  public static String formatMarket(MarketDTO marketDto) {
    String name = null;
    String code = null;
    if (marketDto != null) {
      name = marketDto.getName();
      code = marketDto.getCode();
    }
    Context context = DalveNoApplication.getInstance().getApplicationContext();
    String format = context.getString(R.string.name_and_code_tv);
    return String.format(
        Locale.US,
        format,
        DialogUtils.displayText(context, name),
        DialogUtils.displayText(context, code));
  }
}
