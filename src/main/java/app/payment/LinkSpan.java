/*
 * Clickable span that opens LinksActivity for the two in-app legal links and passes the link text
 * through as the page extra.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import id.lanmerio.whitelabel.LinksActivity;

public final class LinkSpan extends ClickableSpan {
    public final String text;
    public final Context context;

    public LinkSpan(URLSpan span, String text, Context context) {
        super();

        this.text = text;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        widget.getClass();

        if (kotlin.jvm.internal.Intrinsics.areEqual(text.toString(), "app://tos")) {

            // A fresh intent is built on each click, so no extras carry over from an earlier
            // click.
            final var intent = new Intent(
                    context,
                    LinksActivity.class
            );

            intent.putExtra(
                    "page",
                    text
            );

            context.startActivity(intent);
        } else {
            if (kotlin.jvm.internal.Intrinsics.areEqual(text.toString(), "app://privacy")) {

                final var intent = new Intent(
                        context,
                        LinksActivity.class
                );

                intent.putExtra(
                        "page",
                        text
                );

                context.startActivity(intent);
            }
        }
    }
}
