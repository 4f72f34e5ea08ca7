/*
 * On a tap, starts playback of the captured url with its typeId through the owner
 * VoicePlayerDialog and then switches that dialog's flipper to child 1.
 */
package app.ui;

import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    public final VoicePlayerDialog owner;
    public final int typeId;
    public final String url;

    public UrlClickListener(VoicePlayerDialog owner, int typeId, String url) {
        this.owner = owner;
        this.typeId = typeId;
        this.url = url;
    }

    @Override
    public final void onClick(View it) {
        VoicePlayerDialog owner = this.owner;
        String url = this.url;
        owner.playVoice(typeId, url);
        // Child 1 is shown only after playVoice is called; MultiActionClickListener action 1
        // switches back to child 0.
        owner.getBinding().flipper.setDisplayedChild(1);
    }
}
