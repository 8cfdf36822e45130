// Stands in for the data-binding adapters' TextViewBindingAdapter (android:text), setting the text only when it changed.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) return;
        view.setText(text);
    }
}
