/*
 * Registers a files channel, answers a pending file-pick callback, and copies files into the app
 * cache. A result from onActivityResult with the matching request code goes to the single pending
 * callback. copyUriToCache copies the URI's bytes into cache/picked_files and returns a map
 * describing the copy. copyFileToOpenFiles returns files already under the cache or files
 * directory as they are, and copies any other file into cache/open_files.
 */
package com.evlera.enelineapp;

import K2.q_2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends A2.f {
    public static final int noFlags = 0;
    /**
     * Only results with this code are handled here; all others stop after super.
     */
    public final int requestCode = 4101;
    public q_2 pendingCallback;

    /** Registers the files channel that the Dart side calls. */
    @Override
    public void configureFlutterEngine(final java.util.Map<String, L2.n_2> channels) {
        channels.put(getPackageName() + "/files", new app.dispatch.TaskDispatcher(1, this));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.requestCode) {
            return;
        }

        final q_2 callback = this.pendingCallback;
        // The callback is cleared before it is answered, so a repeated or late result cannot
        // answer it twice.
        this.pendingCallback = null;
        if (callback == null) {
            return;
        }

        // A cancelled pick, or one without a data URI, answers with null rather than an error.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            callback.c(null);
            return;
        }

        final Uri selectedUri = data.getData();
        Intrinsics.checkNotNull(selectedUri);
        try {
            callback.c(copyUriToCache(selectedUri));
        } catch (final Exception error) {
            final String message = error.getLocalizedMessage();
            // A copy failure is reported as copy_error with the exception's message, or with a
            // fixed text when that message is null.
            callback.b("copy_error", message == null ? "Не удалось подготовить выбранный файл." : message, null);
        }
    }

    public final java.util.Map copyUriToCache(final Uri uri) throws IOException {
        String displayName = null;
        final android.content.ContentResolver resolver = this.getContentResolver();
        final Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                final int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Only the first row is read; a missing column (index -1) or a blank name leaves
                // displayName null.
                if (cursor.moveToFirst() && nameIndex >= 0) {
                    final String value = cursor.getString(nameIndex);
                    if (value != null && !StringsKt.isBlank(value)) {
                        displayName = value;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // Without a usable display name, fall back to the last path segment of the URI.
        if (displayName == null) {
            final String lastSegment = uri.getLastPathSegment();
            // A last segment of "docs/report.pdf" gives "report.pdf", a segment with no '/' is
            // kept whole, and with no segment at all the name is "document.bin".
            displayName = lastSegment == null ? "document.bin" : StringsKt.substringAfterLast(lastSegment, '/', lastSegment);
        }

        final String mimeType = resolver.getType(uri);
        final File outputDirectory = new File(this.getCacheDir(), "picked_files");
        outputDirectory.mkdirs();

        // Characters not allowed in file names become underscores, so "a:b?.txt" turns into
        // "a_b_.txt"; the millisecond prefix separates copies made at different times.
        final String safeName = Pattern.compile("[\\\\/:*?\"<>|]").matcher(displayName).replaceAll("_");
        final File outputFile = new File(outputDirectory, System.currentTimeMillis() + "_" + safeName);

        try (final InputStream input = resolver.openInputStream(uri)) {
            if (input == null) {
                // A null stream is thrown as an error, which onActivityResult turns into a
                // copy_error reply.
                throw new IllegalStateException("Не удалось прочитать выбранный файл.");
            }

            try (final FileOutputStream output = new FileOutputStream(outputFile)) {
                ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
            }
        }

        // fileName keeps the unsanitized name, sizeBytes is the length of the written copy, and a
        // missing MIME type becomes application/octet-stream.
        return MapsKt.mapOf(
                new Pair<>("path", outputFile.getAbsolutePath()),
                new Pair<>("fileName", displayName),
                new Pair<>("mimeType", mimeType == null ? "application/octet-stream" : mimeType),
                new Pair<>("sizeBytes", outputFile.length())
        );
    }

    public final File copyFileToOpenFiles(final File sourceFile) throws IOException {
        // Canonical paths resolve ".." and symlinks, so a path such as cache/../other is not taken
        // for one inside the cache.
        final File canonicalFile = sourceFile.getCanonicalFile();
        final List<File> allowedRoots = new ArrayList<>();
        final File[] directories = new File[] {this.getCacheDir(), this.getFilesDir()};
        for (final File directory : directories) {
            if (directory != null) {
                allowedRoots.add(directory);
            }
        }
        final List<File> canonicalRoots = new ArrayList<>();
        for (final File directory : allowedRoots) {
            canonicalRoots.add(directory.getCanonicalFile());
        }
        // Files already inside the app's cache or files directory are used in place.
        for (final File root : canonicalRoots) {
            // The trailing separator stops a sibling such as .../cache2/x from matching the root
            // .../cache, and the equals check covers the root itself.
            final String rootPath = root.getPath() + File.separator;
            if (canonicalFile.getPath().startsWith(rootPath)
                    || canonicalFile.getPath().equals(root.getPath())) {
                return canonicalFile;
            }
        }

        final File outputDirectory = new File(this.getCacheDir(), "open_files");
        outputDirectory.mkdirs();
        final String rawName = sourceFile.getName();
        // A blank name falls back to download.bin before the characters are replaced.
        final String displayName = StringsKt.isBlank(rawName) ? "download.bin" : rawName;
        final String safeName = Pattern.compile("[\\\\/:*?\"<>|]").matcher(displayName).replaceAll("_");
        final File outputFile = new File(outputDirectory, System.currentTimeMillis() + "_" + safeName);
        // The copy reads the canonical path, which is the same file the root check examined.
        try (final java.io.FileInputStream input = new java.io.FileInputStream(canonicalFile)) {
            try (final FileOutputStream output = new FileOutputStream(outputFile)) {
                ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
            }
        }
        return outputFile;
    }
}
