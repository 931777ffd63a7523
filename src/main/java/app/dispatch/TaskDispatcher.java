/*
 * Bundles many unrelated callback implementations into one class: each instance holds a kind code
 * and a target object, and each interface method casts the target to the type it needs. Where
 * several behaviours share one method, it switches on kind to pick one. The kind and target must
 * match the method a caller will invoke, because a wrong target type fails the cast with
 * ClassCastException. Behaviours cover camera surface and image-reader callbacks, completers for
 * CallbackToFutureAdapter futures, SQLite upkeep of event and dropped-event tables, a gzip JSON
 * upload over HTTP, Task completion forwarding, a key-event reply and a Flutter method channel
 * that opens or picks files.
 */
package app.dispatch;

import A.d_2;
import A.i_2;
import A.l_2;

import A2.C_2;
import A2.Y;

import B.G_2;
import B.J_2;
import B.M_2;
import B.c0_2;
import B.l0;
import B.m0_2;

import K2.q_2;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.FileProvider;

import com.evlera.enelineapp.MainActivity;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.firebase.encoders.EncodingException;

import app.instanceid.ClientMetricsBuilder;
import app.instanceid.WakeLockHolder;

import io.flutter.view.TextureRegistry.SurfaceProducer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o.E0_2;
import o.L_2;

import org.json.JSONException;
import org.json.JSONObject;

import v.F_2;
import v.d0_2;
import v.g0_2;
import v.j0_2;
import v.o0_2;
import v.t0_2;
import v.v_2;

import y1.B6;
import y1.Y0_2;
import y1.w0;
import y1.x0_2;

/**
 * Implements eleven interfaces at once; both fields are final, so the behaviour an instance
 * performs is fixed when it is constructed.
 */
public final class TaskDispatcher implements l0, CallbackToFutureAdapter.Resolver, L2.c, L1.e_2, L2.n_2, E.a_2, OnCompleteListener, SynchronizationGuard.CriticalSection, F_2, j0_2, OnSuccessListener {

