/*
 * Plays a recent call's voice recording when its row is tapped. The adapter's holder field tracks
 * the row that is playing: the previous row's player is reset to its first child, zero progress
 * and 00:00 before this row replaces it, then the session manager plays the sound and this row's
 * seek bar is wired to the player.
 */
package app.adapter;

import android.view.View;

import app.model.RecentCallsModel;

import app.util.SessionManager;

public final class RecentCallClickListener implements View.OnClickListener {
    public final RecentCallsAdapter owner;
    public final RecentCallsAdapter.RecentCallViewHolder holder;
    public final RecentCallsModel recentCall;

    public RecentCallClickListener(RecentCallsAdapter owner, RecentCallsAdapter.RecentCallViewHolder holder, RecentCallsModel recentCall) {
        this.owner = owner;
        this.holder = holder;
        this.recentCall = recentCall;
    }

    @Override
    public final void onClick(View view) {
        // Reset the player of the previously selected row
        if (owner.holder != null) {
            var holder = owner.holder;
            holder.binding.playerFlipper.setDisplayedChild(0);
            holder = owner.holder;
            holder.binding.seekBar.setProgress(0.0F);
            holder = owner.holder;
            holder.binding.txtTimeRemaining.setText("00:00");
        }
        owner.holder = holder;
        var sessionManager = SessionManager.getInstance();
        sessionManager.play(recentCall.soundUrl, recentCall.voiceId, new VoicePlayerListener(holder));
        holder.binding.seekBar.setOnSeekChangeListener(new VoiceSeekBarListener(holder));
    }
}
