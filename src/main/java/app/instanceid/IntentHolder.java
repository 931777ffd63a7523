package app.instanceid;

import F1.j_2;

import android.content.Intent;

public final class IntentHolder {
  public final Intent intent;
  public final j_2 taskCompletionSource;

  public IntentHolder(Intent intent) {
    this.intent = intent;
    // Each holder gets its own completion source, paired with one intent.
    this.taskCompletionSource = new j_2();
  }
}