    // Selects which behaviour the callback methods perform.
    public final int kind;
    /**
     * The object every method acts on; its expected runtime type depends on the method called and,
     * for switching methods, on kind, for example a SurfaceProducer for a(...) or a Z0.h_2 store
     * for execute() with kinds 14 and 15.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(t0_2 request) {
        // Hands a surface request to a Flutter SurfaceProducer: the producer gets a callback
        // wrapping the request, is sized to the requested resolution, and then gives up the
        // surface the request will draw into.
        SurfaceProducer producer = (SurfaceProducer) this.target;
        Intrinsics.checkNotNullParameter(request, "request");
        producer.setCallback(new r2.i_2(request));
        Size size = request.b;
        // The size must be set before getSurface() so the surface returned matches the request's
        // resolution.
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
        // Every call creates a new single-thread executor for this request; it is shut down once
        // the release listener has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        d_2 release = new d_2(4, surface);
        // The listener runs on the dedicated executor, and shutdown() lets that running task
        // finish while refusing new ones, so the executor's thread can end once the listener
        // returns.
        request.a(surface, executor, result -> {
            release.accept(result);
            executor.shutdown();
        });
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Delegates straight to the target's j; any return value that is not a ListenableFuture
        // fails the cast here.
        return (ListenableFuture) ((C.f) this.target).j(obj);
    }

    // The second argument is accepted but not stored.
    public TaskDispatcher(int kind, Object extra, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object execute() {
        Object obj = this.target;
        // Kinds 14, 15 and 16 each run inside one SQLite transaction; setTransactionSuccessful is
        // reached only if no exception escapes, and endTransaction in the finally block commits in
        // that case and rolls back otherwise.
        switch (this.kind) {
            case 14:
                Z0.h_2 store = (Z0.h_2) obj;
                ClientMetricsBuilder builder = new ClientMetricsBuilder();
                // A fresh builder is filled in by the cursor callback, with an empty
                // source-metrics list and an empty namespace as the starting state.
                builder.window = null;
                builder.logSourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.namespace = "";
                HashMap droppedCounts = new HashMap();
                SQLiteDatabase db = store.a();
                db.beginTransaction();
                try {
                    // Z0.h_2.k applies the c0_2 callback, which shares the store, the
                    // droppedCounts map and the builder, to the cursor over the dropped-event
                    // rows, and its result is cast to ClientMetrics.
                    ClientMetrics result = (ClientMetrics) Z0.h_2.k(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new c0_2(store, droppedCounts, builder, 4));
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            case 15:
                Z0.h_2 eventStore = (Z0.h_2) obj;
                // Rows older than the value from R.e() minus T.d are removed; for example, with
                // R.e() returning 10000 and T.d equal to 3000, the cutoff is 7000 and events
                // stamped below 7000 are counted and deleted.
                long cutoff = eventStore.R.e() - eventStore.T.d;
                SQLiteDatabase eventDb = eventStore.a();
                eventDb.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are grouped per transport name so each name gets a single drop
                    // record.
                    Cursor cursor = eventDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            // The drops are recorded with reason MESSAGE_TOO_OLD before the
                            // delete, inside the same transaction, so the recorded counts match
                            // the rows actually removed.
                            eventStore.g(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    // The same args array is reused, so the delete matches exactly the rows
                    // counted above; the number of deleted rows is returned, boxed as an Integer.
                    int delete = eventDb.delete("events", "timestamp_ms < ?", args);
                    eventDb.setTransactionSuccessful();
                    return delete;
                } finally {
                    eventDb.endTransaction();
                }
            case 16:
                // For kind 16 the target is a Y0.i_2 whose field i holds the store.
                Z0.h_2 metricsStore = (Z0.h_2) ((Y0.i_2) obj).i;
                SQLiteDatabase metricsDb = metricsStore.a();
                metricsDb.beginTransaction();
                try {
                    // Clearing the dropped-event counters and stamping the upload time happen in
                    // one transaction, so either both take effect or neither does.
                    metricsDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The timestamp is a long value, so the concatenated SQL carries only a
                    // number.
                    metricsDb.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.R.e()).execute();
                    metricsDb.setTransactionSuccessful();
                    return null;
                } finally {
                    metricsDb.endTransaction();
                }
            default:
                Y0.j_2 scheduler = (Y0.j_2) obj;
                // For each transport context the store's e query returns, the scheduler's c
                // receives that context with the arguments 1 and false; with no contexts, nothing
                // is scheduled.
                for (TransportContext transportContext : (Iterable<TransportContext>) ((Z0.h_2) scheduler.b).e(new B2.j_2(21))) {
                    scheduler.c.a(transportContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((V1.i_2) this.target).j(obj);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch stores the completer where its target will later complete the future, and
        // returns a tag string that CallbackToFutureAdapter uses only to describe the future.
        switch (this.kind) {
            case 2:
                M_2 cameraRepository = (M_2) this.target;
                // The completer is stored under the repository's lock a, the same lock the default
                // branch holds while it reads and replaces the deinit future.
                synchronized (cameraRepository.a) {
                    cameraRepository.e = completer;
                }
                return "CameraRepository-deinit";
            case 3:
                J.l_2 settable = (J.l_2) this.target;
                settable.p = completer;
                return "SettableFuture hashCode: " + settable.hashCode();
            case 4:
                ((J.n_2) this.target).b0 = completer;
                return "SurfaceOutputImpl close future complete";
            case 22:
                L_2 availability = (L_2) this.target;
                ((Executor) availability.g).execute(new G_2(26, availability, completer));
                return "FetchData for CameraAvailability";
            case 24:
                o.k_2 listener = (o.k_2) this.target;
                listener.c = completer;
                return "RequestCompleteListener[" + listener + "]";
            default:
                v_2 cameraX = (v_2) this.target;
                // Calls cameraX.n.e() before the repository is touched.
                cameraX.n.e();
                M_2 repository = cameraX.a;
                Object lock = repository.a;
                ListenableFuture deinitFuture;
                synchronized (lock) {
                    // With no cameras registered there is nothing to release, so the existing
                    // deinit future is reused, or E.k_2.S when none exists.
                    if (repository.b.isEmpty()) {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = E.k_2.S;
                        }
                    } else {
                        ListenableFuture pendingDeinit = repository.d;
                        if (pendingDeinit == null) {
                            // The deinit future is created only once; its kind-2 resolver stores
                            // the completer in repository.e, and later calls reuse repository.d.
                            pendingDeinit = CallbackToFutureAdapter.getFuture(new TaskDispatcher(2, repository));
                            repository.d = pendingDeinit;
                        }
                        // Cameras are moved into c before release starts, and each release future
                        // gets a G_2 listener on the x0_2.a() executor.
                        repository.c.addAll(repository.b.values());
                        for (B.F_2 camera : (Collection<B.F_2>) repository.b.values()) {
                            camera.release().addListener(new G_2(repository, camera), x0_2.a());
                        }
                        // Clearing b means a second shutdown call finds the map empty and returns
                        // the same pending future d.
                        repository.b.clear();
                        deinitFuture = pendingDeinit;
                    }
                }
                // The outer completer is handed to a G_2 task that runs on cameraX.d only after
                // the deinit future finishes.
                deinitFuture.addListener(new G_2(29, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
        }
    }

    @Override
    public void e(o0_2 event) {
        ((F_2) this.target).e(event);
    }

    @Override
    public void f(m0_2 imageReader) {
        try {
            // Kind 0 discards any stray image, kind 23 passes the newest image to the ZSL control,
            // and any other kind counts the event and delegates to the target reader.
            switch (this.kind) {
                case 0:
                    ((i_2) this.target).getClass();
                    try {
                        // acquireLatestImage can throw IllegalStateException, which is caught
                        // below so a failed acquire ends the callback quietly.
                        AutoCloseable image = imageReader.acquireLatestImage();
                        if (image != null) {
                            w0.a();
                            B6.i("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                            image.close();
                        }
                    } catch (IllegalStateException e) {
                        // No image could be acquired, so there is nothing to discard.
                    }
                    break;
                case 23:
                    E0_2 zslControl = (E0_2) this.target;
                    zslControl.getClass();
                    try {
                        d0_2 latestImage = imageReader.acquireLatestImage();
                        if (latestImage != null) {
                            // A null image means nothing was available, so c.m is not called.
                            zslControl.c.m(latestImage);
                        }
                    } catch (IllegalStateException e) {
                        B6.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    }
                    break;
                default:
                    g0_2 reader = (g0_2) this.target;
                    // The counter S is raised under the reader's lock Q before d runs, so other
                    // code holding Q sees a consistent count.
                    synchronized (reader.Q) {
                        reader.S++;
                    }
                    reader.d(imageReader);
                    break;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, propagates unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object g(o.j0_2 config) {
        // Returns the stored target whatever config is passed.
        return this.target;
    }

    @Override
    public void h(Object obj) {
        // The target is another TaskDispatcher whose own target, an l_2, receives the handled
        // flag.
        TaskDispatcher owner = (TaskDispatcher) this.target;
        // handled stays false when the reply is null or when the boolean cannot be read, in which
        // case the JSONException is logged instead of thrown.
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((l_2) owner.target).d(handled);
    }

    public J_2 i(i_2 httpRequest) throws IOException {
        // Posts one gzip-compressed JSON request and returns a J_2 built from the status code, a
        // redirect URL or null, and a wait time in milliseconds.
        Q0.b_2 backend = (Q0.b_2) this.target;
        URL url = (URL) httpRequest.R;
        String apiKey = (String) httpRequest.T;
        String tag = Y0_2.c("CctTransportBackend");
        Y encoderHolder = backend.a;
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // A 30-second connect timeout; the read timeout comes from backend.g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the code below
        // and is returned with its Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The body is gzip-compressed to match the Content-Encoding header set above.
                OutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    S1.d_2 encoderConfig = (S1.d_2) encoderHolder.R;
                    // The JSON writer is built from the four settings in encoderConfig and writes
                    // request S; h() then flush() push the text through to the gzip stream.
                    S1.e_2 jsonWriter = new S1.e_2(new BufferedWriter(new OutputStreamWriter(gzipOutputStream)), encoderConfig.Q, encoderConfig.R, encoderConfig.S, encoderConfig.T);
                    jsonWriter.f((R0.i_2) httpRequest.S);
                    jsonWriter.h();
                    jsonWriter.b.flush();
                } catch (Throwable th) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                // Closing the gzip stream writes its trailer, and it must happen before the
                // response is read so the server gets a complete body.
                gzipOutputStream.close();
            } catch (Throwable th2) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        th2.addSuppressed(closeError);
                    }
                }
                throw th2;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Y0_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new J_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Y0_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new J_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Y0_2.c("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        Y0_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Y0_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // A redirect returns the Location header as the new URL, with 0 as the wait time.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new J_2(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            // Any other non-200 status returns without reading the body, with no URL and a wait of
            // 0.
            return new J_2(responseCode, null, 0L);
        } else {
            InputStream inputStream = httpURLConnection.getInputStream();
            J_2 response;
            try {
                // The body is decompressed only when the server labels it gzip.
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // For a 200 status the wait time comes from nextRequestWaitMillis in the
                    // parsed JSON response.
                    long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                    response = new J_2(responseCode, null, nextRequestMillis);
                } catch (Throwable th3) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                    }
                    throw th3;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable th5) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                }
                throw th5;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
    }

    @Override
    public void onComplete(Task task) {
        String message;
        switch (this.kind) {
            case 10:
                Q2.j_2 reply = (Q2.j_2) this.target;
                // On success the reply gets its list with null inserted at the front, whatever its
                // kind reply.a is. On failure the task's exception goes to reply.a(Throwable).
                if (task.isSuccessful()) {
                    reply.b.add(0, null);
                    reply.c.h(reply.b);
                    return;
                }
                reply.a(task.getException());
                return;
            case 11:
                Q2.j_2 valueReply = (Q2.j_2) this.target;
                if (!task.isSuccessful()) {
                    valueReply.a(task.getException());
                    return;
                }
                Object value = task.getResult();
                // The result's type depends on valueReply.a: 3 holds a Q2.h_2, 4 holds a List and
                // anything else holds a Q2.g_2; in each case the value is placed at index 0 before
                // the list goes to c.h.
                switch (valueReply.a) {
                    case 3:
                        Q2.h_2 details = (Q2.h_2) value;
                        valueReply.b.add(0, details);
                        valueReply.c.h(valueReply.b);
                        return;
                    case 4:
                        List list = (List) value;
                        valueReply.b.add(0, list);
                        valueReply.c.h(valueReply.b);
                        return;
                    default:
                        Q2.g_2 options = (Q2.g_2) value;
                        valueReply.b.add(0, options);
                        valueReply.c.h(valueReply.b);
                        return;
                }
            case 13:
                q_2 result = (q_2) this.target;
                // On success the task result is passed to result.c unchanged.
                if (task.isSuccessful()) {
                    result.c(task.getResult());
                    return;
                }
                // A failure with no exception yields a null message and the details fallback text,
                // while "unknown" is always the details code.
                Throwable error = task.getException();
                if (error == null) {
                    message = null;
                } else {
                    message = error.getMessage();
                }
                HashMap errorDetails = new HashMap();
                errorDetails.put("code", "unknown");
                if (error != null) {
                    errorDetails.put("message", error.getMessage());
                } else {
                    errorDetails.put("message", "An unknown error has occurred.");
                }
                // The error code sent is "firebase_messaging", with the exception's message
                // repeated in the details map.
                result.b("firebase_messaging", message, errorDetails);
                return;
            case 18:
                // Completes the wakeful intent once the task ends, whether it succeeded or failed.
                WakeLockHolder.completeWakefulIntent((Intent) this.target);
                return;
            case 19:
                ((d2.J_2) this.target).b.setResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void l(C_2 call, q_2 result) {
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(call, "call");
        // The method name comes from call.R; openFile and pickFile are handled, and any other name
        // goes to result.a().
        String method = (String) call.R;
        if (Intrinsics.areEqual(method, "openFile")) {
            String path = (String) call.g("path");
            String mimeType = (String) call.g("mimeType");
            // Without a MIME type the generic binary type is used.
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            String fileName = (String) call.g("fileName");
            // A null or blank path is rejected as an argument error.
            if (path == null || StringsKt.isBlank(path)) {
                result.b("invalid_args", "File path is required.", null);
                return;
            }
            File file = new File(path);
            // A missing file is reported as a normal result with opened set to false, not as an
            // error.
            if (!file.exists()) {
                result.c(MapsKt.mapOf(new Pair<>("opened", Boolean.FALSE), new Pair<>("message", "Файл не найден.")));
                return;
            }
            try {
                // The file is first copied by copyFileToOpenFiles, and the copy is exposed through
                // a content URI whose authority is the package name plus ".fileprovider"; an
                // exception from either step is caught below.
                File shareable = mainActivity.copyFileToOpenFiles(file);
                String authority = mainActivity.getPackageName() + ".fileprovider";
                Uri uri = FileProvider.getUriForFile(mainActivity, authority, shareable);
                Intrinsics.checkNotNull(uri);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, mimeType);
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FLAG_ACTIVITY_NEW_TASK is added to the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(mainActivity.getPackageManager()) == null && !mimeType.equals("*/*")) {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "*/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // If still nothing can handle the intent, the reply says opened is false and gives
                // a no-app message.
                if (intent.resolveActivity(mainActivity.getPackageManager()) == null) {
                    result.c(MapsKt.mapOf(new Pair<>("opened", Boolean.FALSE), new Pair<>("message", "На устройстве нет приложения для открытия файла.")));
                    return;
                }
                // The chooser title is the file name when given, otherwise a default title.
                Intent createChooser = Intent.createChooser(intent, fileName == null ? "Открыть файл" : fileName);
                createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(createChooser);
                result.c(MapsKt.mapOf(new Pair<>("opened", Boolean.TRUE), new Pair<>("message", "Файл передан приложению для открытия.")));
            } catch (Exception e) {
                String localizedMessage = e.getLocalizedMessage();
                result.c(MapsKt.mapOf(new Pair<>("opened", Boolean.FALSE), new Pair<>("message", localizedMessage == null ? "Не удалось открыть файл." : localizedMessage)));
            }
        } else if (Intrinsics.areEqual(method, "pickFile")) {
            // Only one picker may be open at a time; pendingCallback being non-null means an
            // earlier pick has not been answered yet.
            if (mainActivity.pendingCallback != null) {
                result.b("busy", "File picker is already open.", null);
                return;
            }
            // The callback is stored before the picker launches so the activity can answer it when
            // the pick returns.
            mainActivity.pendingCallback = result;
            Intent pickIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
            pickIntent.addCategory("android.intent.category.OPENABLE");
            pickIntent.setType("*/*");
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                mainActivity.startActivityForResult(Intent.createChooser(pickIntent, "Выберите файл"), mainActivity.requestCode);
            } catch (Exception e) {
                // On a launch failure the pending callback is cleared so later picks are not
                // rejected as busy.
                mainActivity.pendingCallback = null;
                String localizedMessage = e.getLocalizedMessage();
                result.b("picker_error", localizedMessage == null ? "Не удалось открыть выбор файла." : localizedMessage, null);
            }
        } else {
            result.a();
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passed in is rethrown as it is,
        // without being wrapped.
        throw (T) thrown;
    }
}
