/*
 * Shows a guide whose HTML text is chosen by the `from` argument.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.astipayagen.R;

public final class PanduanFragment extends Fragment {
   public String source;
   public String guideText;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle args = this.getArguments();
      if (args != null) {
         // Only `from` is read. When it is absent, `source` stays null and the fallback message is
         // shown.
         this.source = args.getString("from");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_panduan, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      TextView description = (TextView)view.findViewById(R.id.textview_description_guide);
      String from = this.source;
      // Each of the two known labels selects its string resource. Any other label leaves
      // `guideText` null.
      if (Intrinsics.areEqual(from, "Inject Voucher Satuan")) {
         this.guideText = this.getString(R.string.panduan_inject_satuan);
      } else if (Intrinsics.areEqual(from, "Inject Voucher Berurutan")) {
         this.guideText = this.getString(R.string.panduan_inject_berurutan);
      }

      String text = this.guideText;
      // Null text is replaced by a fixed not-found message, so the description is never blank.
      if (text == null) {
         text = "Data tidak ditemukan...";
      }

      CharSequence html;
      // API 24 and above use the overload that takes flags, here 0 for legacy mode. Older versions
      // fall back to the one-argument call.
      if (Build.VERSION.SDK_INT >= 24) {
         html = Html.fromHtml(text, 0);
      } else {
         html = Html.fromHtml(text);
      }

      description.setText(html);
   }
}
