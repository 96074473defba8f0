/*
 * Static helpers that push model values into Android views. Each takes a view plus one or more
 * nullable values, converts them through DateUtils, DialogUtils, AmountFormatter or
 * CollectionUtils, and sets the text, text colour, visibility or layout weight. No state is
 * shared: every method reads resources and localization from the view's own Context. The status
 * helpers map a three-state Boolean (null, true, false) to a pair of string and colour resources.
 * Several helpers hide the view with GONE when their input is empty, so the surrounding layout
 * collapses.
 */
package app.binding.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveno.seliconPlus.bizPharma.R;

import app.util2.AmountFormatter;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import androidx.core.text.HtmlCompat;

import java.util.Calendar;
import java.util.Collection;

public class BindingAdapters
{
    /**
     * A null status with an empty datalist shows pending. A null status with a non-empty datalist
     * fills forwarded_tv with the list size, so three entries give that string formatted with 3.
     * True and false show approved and rejected with their colours.
     */
    public static <E> void setStatusWithCount(TextView view, Boolean status, Collection<E> datalist)
    {
        Context context = view.getContext();
        Integer text;
        int color;
        if (status == null)
        {
            if (CollectionUtils.isEmptyCollection(datalist))
            {
                text = R.string.common_pending;
                color = R.color.colorPending;
            }
            else
            {
                // text stays null so the resource setText further down is skipped, and the count
                // text written on the next line survives.
                text = null;
                color = R.color.colorForwarded;
                view.setText(String.format(context.getString(R.string.forwarded_tv), datalist.size()));
            }
        }
        else
        {
            if (status)
            {
                text = R.string.common_approved;
                color = R.color.colorApproved;
            }
            else
            {
                text = R.string.common_rejected;
                color = R.color.colorRejected;
            }
        }
        // text holds a string resource id. The null check keeps the forwarded count text, and it
        // also stops a null Integer from being unboxed into setText(int).
        if (text != null)
        {
            view.setText(text);
        }
        view.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * CollectionUtils.intToString turns the Integer code into a string before localize runs.
     * setCodeLabel below does the same through localizeMessage instead.
     */
    public static void setCodeText(TextView textView, Integer code) {
        textView.setText(DialogUtils.localize(textView.getContext(), CollectionUtils.intToString(code)));
    }

    public static void setCodeLabel(TextView textView, Integer code) {
        textView.setText(DialogUtils.localizeMessage(textView.getContext(), CollectionUtils.intToString(code)));
    }

    /**
     * A null string is replaced by an empty one before getBytes is called. The markup is passed
     * Base64-encoded without padding, with the encoding argument "base64", so characters such as #
     * and % need no escaping for loadData.
     */
    public static void loadHtmlContent(WebView textView,String htmlContent) {
        if(htmlContent==null)htmlContent="";
        textView.loadData(Base64.encodeToString(htmlContent.getBytes(), Base64.NO_PADDING), "text/html", "base64");
        textView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Only status is read. Any status that CollectionUtils.isTrue rejects, including false, shows
     * unlocked with the pending colour.
     */
    public static <E> void setLockStatus(TextView view,Boolean status, Collection<E> datalist)
    {
        Context context = view.getContext();
        Integer text;
        int color;
        if(CollectionUtils.isTrue(status)){
            text = R.string.common_locked;
            color = R.color.colorApproved;
        } else{
            text = R.string.common_unlocked;
            color = R.color.colorPending;
        }
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Set formatted date
     *
     * @param view         {@link TextView} to bind the data
     * @param format       Source date format
     * @param targetformat Target date format
     * @param value        Source date text
     */
    public static void setFormattedIfValid(TextView view, String format, String targetformat, String value)
    {
        // An empty value hides the view with GONE and skips the conversion, so
        // DateUtils.convertFormat only ever receives non-empty input.
        boolean isValid = CollectionUtils.isNotEmpty(value);
        view.setVisibility(isValid ? View.VISIBLE : View.GONE);
        if (isValid) {
            String datestr = DateUtils.convertFormat(format, targetformat, value);
            view.setText(datestr);
        }
    }


    /**
     * DialogUtils.formatAmount formats the amount first, and the resulting string is then
     * localized. What a null amount shows is decided inside formatAmount.
     */
    public static void setDoubleAmount(TextView textView, Double amount) {
        textView.setText(DialogUtils.localize(textView.getContext(), DialogUtils.formatAmount(textView.getContext(), amount)));

    }

    public static void setLayoutWeight(View view, Double value) {
        // Null and negative weights become 0.0, so -2.5 gives a weight of 0.
        if (value == null || value < 0) value = 0.0;
        // The cast requires the view's parent to use LinearLayout params. The params object is
        // changed in place, not replaced.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = value.floatValue();
    }

    public static <T> void setPrefixedText(TextView view, String prefix, T val) {
        // Visibility depends only on whether val is non-null. A non-null value is converted with
        // asText and then prefixed through addPrefix.
        boolean isValid = CollectionUtils.isNotNull(val);
        view.setVisibility(isValid ? View.VISIBLE : View.GONE);
        if (isValid) {
            view.setText(DialogUtils.addPrefix(view.getContext(), prefix, DialogUtils.asText(val)));
        }
    }

    /**
     * An empty val hides the view and skips the date conversion. Otherwise the date is converted
     * first and then prefixed, like setFormattedIfValid plus addPrefix.
     */
    public static void setPrefixedFormatted(TextView view, String prefix, String format, String targetFormat, String val) {
        boolean isValid = CollectionUtils.isNotEmpty(val);
        view.setVisibility(isValid ? View.VISIBLE : View.GONE);
        if (isValid) {
            String date = DateUtils.convertFormat(format, targetFormat, val);
            view.setText(DialogUtils.addPrefix(view.getContext(), prefix, DialogUtils.asText(date)));
        }
    }

    public static void setTextOrLocalized(TextView textView, String value) {
        // When CollectionUtils.isEmptyText reports the value empty, it goes through localize. Any
        // other value is parsed by HtmlCompat.fromHtml with flag 0 and is not localized.
        if (CollectionUtils.isEmptyText(value)) {
            textView.setText(DialogUtils.localize(textView.getContext(), value));
        } else {
            textView.setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

    }

    public static void setLocalizedText(TextView textView, String value) {
        textView.setText(DialogUtils.localize(textView.getContext(), value));
    }

    public static void setMessageText(TextView textView, String value) {
        textView.setText(DialogUtils.localizeMessage(textView.getContext(), value));
    }

    /**
     * The view is hidden when the text form of value is blank, but setText runs in both cases, so
     * a hidden view still holds that text. setStringOrHide below does the same for a String.
     */
    public static <T> void setTextOrHide(TextView textView, T value) {
        textView.setVisibility(CollectionUtils.isBlank(DialogUtils.asText(value)) ? View.GONE : View.VISIBLE);
        textView.setText(DialogUtils.asText(value));
    }

    public static void setStringOrHide(TextView textView, String value) {
        textView.setVisibility(CollectionUtils.isBlank(DialogUtils.asText(value)) ? View.GONE : View.VISIBLE);
        textView.setText(DialogUtils.asText(value));
    }

    public static void setLinkStyle(TextView textView, Boolean linkStyle) {
        // False leaves the colour and paint flags untouched. True ORs the underline flag into the
        // existing flags, so any flags already set are kept.
        if (linkStyle) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorTextUrl));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static <T> void setLocalizedObject(TextView textView, T value) {
        textView.setText(DialogUtils.localizeValue(textView.getContext(), value));
    }

    /**
     * The number is shaped by formatQuantity rather than formatAmount, and then converted by
     * localizeNumber rather than localize.
     */
    public static void setDoubleLocalizedAmount(TextView textView, Double amount) {
        textView.setText(DialogUtils.localizeNumber(textView.getContext(), DialogUtils.formatQuantity(textView.getContext(), amount)));
    }

    public static void setStringText(TextView textView, String value) {
        textView.setText(DialogUtils.localizeNumber(textView.getContext(), value));
    }

    /**
     * The number is shaped by formatNumber like a quantity and followed by a percent sign, so
     * 12.5 shows 12.5%. A null percent shows the "not available" text without the sign.
     */
    public static void setPercentText(TextView textView, Double percent) {
        String text = percent == null ? null : DialogUtils.formatNumber(textView.getContext(), percent) + "%";
        textView.setText(DialogUtils.localizeNumber(textView.getContext(), text));
    }

    /**
     * Anything isTrue rejects gives GONE, so the view takes no space. setVisibleOrInvisible below
     * uses INVISIBLE, which keeps the space.
     */
    public static void setVisibleIfTrue(View view, Boolean value) {
        view.setVisibility(CollectionUtils.isTrue(value) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only visibility changes here. The value is reduced to text with asText and checked with
     * isNotEmpty, and the view's content is left as it is.
     */
    public static <T> void setVisibleIfNotEmpty(View view, T value) {
        view.setVisibility(CollectionUtils.isNotEmpty(DialogUtils.asText(value)) ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrInvisible(View view, Boolean value) {
        view.setVisibility(CollectionUtils.isTrue(value) ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * A null status gives pending, true gives approved and false gives rejected, each with its
     * colour. There is no forwarded or count case here.
     */
    public static void setApprovalStatus(TextView view, Boolean status) {
        Integer text;
        int color;
        if (status == null) {
            text = R.string.common_pending;
            color = R.color.colorPending;
        } else {
            if (status) {
                text = R.string.common_approved;
                color = R.color.colorApproved;
            } else {
                text = R.string.common_rejected;
                color = R.color.colorRejected;
            }
        }
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    /**
     * forwarded is read only while status is null, and then chooses forwarded over pending. A
     * decided status always wins, so status false with forwarded true shows rejected.
     */
    public static void setForwardedStatus(TextView view, Boolean status, Boolean forwarded) {
        Integer text;
        int color;
        if (status == null) {
            if (forwarded) {
                text = R.string.common_forwarded;
                color = R.color.colorForwarded;
            } else {
                text = R.string.common_pending;
                color = R.color.colorPending;
            }
        } else {
            if (status) {
                text = R.string.common_approved;
                color = R.color.colorApproved;
            } else {
                text = R.string.common_rejected;
                color = R.color.colorRejected;
            }
        }
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    /**
     * Same decision as setStatusWithCount. A null status with a non-empty list shows the forwarded
     * count and skips the resource text.
     */
    public static <E> void setStatusOrCount(TextView view, Boolean status, Collection<E> datalist)
    {
        Context context = view.getContext();
        Integer text;
        int color;
        if (status == null)
        {
            if (CollectionUtils.isEmptyCollection(datalist))
            {
                text = R.string.common_pending;
                color = R.color.colorPending;
            }
            else
            {
                text = null;
                color = R.color.colorForwarded;
                view.setText(String.format(context.getString(R.string.forwarded_tv), datalist.size()));
            }
        }
        else
        {
            if (status)
            {
                text = R.string.common_approved;
                color = R.color.colorApproved;
            }
            else
            {
                text = R.string.common_rejected;
                color = R.color.colorRejected;
            }
        }
        if (text != null)
        {
            view.setText(text);
        }
        view.setTextColor(ContextCompat.getColor(context, color));
    }

    public static void setCalendarDate(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatDate(cal)));
    }

    /**
     * The incoming string goes to formatDateString along with the fixed target pattern dd MMMM,
     * yyyy, and the result is then localized.
     */
    public static void setDateFromPattern(TextView textView, String pattern) {
        textView.setText(DialogUtils.localize(textView.getContext(), DateUtils.formatDateString(pattern, "dd MMMM, yyyy")));
    }

    public static void setCalendarText(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatDate(cal)));
    }

    public static void setCalendarWithFormat(TextView view, Calendar cal, String format) {
        // Visibility follows whether cal is null, but the text is set in both cases, so
        // formatWithPattern also receives a null calendar.
        boolean isValid = CollectionUtils.isNotNull(cal);
        view.setVisibility(isValid ? View.VISIBLE : View.GONE);
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatWithPattern(format, cal)));
    }

    public static void setCalendarShort(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatShortDate(cal)));
    }

    public static void setCalendarMonthYear(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatMonthYear(cal)));
    }

    public static void setCalendarWeekday(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatWeekday(cal)));
    }

    public static void setCalendarFullDate(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatFullDate(cal)));
    }

    public static void setCalendarTime(TextView view, Calendar cal) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatTime(cal)));
    }

    public static void setDateStringText(TextView view, String dateStr) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatDateText(dateStr)));
    }

    public static void setDateStringAlt(TextView view, String dateStr) {
        view.setText(DialogUtils.localize(view.getContext(), DateUtils.formatDateTimeText(dateStr)));
    }

    public static void setPlainNumber(TextView view, Double value) {
        // formatNullable decides what a null shows. setNumberOrZero below instead replaces null
        // with 0 before calling format.
        view.setText(AmountFormatter.formatNullable(value));
    }

    public static void setNumberOrZero(TextView view, Double value) {
        if (value == null) value = 0d;
        view.setText(AmountFormatter.format(value));
    }

    public static void setNumberWithLabel(TextView view, Double value, String label) {
        // Null becomes 0 before formatting, so the label is always followed by a number.
        if (value == null) value = 0d;
        String formatted = AmountFormatter.format(value);
        view.setText(DialogUtils.formatLabel(view.getContext(), label, formatted));
    }

    public static void setDoubleCurrency(TextView textView, Double amount) {
        textView.setText(DialogUtils.localize(textView.getContext(), DialogUtils.formatCurrency(textView.getContext(), amount)));
    }

    public static void setDoubleMoney(TextView textView, Double amount) {
        textView.setText(DialogUtils.localize(textView.getContext(), DialogUtils.formatMoney(textView.getContext(), amount)));
    }

    public static void setLabelWithDate(TextView textView, String label, String rawDate) {
        textView.setText(DialogUtils.formatLabel(textView.getContext(), label, DateUtils.formatDateTimeText(rawDate)));
    }

    public static void setLabelWithAmount(TextView textView, String label, Double amount) {
        textView.setText(DialogUtils.formatLabel(textView.getContext(), label, DialogUtils.formatMoney(textView.getContext(), amount)));
    }

    /**
     * The code is converted and localized first, then joined with title by formatLabel.
     */
    public static void setLabelWithCode(TextView view, String title, Integer code) {
        view.setText(DialogUtils.formatLabel(view.getContext(), title, DialogUtils.localize(view.getContext(), CollectionUtils.intToString(code))));
    }

    public static void setLabelWithText(TextView view, String label, String text) {
        view.setText(DialogUtils.formatLabel(view.getContext(), label, text));
    }

    public static void setLabelWithThreeValues(TextView view, String title, String key1, String value1) {
        view.setText(DialogUtils.formatLabels(view.getContext(), title, key1, value1));
    }

    /**
     * Like setLabelWithText, but an empty value hides the view instead of showing the label with
     * the "not available" text.
     */
    public static void setOptionalLabelText(TextView view, String label, String value) {
        boolean isValid = CollectionUtils.isNotEmpty(value);
        view.setVisibility(isValid ? View.VISIBLE : View.GONE);
        if (isValid) {
            view.setText(DialogUtils.formatLabel(view.getContext(), label, value));
        }
    }

    public static void setLabeledLong(TextView view, String label, Long value) {
        view.setText(DialogUtils.formatLabel(view.getContext(), label, DialogUtils.localizeValue(view.getContext(), value)));
    }

    /**
     * The pattern takes the count as a number (%1$d), so the int goes to String.format as it is
     * rather than as text.
     */
    public static void setFormattedCount(TextView view, String format, int count) {
        view.setText(String.format(format, count));
    }

    /**
     * Visibility follows whether val is non-null, but the text is set for a null val too. A prefix
     * that is a pattern (%1$s) is filled with the value; a plain prefix is followed by it.
     */
    public static <T> void setPrefixedObject(TextView view, String prefix, T val) {
        boolean valid = CollectionUtils.isNotNull(val);
        view.setVisibility(valid ? View.VISIBLE : View.GONE);
        view.setText(prefix != null && prefix.contains("%") ? String.format(prefix, DialogUtils.asText(val)) : DialogUtils.prefixValue(prefix, val));
    }

    public static void setDateRange(TextView view, Calendar from, Calendar to) {
        // Both ends are required: if either is null the view is hidden and nothing is formatted.
        // Otherwise each calendar goes through formatDate, and the two strings fill
        // common_date_range_between in from, to order.
        final boolean validRange = from != null && to != null;
        view.setVisibility(validRange ? View.VISIBLE : View.GONE);
        if (validRange) {
            String fromStr = DateUtils.formatDate(from);
            String toStr = DateUtils.formatDate(to);
            String range = DialogUtils.formatResource(view.getContext(), R.string.common_date_range_between, fromStr, toStr);
            view.setText(range);
        }
    }

}
