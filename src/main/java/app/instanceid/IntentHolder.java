package app.instanceid;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentHolder {
  public final Intent intent;
  public final TaskCompletionSource taskCompletionSource;

  public IntentHolder(Intent intent) {
    this.intent = intent;
    // Each holder gets its own completion source, paired with one intent.
    this.taskCompletionSource = new TaskCompletionSource();
  }
}
