package app.push;

import android.content.SharedPreferences;

import ir.cybevik.operator.app.MyApplication;

public final class AvaPreferences {
    public final SharedPreferences.Editor editor;
    /**
     * This is the same "AvaPref" file that MissingApiClient reads. Mode 0 is private.
     */
    public final SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("AvaPref", 0);

    public AvaPreferences() {
        this.editor = this.preferences.edit();
    }
}
