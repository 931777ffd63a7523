/*
 * Robolectric tests of the files method channel that MainActivity registers. call() packs
 * alternating name and value arguments into a map, sends them through the channel's handler and
 * returns the Result that recorded the reply. The openFile tests check the copied or in-place
 * file, the chooser and the VIEW intent. The pickFile tests drive onActivityResult with request
 * code 4101 and check the copy in picked_files.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import A2.C_2;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.evlera.enelineapp.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FilesChannelTest {
    /**
     * Records each reply: a() marks notImplemented, b() keeps the code and all three error values,
     * and c() keeps the value. value starts as "none" so a test can tell that no success reply has
     * come yet.
     */
    static final class Result implements K2.q_2 {
        String error;
        List<Object> failure;
        Object value = "none";

        @Override
        public void a() {
            error = "notImplemented";
        }

        @Override
        public void b(String code, String message, Object details) {
            error = code;
            failure = java.util.Arrays.asList(code, message, details);
        }

        @Override
        public void c(Object value) {
            this.value = value;
        }
    }

    MainActivity activity;
    ShadowActivity shadow;

    @Before
    public void create() throws Exception {
        // FileProvider keeps its roots per process; each Robolectric test has a new data folder.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    /**
     * An odd number of arguments would throw ArrayIndexOutOfBoundsException. The Result is
     * returned because some replies, as with pickFile, arrive only later.
     */
    Result call(String method, Object... arguments) {
        Result result = new Result();
        Map<String, Object> map = new java.util.HashMap<>();
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        activity.channels.get("com.evlera.enelineapp/files").l(new C_2(method, map), result);
        return result;
    }

    /**
     * Registers an app that answers ACTION_VIEW for the given type; its component name is made
     * unique per type through hashCode.
     */
    void addViewer(String type) throws Exception {
        ComponentName viewer = new ComponentName("viewer.app", "viewer.app.View" + type.hashCode());
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), text.getBytes()).toFile();
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertEquals("notImplemented", call("share").error);
    }

    @Test
    public void openFileCopiesIntoCacheAndOpensChooser() throws Exception {
        addViewer("application/pdf");
        File source = write(Files.createTempDirectory("outside").resolve("report.pdf").toFile(), "%PDF");
        Result result = call("openFile", "path", source.getPath(), "mimeType", "application/pdf", "fileName", "report.pdf");
        // A file outside the cache is copied into cache/open_files as digits_report.pdf, and the
        // chooser carries the file name as its title and a content URI granted for reading.
        assertEquals(Map.of("opened", true, "message", "Файл передан приложению для открытия."), result.value);
        File[] copies = new File(activity.getCacheDir(), "open_files").listFiles();
        assertTrue(copies[0].getName().matches("\\d+_report\\.pdf"));
        assertEquals("%PDF", Files.readString(copies[0].toPath()));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals("report.pdf", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FileProvider.getUriForFile(activity, "com.evlera.enelineapp.fileprovider", copies[0]), view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void openFileUsesCacheInPlaceFallsBackToAnyTypeAndReportsFailures() throws Exception {
        File cached = write(new File(activity.getCacheDir(), "notes.bin"), "x");
        Result noViewer = call("openFile", "path", cached.getPath(), "mimeType", "application/x-none");
        assertEquals(Map.of("opened", false, "message", "На устройстве нет приложения для открытия файла."), noViewer.value);

        addViewer("text/plain");
        call("openFile", "path", cached.getPath(), "mimeType", "application/x-none");
        Intent view = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("*/*", view.getType());
        assertEquals(FileProvider.getUriForFile(activity, "com.evlera.enelineapp.fileprovider", cached), view.getData());
        // A file already in the cache is shared where it is, so open_files is never created.
        assertNull(new File(activity.getCacheDir(), "open_files").listFiles());

        // A missing file answers opened false, while a blank or absent path is an invalid_args
        // error.
        assertEquals(Map.of("opened", false, "message", "Файл не найден."), call("openFile", "path", "/no/such/file").value);
        assertEquals("invalid_args", call("openFile", "path", "  ").error);
        assertEquals("invalid_args", call("openFile").error);
    }

    @Test
    public void pickFileCopiesThePickedDocument() throws Exception {
        Result result = call("pickFile");
        // pickFile replies only after the picker returns, so value is still "none"; a second call
        // while one is pending fails with busy.
        assertEquals("none", result.value);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(4101, started.requestCode);
        Intent pick = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertTrue(pick.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("*/*", pick.getType());
        assertEquals("busy", call("pickFile").error);

        // The name "a:b?.txt" checks that the copy replaces ':' and '?' with '_', giving
        // digits_a_b_.txt.
        Uri uri = FileProvider.getUriForFile(activity, "com.evlera.enelineapp.fileprovider", write(new File(activity.getFilesDir(), "a:b?.txt"), "hello"));
        activity.onActivityResult(4101, Activity.RESULT_OK, new Intent().setData(uri));
        Map<?, ?> picked = (Map<?, ?>) result.value;
        File copy = new File((String) picked.get("path"));
        assertEquals(new File(activity.getCacheDir(), "picked_files"), copy.getParentFile());
        assertTrue(copy.getName().matches("\\d+_a_b_\\.txt"));
        assertArrayEquals("hello".getBytes(), Files.readAllBytes(copy.toPath()));
        String type = activity.getContentResolver().getType(uri);
        // fileName keeps the original name, mimeType falls back to application/octet-stream when
        // the resolver gives none, and sizeBytes is 5, the length of "hello".
        assertEquals(Map.of("path", copy.getPath(), "fileName", "a:b?.txt", "mimeType", type == null ? "application/octet-stream" : type, "sizeBytes", 5L), picked);
    }

    @Test
    public void pickFileAnswersNullWhenCancelledAndIgnoresOtherRequests() {
        Result cancelled = call("pickFile");
        // A result for another request code is ignored; a cancelled pick or an intent without data
        // answers null.
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/y")));
        assertEquals("none", cancelled.value);
        activity.onActivityResult(4101, Activity.RESULT_CANCELED, null);
        assertNull(cancelled.value);
        Result empty = call("pickFile");
        activity.onActivityResult(4101, Activity.RESULT_OK, new Intent());
        assertNull(empty.value);
    }
}
