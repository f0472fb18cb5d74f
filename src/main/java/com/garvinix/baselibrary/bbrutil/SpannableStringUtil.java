package com.garvinix.baselibrary.bbrutil;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;

import java.util.Locale;

public class SpannableStringUtil {

    /**
     * Parses html and turns each link into a ClickableSpan that calls the listener instead of
     * opening a browser. A link whose URL names the privacy policy ("privacy", as in the app's
     * privacypolicy page) goes to clickPrivacyPolicy; any other link is the service agreement.
     * The TextView needs LinkMovementMethod for the clicks to arrive.
     */
    public static CharSequence getClickableHtml(String html, LinkClickListener listener) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan urlSpan : builder.getSpans(0, spanned.length(), URLSpan.class)) {
            setLinkClickable(builder, urlSpan, listener);
        }
        return builder;
    }

    private static void setLinkClickable(SpannableStringBuilder builder, URLSpan urlSpan,
                                         final LinkClickListener listener) {
        int start = builder.getSpanStart(urlSpan);
        int end = builder.getSpanEnd(urlSpan);
        int flags = builder.getSpanFlags(urlSpan);
        final String url = urlSpan.getURL();
        builder.removeSpan(urlSpan);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener == null) {
                    return;
                }
                if (url != null && url.toLowerCase(Locale.ROOT).contains("privacy")) {
                    listener.clickPrivacyPolicy(url);
                } else {
                    listener.clickServiceAgreement(url);
                }
            }
        }, start, end, flags);
    }

    /**
     * Appends text in the given colour and size (in px).
     */
    public static void appendSpannableStringBuilderText(SpannableStringBuilder builder, String text,
                                                        int color, int textSizePx) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface LinkClickListener {
        void clickServiceAgreement(String url);

        void clickPrivacyPolicy(String url);
    }
}
