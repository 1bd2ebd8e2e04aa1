// Stand-in for the Yahoo Ads SDK's resources (SDK not served): its one dimension, shipped in the app's resources.
package com.yahoo.ads;

public final class R {
    public static final class dimen {
        public static final int yas_adchoices_icon_height =
                videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R.dimen.yas_adchoices_icon_height;
    }
}
