// Stand-in for Google's native ad templates: holds the background the template is given.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    ColorDrawable mainBackgroundColor;

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable background) {
            style.mainBackgroundColor = background;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
