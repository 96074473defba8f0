package app.util2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.navigation.Navigation;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.text.SpannableSegment;

/**
 * Helpers shared by the screens: message, confirmation and result dialogs and toasts, display
 * text for values that may be missing, string resources filled with values, amounts, coloured
 * text, spinner positions and dp sizes.
 *
 * Several names do the same work because callers use different names for it; each group below
 * says what its members do.
 */
public final class DialogUtils {

    private static final String DASH = "-";

    private DialogUtils() {
    }

    // ---------------------------------------------------------------------------------------
    // Dialogs and toasts
    // ---------------------------------------------------------------------------------------

    private static void showAlert(Context context, CharSequence title, CharSequence message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_dialog_ok, null)
                .show();
    }

    private static void toast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** A dialog with the title resource and a message text, closed with OK. */
    public static void showErrorDialog(Context context, @StringRes int titleRes, String message) {
        showAlert(context, context.getString(titleRes), message);
    }

    public static void showMessageDialog(Context context, @StringRes int titleRes, String message) {
        showErrorDialog(context, titleRes, message);
    }

    public static void showDialog(Context context, @StringRes int titleRes, String message) {
        showErrorDialog(context, titleRes, message);
    }

    public static void showAlertDialog(Context context, @StringRes int titleRes, String message) {
        showErrorDialog(context, titleRes, message);
    }

    public static void showError(Context context, @StringRes int titleRes, String message) {
        showErrorDialog(context, titleRes, message);
    }

    public static void showAlert(Context context, @StringRes int titleRes, String message) {
        showErrorDialog(context, titleRes, message);
    }

    public static void showErrorMessage(Context context, @StringRes int titleRes, String message) {
        showErrorDialog(context, titleRes, message);
    }

    /** A dialog with a title resource and a message resource, closed with OK. */
    public static void showDialog(Context context, @StringRes int titleRes, @StringRes int messageRes) {
        showAlert(context, context.getString(titleRes), context.getString(messageRes));
    }

    public static void showMessage(Context context, @StringRes int titleRes, @StringRes int messageRes) {
        showDialog(context, titleRes, messageRes);
    }

    public static void showSuccessDialog(Context context, @StringRes int titleRes, @StringRes int messageRes) {
        showDialog(context, titleRes, messageRes);
    }

    public static void showResourceMessageDialog(Context context, @StringRes int titleRes, @StringRes int messageRes) {
        showDialog(context, titleRes, messageRes);
    }

    public static void showWarningDialog(Context context, @StringRes int titleRes, @StringRes int messageRes) {
        showDialog(context, titleRes, messageRes);
    }

    /** An error dialog for a message resource or text. */
    public static void showError(Context context, @StringRes int messageRes) {
        showDialog(context, R.string.dialog_title_error, messageRes);
    }

    public static void showErrorDialog(Context context, @StringRes int messageRes) {
        showError(context, messageRes);
    }

    public static void showErrorMessage(Context context, @StringRes int messageRes) {
        showError(context, messageRes);
    }

    public static void showErrorDialog(Context context, String message) {
        showErrorDialog(context, R.string.dialog_title_error, message);
    }

    public static void showErrorMessage(Context context, String message) {
        showErrorDialog(context, message);
    }

    /** A warning dialog for a message resource or text; a resource may be filled with values. */
    public static void showWarning(Context context, @StringRes int messageRes, Object... args) {
        showErrorDialog(context, R.string.dialog_title_warning, context.getString(messageRes, args));
    }

    public static void showWarningDialog(Context context, @StringRes int messageRes) {
        showWarning(context, messageRes);
    }

    public static void showValidationError(Context context, @StringRes int messageRes) {
        showWarning(context, messageRes);
    }

    public static void showValidationMessage(Context context, @StringRes int messageRes) {
        showWarning(context, messageRes);
    }

    public static void showWarning(Context context, String message) {
        showErrorDialog(context, R.string.dialog_title_warning, message);
    }

    public static void showWarningMessage(Context context, String message) {
        showWarning(context, message);
    }

    public static void showWarningText(Context context, String message) {
        showWarning(context, message);
    }

    public static void showValidationError(Context context, String message) {
        showWarning(context, message);
    }

    public static void showAlert(Context context, String message) {
        showWarning(context, message);
    }

    /** A dialog titled "message" for a message resource or text. */
    public static void showMessageDialog(Context context, @StringRes int messageRes) {
        showDialog(context, R.string.dialog_title_message, messageRes);
    }

    public static void showMessageDialog(Context context, String message) {
        showErrorDialog(context, R.string.dialog_title_message, message);
    }

    /** A toast for a message resource or text. */
    public static void showToast(Context context, @StringRes int messageRes) {
        toast(context, context.getString(messageRes));
    }

    public static void showToast(Context context, String message) {
        toast(context, message);
    }

    public static void showMessage(Context context, @StringRes int messageRes) {
        showToast(context, messageRes);
    }

    public static void showMessage(Context context, String message) {
        toast(context, message);
    }

    public static void showMessageText(Context context, String message) {
        toast(context, message);
    }

    public static void showShortMessage(Context context, @StringRes int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result of a finished submit on a screen: a dialog that cannot be cancelled, and OK
     * leaves the screen by navigating up from the given view.
     */
    public static void showSuccessDialog(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(R.string.action_dialog_ok,
                        (dialog, which) -> Navigation.findNavController(view).navigateUp())
                .show();
    }

    public static void showDialog(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showMessageDialog(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showAlertDialog(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showMessage(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showAlert(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showSuccess(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showSuccessMessage(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showInfoDialog(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showResultDialog(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showSnackbar(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    public static void showSuccessSnackbar(Context context, View view, @StringRes int titleRes, @StringRes int messageRes) {
        showSuccessDialog(context, view, titleRes, messageRes);
    }

    /** A dialog with one button that runs the listener. */
    public static void showDialog(Context context, @StringRes int titleRes, @StringRes int messageRes,
                                  @StringRes int buttonRes, DialogInterface.OnClickListener listener,
                                  boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(cancelable)
                .setPositiveButton(buttonRes, listener)
                .show();
    }

    /** A dialog with two buttons, each with its own text and listener. */
    public static AlertDialog showSuccessDialog(Context context, @StringRes int titleRes, @StringRes int messageRes,
                                                boolean cancelable,
                                                @StringRes int positiveRes, DialogInterface.OnClickListener positive,
                                                @StringRes int negativeRes, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(cancelable)
                .setPositiveButton(positiveRes, positive)
                .setNegativeButton(negativeRes, negative)
                .show();
    }

    public static void showConfirmDialog(Context context, @StringRes int titleRes, @StringRes int messageRes,
                                         @StringRes int positiveRes, @StringRes int negativeRes,
                                         DialogInterface.OnClickListener positive,
                                         DialogInterface.OnClickListener negative, boolean cancelable) {
        showSuccessDialog(context, titleRes, messageRes, cancelable, positiveRes, positive, negativeRes, negative);
    }

    /** A yes/no question; a null listener only closes the dialog. The dialog is returned. */
    public static AlertDialog showConfirmDialog(Context context, @StringRes int titleRes, @StringRes int messageRes,
                                                DialogInterface.OnClickListener yes,
                                                DialogInterface.OnClickListener no) {
        return showSuccessDialog(context, titleRes, messageRes, true,
                R.string.action_dialog_yes, yes, R.string.action_dialog_no, no);
    }

    public static AlertDialog showConfirmationDialog(Context context, @StringRes int titleRes, @StringRes int messageRes,
                                                     DialogInterface.OnClickListener yes,
                                                     DialogInterface.OnClickListener no) {
        return showConfirmDialog(context, titleRes, messageRes, yes, no);
    }

    private static void confirm(Context context, CharSequence title, @StringRes int messageRes,
                                DialogInterface.OnClickListener yes) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messageRes)
                .setPositiveButton(R.string.action_dialog_yes, yes)
                .setNegativeButton(R.string.action_dialog_no, null)
                .show();
    }

    /** Asks before removing the named item; yes runs the listener, no only closes. */
    public static void showConfirmDialog(Context context, String name, DialogInterface.OnClickListener yes) {
        confirm(context, name, R.string.delete_message_are_u_sure, yes);
    }

    public static void showConfirmDialog(Context context, DialogInterface.OnClickListener yes) {
        confirm(context, context.getString(R.string.dialog_title_warning), R.string.delete_message_are_u_sure, yes);
    }

    public static void showConfirm(Context context, String name, DialogInterface.OnClickListener yes) {
        showConfirmDialog(context, name, yes);
    }

    public static void showDeleteConfirmation(Context context, String name, DialogInterface.OnClickListener yes) {
        showConfirmDialog(context, name, yes);
    }

    public static void showDeleteDialog(Context context, String name, DialogInterface.OnClickListener yes) {
        showConfirmDialog(context, name, yes);
    }

    /** Asks before bringing back the named item that was marked deleted. */
    public static void showRestoreDialog(Context context, String name, DialogInterface.OnClickListener yes) {
        confirm(context, name, R.string.restore_message_are_u_sure, yes);
    }

    public static void showUndeleteConfirmation(Context context, String name, DialogInterface.OnClickListener yes) {
        showRestoreDialog(context, name, yes);
    }

    // ---------------------------------------------------------------------------------------
    // Display text for values that may be missing
    // ---------------------------------------------------------------------------------------

    /** The value, or the "not available" text when it is null or empty. */
    public static String getDisplayText(Context context, String value) {
        return TextUtils.isEmpty(value) ? context.getString(R.string.common_not_available) : value;
    }

    public static String displayText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getDisplayValue(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getDisplayName(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String localize(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String localizeMessage(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String localizeName(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String localizeTitle(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String localizeNumber(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static <T> String localizeValue(Context context, T value) {
        return getDisplayText(context, asText(value));
    }

    public static String translate(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String translateName(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatLabel(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatValue(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatItem(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatItemText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatTitle(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatName(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatInstitute(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatDescription(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatStatus(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatCode(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatLevel(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatMobile(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String formatPracticeDays(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String buildValueText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String valueOrDefault(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String textOrDefault(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getTextOrDefault(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getStringOrDefault(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String orDefault(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String safeText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getSafeText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String toLabel(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getOptionLabel(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getText(Context context, String value) {
        return getDisplayText(context, value);
    }

    public static String getContent(Context context, String value) {
        return getDisplayText(context, value);
    }

    /** The text of a string resource. */
    public static String getText(Context context, @StringRes int textRes) {
        return context.getString(textRes);
    }

    /** The value, or a dash when it is null or empty. */
    public static String valueOrDash(Context context, String value) {
        return TextUtils.isEmpty(value) ? DASH : value;
    }

    public static String textOrDash(Context context, String value) {
        return valueOrDash(context, value);
    }

    /** The value, or an empty text when it is null. */
    public static String nullToEmpty(Context context, String value) {
        return CollectionUtils.nullToEmpty(value);
    }

    /** The value's text; null gives an empty text. */
    public static <T> String asText(T value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The text after the prefix and a space; an empty prefix leaves the text alone. */
    public static String addPrefix(Context context, String prefix, String text) {
        return TextUtils.isEmpty(prefix) ? text : prefix + " " + text;
    }

    public static <T> String prefixValue(String prefix, T value) {
        return addPrefix(null, prefix, asText(value));
    }

    /** Approval state as text: null is pending, true approved, false rejected. */
    public static String getApprovalText(Context context, Boolean approved) {
        if (approved == null) return context.getString(R.string.common_pending);
        return context.getString(approved ? R.string.common_approved : R.string.common_rejected);
    }

    public static String getApprovalStatus(Context context, Boolean approved) {
        return getApprovalText(context, approved);
    }

    public static String getApprovalStatusText(Context context, Boolean approved) {
        return getApprovalText(context, approved);
    }

    public static String approvalLabel(Context context, Boolean approved) {
        return getApprovalText(context, approved);
    }

    public static String getDeviceInfo(Context context, Boolean approved) {
        return getApprovalText(context, approved);
    }

    /** Yes or no for a flag; null gives the "not available" text. */
    public static String formatBoolean(Context context, Boolean value) {
        if (value == null) return getDisplayText(context, null);
        return context.getString(value ? R.string.action_dialog_yes : R.string.action_dialog_no);
    }

    /** A text view that shows the "not available" text, for a list that has no entries. */
    public static TextView emptyContactView(Context context) {
        TextView view = new TextView(context);
        view.setText(R.string.common_not_available);
        return view;
    }

    public static View createEmptyView(Context context) {
        return emptyContactView(context);
    }

    // ---------------------------------------------------------------------------------------
    // String resources and patterns filled with values
    // ---------------------------------------------------------------------------------------

    /** The string resource filled with the values, as String.format would. */
    public static String formatString(Context context, @StringRes int formatRes, Object... args) {
        return context.getString(formatRes, args);
    }

    public static String getFormattedString(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String getString(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatResource(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatText(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatValue(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatLabel(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatMessage(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String buildMessage(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String buildMessageWithArgs(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatWithLabel(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatTimeRange(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatTimeTitle(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String formatTwoArgString(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String getFormattedNumberString(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    public static String getFormattedDouble(Context context, @StringRes int formatRes, Object... args) {
        return formatString(context, formatRes, args);
    }

    /** The string resource filled with the values and read as HTML, for styled summary lines. */
    public static Spanned getStyledText(Context context, @StringRes int formatRes, Object... args) {
        return HtmlCompat.fromHtml(formatString(context, formatRes, args), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned getFormattedText(Context context, @StringRes int formatRes, Object... args) {
        return getStyledText(context, formatRes, args);
    }

    public static Spanned formatSummary(Context context, @StringRes int formatRes, Object... args) {
        return getStyledText(context, formatRes, args);
    }

    public static Spanned formatSummaryText(Context context, @StringRes int formatRes, Object... args) {
        return getStyledText(context, formatRes, args);
    }

    /** A pattern such as "Address: %s" filled with the value, or "not available" for none. */
    public static String formatValue(Context context, String pattern, String value) {
        return String.format(pattern, getDisplayText(context, value));
    }

    public static String formatLabel(Context context, String pattern, String value) {
        return formatValue(context, pattern, value);
    }

    public static String formatText(Context context, String pattern, String value) {
        return formatValue(context, pattern, value);
    }

    public static String formatLabelValue(Context context, String pattern, String value) {
        return formatValue(context, pattern, value);
    }

    public static String formatLabeledValue(Context context, String pattern, String value) {
        return formatValue(context, pattern, value);
    }

    public static String withLabel(Context context, String pattern, String value) {
        return formatValue(context, pattern, value);
    }

    public static String format(Context context, String pattern, String value) {
        return formatValue(context, pattern, value);
    }

    /** A pattern filled with a key and its value. */
    public static String formatLabels(Context context, String pattern, String key, String value) {
        return String.format(pattern, key, value);
    }

    // ---------------------------------------------------------------------------------------
    // Amounts and numbers
    // ---------------------------------------------------------------------------------------

    private static String amountText(Number amount) {
        return AmountFormatter.format(amount.doubleValue());
    }

    /** Whole numbers without decimals, others with up to two: 5.0 gives "5", 2.50 "2.5". */
    private static String numberText(Number number) {
        return new java.text.DecimalFormat("#,##0.##",
                java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(number.doubleValue());
    }

    /** The amount with two decimals; a null amount gives the "not available" text. */
    public static String formatAmount(Context context, Number amount) {
        return amount == null ? getDisplayText(context, null) : amountText(amount);
    }

    public static String formatMoney(Context context, Number amount) {
        return formatAmount(context, amount);
    }

    /** The amount in the currency pattern (common_taka_tv). */
    public static String formatCurrency(Context context, Number amount) {
        return formatAmount(context, context.getString(R.string.common_taka_tv), amount);
    }

    /** The amount, in the currency pattern when withCurrency is true. */
    public static String formatAmount(Context context, Number amount, boolean withCurrency) {
        return withCurrency ? formatCurrency(context, amount) : formatAmount(context, amount);
    }

    /** A pattern such as common_taka_tv filled with the formatted amount. */
    public static String formatAmount(Context context, String pattern, Number amount) {
        return String.format(pattern, formatAmount(context, amount));
    }

    public static String formatMoney(Context context, String pattern, Number amount) {
        return formatAmount(context, pattern, amount);
    }

    public static String formatAmountWithCurrency(Context context, String pattern, Number amount) {
        return formatAmount(context, pattern, amount);
    }

    public static String formatAmountWithLabel(Context context, String pattern, Number amount) {
        return formatAmount(context, pattern, amount);
    }

    public static String formatWithAmount(Context context, String pattern, Number amount) {
        return formatAmount(context, pattern, amount);
    }

    /** A string resource filled with the formatted amount. */
    public static String formatAmount(Context context, @StringRes int formatRes, Number amount) {
        return context.getString(formatRes, formatAmount(context, amount));
    }

    public static String formatAmountLabel(Context context, @StringRes int formatRes, Number amount) {
        return formatAmount(context, formatRes, amount);
    }

    public static String formatAmountString(Context context, @StringRes int formatRes, Number amount) {
        return formatAmount(context, formatRes, amount);
    }

    public static String getFormattedAmount(Context context, @StringRes int formatRes, Number amount) {
        return formatAmount(context, formatRes, amount);
    }

    public static String formatStringWithNumber(Context context, @StringRes int formatRes, Number amount) {
        return formatAmount(context, formatRes, amount);
    }

    /** A count or quantity without needless decimals; null gives the "not available" text. */
    public static String formatNumber(Context context, Number number) {
        return number == null ? getDisplayText(context, null) : numberText(number);
    }

    public static String formatQuantity(Context context, Number number) {
        return formatNumber(context, number);
    }

    public static String formatDouble(Context context, Number number) {
        return formatNumber(context, number);
    }

    public static String formatCount(Context context, Number number) {
        return formatNumber(context, number);
    }

    /** A pattern filled with the formatted count or quantity. */
    public static String formatNumber(Context context, String pattern, Number number) {
        return String.format(pattern, formatNumber(context, number));
    }

    public static String formatQuantity(Context context, String pattern, Number number) {
        return formatNumber(context, pattern, number);
    }

    public static String formatCount(Context context, String pattern, Number number) {
        return formatNumber(context, pattern, number);
    }

    public static String formatWithCount(Context context, String pattern, Number number) {
        return formatNumber(context, pattern, number);
    }

    // ---------------------------------------------------------------------------------------
    // Coloured and bold text
    // ---------------------------------------------------------------------------------------

    /** The segments one after another, each in its colour and, where asked, bold. */
    public static SpannableStringBuilder buildSpannable(Context context, SpannableSegment... segments) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (SpannableSegment segment : segments) {
            int start = builder.length();
            builder.append(segment.getText() == null ? "" : segment.getText());
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, segment.getColorRes())),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (segment.isBold()) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * A bold first part, a space and the second part, each in its colour; the second part is
     * bold too when secondBold is true. Used for summary lines such as "5 persons".
     */
    public static SpannableStringBuilder getColoredText(Context context, @ColorRes int firstColor,
                                                        @ColorRes int secondColor, String first,
                                                        String second, boolean secondBold) {
        return buildSpannable(context,
                new SpannableSegment(first, firstColor, true),
                new SpannableSegment(" " + second, secondColor, secondBold));
    }

    public static SpannableStringBuilder formatColoredText(Context context, @ColorRes int firstColor,
                                                           @ColorRes int secondColor, String first,
                                                           String second, boolean secondBold) {
        return getColoredText(context, firstColor, secondColor, first, second, secondBold);
    }

    public static SpannableStringBuilder getTwoColorText(Context context, @ColorRes int firstColor,
                                                         @ColorRes int secondColor, String first,
                                                         String second, boolean secondBold) {
        return getColoredText(context, firstColor, secondColor, first, second, secondBold);
    }

    public static SpannableStringBuilder formatStyledText(Context context, @ColorRes int firstColor,
                                                          @ColorRes int secondColor, String first,
                                                          String second, boolean secondBold) {
        return getColoredText(context, firstColor, secondColor, first, second, secondBold);
    }

    public static SpannableStringBuilder formatStyledSummary(Context context, @ColorRes int firstColor,
                                                             @ColorRes int secondColor, String first,
                                                             String second, boolean secondBold) {
        return getColoredText(context, firstColor, secondColor, first, second, secondBold);
    }

    /** "Label: value" with a bold label; a missing value shows the "not available" text. */
    public static SpannableStringBuilder buildLabelValue(Context context, @ColorRes int labelColor,
                                                         @ColorRes int valueColor, String label,
                                                         String value) {
        return buildSpannable(context,
                new SpannableSegment(label + ": ", labelColor, true),
                new SpannableSegment(getDisplayText(context, value), valueColor, false));
    }

    /** "Role: name", the role bold when boldRole is true. */
    public static SpannableStringBuilder formatRoleAndName(Context context, String role, String name,
                                                           boolean boldRole) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getDisplayText(context, role) + ": ");
        if (boldRole) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder.append(getDisplayText(context, name));
    }

    // ---------------------------------------------------------------------------------------
    // Lists and spinner positions
    // ---------------------------------------------------------------------------------------

    /**
     * Position of the first entry equal to the value, for selecting it in a spinner built from
     * the same list; 0 (the first entry) when the list is null or holds no such entry.
     */
    public static int indexOf(List<?> list, Object value) {
        if (list == null) return 0;
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i), value)) return i;
        }
        return 0;
    }

    public static int indexOfId(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfLong(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfRouteId(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int getIdIndex(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int getIndexOfId(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int getIndex(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int findIndex(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int findPosition(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfName(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int getNameIndex(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfString(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfLabel(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfItem(List<?> list, Object value) {
        return indexOf(list, value);
    }

    public static int indexOfStatusName(List<?> list, Object value) {
        return indexOf(list, value);
    }

    /** The entry at the spinner's selected position, or null when there is none. */
    public static <T> T getSelectedItem(Spinner spinner, List<T> items) {
        int position = spinner.getSelectedItemPosition();
        if (items == null || position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /** True when the collection has at least one entry. */
    public static boolean hasItems(Collection<?> items) {
        return CollectionUtils.isNotEmpty(items);
    }

    public static boolean hasValue(Collection<?> items) {
        return hasItems(items);
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return hasItems(items);
    }

    // ---------------------------------------------------------------------------------------
    // Sizes and colours
    // ---------------------------------------------------------------------------------------

    /** The size in dp as whole pixels on this screen. */
    public static int dpToPx(Context context, double dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int toPixels(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPixels(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int toPixelSize(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int convertToPixels(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int convertDimension(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int scaleDimension(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int calculateMargin(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int getBottomMargin(Context context, double dp) {
        return dpToPx(context, dp);
    }

    /** Sets the colour resource as the background; a card keeps its shape. */
    public static void applyBackgroundColor(Context context, View view, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
