/*
 * Runnable with two handlers chosen by type. Type 0 takes a ChatFragment and a response args
 * array, and reloads messages when the response reports success. Any other type takes a
 * FileUploader and a File, hands the file's URI to the uploader's callback, then calls
 * SessionManager.release.
 */
package app.task;

import android.net.Uri;

import io.sentry.Sentry;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

import app.dispatch.FileUploader;
import app.util.SessionManager;

public final class StateUpdateRunnable implements Runnable {
    public final int type;

    public final Object obj1;

    public final Serializable obj2;

    /**
     * The type comes last here, unlike the other runnables. obj2 must be an Object[] for type 0
     * and a File otherwise.
     */
    public StateUpdateRunnable(Object obj1, Serializable obj2, int type){
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public void run() {
        switch(type) {
            case 0: {
                ChatFragment fragment = (ChatFragment) obj1;
                Object[] args = (Object[]) obj2;
                try {
                    // Child 0 is shown first; loadMessages runs only when success is true, and a parse
                    // error leaves child 0 showing.
                    fragment.binding.viewFlipper.setDisplayedChild(0);
                    // A missing "success" key or a non-JSON body throws, which lands in the catch
                    // block and reloads nothing.
                    if (new JSONObject(String.valueOf(args[0])).getBoolean("success")) {
                        fragment.loadMessages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Sentry.captureException(e);
                    fragment.binding.viewFlipper.setDisplayedChild(0);
                }
                break;
            }
            default: {
                FileUploader uploader = (FileUploader) obj1;
                File file = (File) obj2;
                Uri uri = Uri.fromFile(file);
                uploader.callback.onResult(uri);
                // release runs only after the callback returns, so an exception in onResult skips
                // it.
                SessionManager.release();
                break;
            }
        }
    }
}
