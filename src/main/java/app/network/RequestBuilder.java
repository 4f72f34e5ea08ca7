package app.network;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.callbacks.ActivityTask;
import app.task.ResponseRunnable;
import ir.cybevik.operator.app.MyApplication;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one request helper: a URL with path segments, named parameters and a query, sent asynchronously with OkHttp.
 * Sends are POST with a JSON body, except get/sendGet/fetch (GET, parameters as query) and the Builder (its form).
 * A 2xx reply goes to the callback as onSuccess(reCall, body, args...), the body parsed as a JSONObject where it is
 * one; anything else goes to onFailure(reCall, error) and, when showErrors, to the close/retry dialog.
 * Callbacks run on OkHttp's thread; callers post to the main thread themselves.
 */
public class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** The request created or sent last. */
    public static RequestBuilder current, instance;

    public Callback callback;
    public Object listener, responseListener, successHandler;
    public Object[] args;
    public boolean showErrors = true;

    private final String url;
    private final List<String> segments = new ArrayList<>();
    private final JSONObject params = new JSONObject();
    private final Map<String, String> query = new LinkedHashMap<>();
    private HttpMethod method = HttpMethod.POST;
    private FormBody.Builder form;
    private boolean requiresAuth;

    private RequestBuilder(String url) {
        this.url = url;
        current = instance = this;
    }

    public static RequestBuilder create(String url) {
        return new RequestBuilder(url);
    }

    public static RequestBuilder newRequest(String url) {
        return create(url);
    }

    public static RequestBuilder post(String url) {
        return create(url);
    }

    // named parameters; an empty name is skipped, or its JSONObject's keys are merged
    public RequestBuilder addParam(String name, Object value) {
        try {
            if (name == null || name.isEmpty()) {
                if (value instanceof JSONObject) {
                    JSONObject object = (JSONObject) value;
                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        params.put(key, object.get(key));
                    }
                }
            } else {
                params.put(name, value instanceof Collection ? new JSONArray((Collection<?>) value)
                        : value == null ? JSONObject.NULL : value);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(name, e);
        }
        return this;
    }

    public RequestBuilder put(String name, Object value) {
        return addParam(name, value);
    }

    public RequestBuilder putInt(String name, int value) {
        return addParam(name, value);
    }

    public RequestBuilder putString(String name, String value) {
        return addParam(name, value);
    }

    public RequestBuilder putText(String name, String value) {
        return addParam(name, value);
    }

    public RequestBuilder addInt(String name, int value) {
        return addParam(name, value);
    }

    public RequestBuilder addString(String name, String value) {
        return addParam(name, value);
    }

    public RequestBuilder addStringParam(String name, String value) {
        return addParam(name, value);
    }

    public RequestBuilder addJson(String name, Object value) {
        return addParam(name, value);
    }

    public RequestBuilder addParams(String name, String value) {
        return addParam(name, value);
    }

    // path segments, appended in call order
    public RequestBuilder addParam(String segment) {
        segments.add(String.valueOf(segment));
        return this;
    }

    public RequestBuilder addValue(String segment) {
        return addParam(segment);
    }

    public RequestBuilder addPathParam(String segment) {
        return addParam(segment);
    }

    public RequestBuilder add(String segment) {
        return addParam(segment);
    }

    public RequestBuilder setPath(String segment) {
        return addParam(segment);
    }

    public RequestBuilder addQuery(String name, Object value) {
        query.put(name, String.valueOf(value));
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    // sends
    public void send() {
        enqueue();
    }

    public void execute() {
        enqueue();
    }

    public void sendAsync() {
        enqueue();
    }

    public void sendNow() {
        enqueue();
    }

    public void sendOnce() {
        enqueue();
    }

    public void submit() {
        enqueue();
    }

    public void post() {
        method = HttpMethod.POST;
        enqueue();
    }

    public void sendPost() {
        post();
    }

    public void sendJson() {
        post();
    }

    public void get() {
        method = HttpMethod.GET;
        enqueue();
    }

    public void sendGet() {
        get();
    }

    public void fetch() {
        get();
    }

    public void enqueue() {
        current = instance = this;
        Request request = buildRequest();
        Call call = CLIENT.newCall(request);
        if (listener instanceof okhttp3.Callback) {
            call.enqueue((okhttp3.Callback) listener);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    String text = reply.body() == null ? "" : reply.body().string();
                    if (!reply.isSuccessful()) {
                        fail(new IOException("HTTP " + reply.code() + " " + text));
                        return;
                    }
                    Object body = text;
                    try {
                        body = new JSONObject(text);
                    } catch (Exception notAnObject) {
                        // the raw text goes to the callback
                    }
                    Object[] output = new Object[1 + (args == null ? 0 : args.length)];
                    output[0] = body;
                    if (args != null) System.arraycopy(args, 0, output, 1, args.length);
                    Callback target = target();
                    if (target != null) target.onSuccess(new ActivityTask(5, RequestBuilder.this), output);
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    private Callback target() {
        if (callback != null) return callback;
        for (Object candidate : new Object[]{listener, responseListener, successHandler}) {
            if (candidate instanceof Callback) return (Callback) candidate;
        }
        return null;
    }

    private void fail(Exception e) {
        Callback target = target();
        if (target != null) target.onFailure(new ActivityTask(5, this), e);
        new ResponseRunnable(2, this, "ارتباط با سرور برقرار نشد").run();
    }

    private Request buildRequest() {
        HttpUrl base = HttpUrl.get(url);
        HttpUrl.Builder address = base.newBuilder();
        for (String segment : segments) address.addPathSegment(segment);
        for (Map.Entry<String, String> entry : query.entrySet()) address.addQueryParameter(entry.getKey(), entry.getValue());
        if (method == HttpMethod.GET) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                address.addQueryParameter(key, String.valueOf(params.opt(key)));
            }
        }
        Request.Builder request = new Request.Builder().url(address.build());
        String token = MyApplication.preferences.sharedPreferences.getString(MyApplication.preferences.accessTokenKey, "");
        if (requiresAuth || !token.isEmpty()) request.header("Authorization", "Bearer " + token);
        if (method == HttpMethod.POST) {
            RequestBody body = form != null ? form.build() : RequestBody.create(params.toString(), JSON);
            request.post(body);
        }
        return request.build();
    }

    /** What a request's caller is told. */
    public interface Callback {
        void onSuccess(ActivityTask reCall, Object... output);

        void onFailure(ActivityTask reCall, Exception e);
    }

    /** A Callback whose methods all have a body; onResponse and onError are the same two under other names. */
    public abstract static class RequestCallback implements Callback {
        @Override
        public void onSuccess(ActivityTask reCall, Object... output) {
            onResponse(reCall, output);
        }

        @Override
        public void onFailure(ActivityTask reCall, Exception e) {
            onError(reCall, e);
        }

        public void onResponse(ActivityTask reCall, Object... output) {
        }

        public void onError(ActivityTask reCall, Exception e) {
        }
    }

    /** The fluent form: an action name under the base address, a method and a form body. */
    public static class Builder {
        private String action = "";
        private HttpMethod method = HttpMethod.POST;
        private FormBody.Builder body;
        private boolean requiresAuth;
        private Callback callback;

        public Builder setRequiresAuth() {
            requiresAuth = true;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder setBody(FormBody.Builder body) {
            this.body = body;
            return this;
        }

        public Builder setOnResponseListener(Callback callback) {
            this.callback = callback;
            return this;
        }

        public RequestBuilder build() {
            RequestBuilder request = create(app.config2.Endpoints.BASE + action);
            request.method = method;
            request.form = body;
            request.requiresAuth = requiresAuth;
            request.callback = callback;
            return request;
        }
    }
}
