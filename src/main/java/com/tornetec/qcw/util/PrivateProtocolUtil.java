/*
 * Builds a clickable consent line: the lead-in text followed by each protocol text. Each span is
 * coloured without underline and reports its own ProtocolEnum to its listener. A
 * PrivateProtocolInfo holds the text, type, colour and listener of one link, and its fields are
 * read only inside showDialog.
 */
package com.tornetec.qcw.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Protocol links (user agreement, privacy policy) appended to a lead-in sentence.
 */
public class PrivateProtocolUtil {

    public enum ProtocolEnum {
        USER_PROTOCOL, PRIVATE_PROTOCOL
    }

    public interface OnTipItemClickListener {
        void itemClick(ProtocolEnum protocolEnum);
    }

    public static class PrivateProtocolInfo {
        private final String text;
        private final ProtocolEnum type;
        private final String color;
        private final OnTipItemClickListener listener;

        /**
         * @param color a colour string such as "#00be32"
         */
        public PrivateProtocolInfo(String text, ProtocolEnum type, String color, OnTipItemClickListener listener) {
            this.text = text;
            this.type = type;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Sets textView to leadIn followed by each link in list order, coloured and clickable; a
     * click calls the link's listener with its type.
     */
    public static void showDialog(Context context, TextView textView, String leadIn, List<PrivateProtocolInfo> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder(leadIn);
        for (PrivateProtocolInfo info : list) {
            // Start is taken before the append, so the span covers exactly this link: after the
            // lead-in "Read ", a link "Terms" spans 5 to 10.
            int start = builder.length();
            builder.append(info.text);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null listener leaves the link coloured but inert.
                    if (info.listener != null) {
                        info.listener.itemClick(info.type);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and this line runs whenever the text is drawn.
                    ds.setColor(Color.parseColor(info.color));
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod, ClickableSpans receive no clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the highlight drawn behind a pressed link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
